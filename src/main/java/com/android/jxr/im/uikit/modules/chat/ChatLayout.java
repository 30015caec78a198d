/*
 * Chat screen for one peer that joins the title bar, message list and input bar and exchanges
 * messages through the IM SDK. initDefault wires the views, and it must run before input and
 * paging reach this class. setChatInfo starts a session: it sets the title, registers the
 * new-message listener, clears the list and loads the newest page; after that, loadMessages pages
 * backward as the list asks for more. Sent messages are added with a sending status and updated
 * from the SDK result, and messages from the peer are appended on the main thread. exitChat
 * removes the listener.
 */
package com.android.jxr.im.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.android.jxr.im.uikit.component.TitleBarLayout;
import com.android.jxr.im.uikit.modules.chat.base.ConversationBean;
import com.android.jxr.im.uikit.modules.chat.layout.input.InputLayout;
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageLayout;
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageListAdapter;
import com.android.jxr.im.uikit.modules.message.MessageFactory;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.image.Logger;
import app.result.IMessage;
import audio.AudioPlayer;

/**
 * 单聊界面：标题栏、消息列表、输入栏；收发消息都经过 IM SDK
 */
public class ChatLayout extends LinearLayout implements InputLayout.ChatLayout, InputLayout.MessageHandler {

    private static final String TAG = "ChatLayout";
    /**
     * Number of history messages per request; a shorter page marks the end of history.
     */
    private static final int PAGE_SIZE = 20;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final View recordingView;
    private final ImageView recordingIcon;
    private final TextView recordingTips;
    private final MessageListAdapter adapter = new MessageListAdapter();

    private ConversationBean chatInfo;
    /**
     * loading prevents overlapping page requests, and noMore stops requests after a short page;
     * setChatInfo resets noMore for a new peer.
     */
    private boolean loading;
    private boolean noMore;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Only messages from the open peer are shown: own messages, which sendMessage already
            // added, and messages from other users are dropped, as is a null conversion result
            // below.
            if (chatInfo == null || msg.isSelf() || !TextUtils.equals(chatInfo.getId(), msg.getUserID())) {
                return;
            }
            final IMessage info = MessageFactory.toMessage(msg);
            if (info == null) {
                return;
            }
            Runnable show = () -> {
                adapter.addMessage(info);
                messageLayout.scrollToEnd();
                markRead();
            };
            // The callback can arrive off the main thread, but the adapter and the scroll must run
            // on it, so the work is posted through this view when needed.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show.run();
            } else {
                post(show);
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        recordingView = findViewById(R.id.voice_recording_view);
        recordingIcon = findViewById(R.id.recording_icon);
        recordingTips = findViewById(R.id.recording_tips);
    }

    /**
     * 默认的界面和交互：返回键、消息列表、输入栏、录音提示
     */
    @Override
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        messageLayout.setAdapter(adapter);
        messageLayout.setLoadMoreMessageHandler(this::loadMessages);
        // Touching the list closes any open input panels; returning false still lets the list
        // scroll and handle the touch.
        messageLayout.setOnTouchListener((v, event) -> {
            inputLayout.hidePanels();
            return false;
        });
        inputLayout.setChatLayout(this);
        inputLayout.setMessageHandler(this);
        inputLayout.setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onRecordingStatus(int status) {
                showRecording(status);
            }

            @Override
            public void onRecordingReset() {
                recordingIcon.setImageDrawable(null);
            }
        });
    }

    private void showRecording(int status) {
        // Status 1 shows the view with the animated icon and a white tip. 3 swaps in the cancel
        // icon and its tip. 4 shows the say_time_short tip and 5 the record_fail tip, and both
        // hide after 1000 ms. Any other value hides the view.
        switch (status) {
            case 1:
                recordingView.setVisibility(VISIBLE);
                // The cast on the next line needs this resource to be an AnimationDrawable; the
                // animation starts right after the drawable is set.
                recordingIcon.setImageResource(R.drawable.voice_record_animation);
                ((AnimationDrawable) recordingIcon.getDrawable()).start();
                recordingTips.setTextColor(Color.WHITE);
                recordingTips.setText(R.string.down_cancle_send);
                break;
            case 3:
                recordingIcon.setImageResource(R.drawable.ic_volume_dialog_cancel);
                recordingTips.setText(R.string.up_cancle_send);
                break;
            case 4:
            case 5:
                recordingView.setVisibility(VISIBLE);
                recordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                recordingTips.setText(status == 4 ? R.string.say_time_short : R.string.record_fail);
                postDelayed(() -> recordingView.setVisibility(GONE), 1000);
                break;
            default:
                recordingView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    @Override
    public InputLayout getInputLayout() {
        return inputLayout;
    }

    @Override
    public ConversationBean getChatInfo() {
        return chatInfo;
    }

    /**
     * 打开和对方的聊天：标题、历史消息、已读、新消息
     */
    @Override
    public void setChatInfo(ConversationBean info) {
        chatInfo = info;
        // A null info ends here, and the listener, title and list stay as they were.
        if (info == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(info.getChatName());
        adapter.setPeerSex(info.getSex());
        // Registered on every call with a non-null info; exitChat is where it is removed.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        // Clearing the list and resetting noMore makes loadMessages take the first-page path: no
        // anchor message, no top loading indicator, and a scroll to the end when the page arrives.
        adapter.clear();
        noMore = false;
        loadMessages();
        markRead();
    }

    /**
     * 加载更早的一页消息
     */
    @Override
    public void loadMessages() {
        if (chatInfo == null || loading || noMore) {
            return;
        }
        loading = true;
        List<IMessage> current = adapter.getMessages();
        final boolean first = current.isEmpty();
        // The oldest shown message sits at index 0, so it anchors the request for the page before
        // it; null asks the SDK for the newest messages.
        V2TIMMessage lastMsg = first ? null : current.get(0).getTimMessage();
        // The top loading indicator shows only while paging older history, not for the first load.
        adapter.showLoading(!first);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, lastMsg,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        List<IMessage> older = new ArrayList<>();
                        for (V2TIMMessage message : list) {
                            IMessage info = MessageFactory.toMessage(message);
                            if (info != null) {
                                older.add(info);
                            }
                        }
                        // Reversed before insertion at position 0 so the adapter keeps the oldest
                        // message first; a page arriving as [c, b, a] goes in as [a, b, c].
                        Collections.reverse(older);
                        loading = false;
                        // Example: with PAGE_SIZE 20, a page of 13 ends paging, while exactly 20
                        // allows one more request, which may come back empty. The raw list size is
                        // used, so messages dropped by the conversion still count.
                        noMore = list.size() < PAGE_SIZE;
                        adapter.showLoading(false);
                        adapter.addMessages(0, older);
                        // Only the first page scrolls to the end; later pages do not scroll.
                        if (first) {
                            messageLayout.scrollToEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On error the loading flag is released so a later request can retry;
                        // noMore is left unchanged.
                        loading = false;
                        adapter.showLoading(false);
                        Logger.INSTANCE.errorWithTag(TAG, "loadMessages failed, code: " + code + ", desc: " + desc);
                    }
                });
    }

    private void markRead() {
        if (chatInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    @Override
    public void sendMessage(IMessage msg) {
        sendMessage(msg, false);
    }

    /**
     * 发给对方；retry 为重发列表里已有的消息
     */
    @Override
    public void sendMessage(final IMessage msg, boolean retry) {
        if (chatInfo == null || msg == null) {
            return;
        }
        // The status is set to sending before the row is shown or updated, so a retried message
        // also redraws as sending.
        msg.setStatus(IMessage.MSG_STATUS_SENDING);
        // A retry updates the existing row instead of adding a duplicate.
        if (retry) {
            adapter.updateMessage(msg);
        } else {
            adapter.addMessage(msg);
        }
        messageLayout.scrollToEnd();
        // Sent to the peer's user ID with no group ID, priority 0, not limited to online users,
        // and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), chatInfo.getId(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        msg.setStatus(IMessage.MSG_STATUS_SEND_SUCCESS);
                        // The message time is replaced with the timestamp of the message the SDK
                        // returns.
                        msg.setMsgTime(message.getTimestamp());
                        adapter.updateMessage(msg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.INSTANCE.errorWithTag(TAG, "sendMessage failed, code: " + code + ", desc: " + desc);
                        // A failed message stays in the list marked as failed, where
                        // sendMessage(msg, true) can resend it in place.
                        msg.setStatus(IMessage.MSG_STATUS_SEND_FAIL);
                        adapter.updateMessage(msg);
                    }
                });
    }

    @Override
    public void clearMessages() {
        adapter.clear();
    }

    /**
     * 离开聊天：不再收新消息，停止播放语音
     */
    @Override
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        AudioPlayer.getInstance().stop();
        // The chat is marked read once more after the listener is removed, so no new message is
        // added after this point.
        markRead();
    }
}
