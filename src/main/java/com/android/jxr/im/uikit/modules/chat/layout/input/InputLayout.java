/*
 * Chat input bar: the user types text with emoji, holds a button to record voice, or opens a face
 * panel or a "more" panel. The constructor inflates chat_input_layout, finds the views and wires
 * their listeners through initInput. Text and finished recordings become messages from
 * MessageFactory and go out only through sendMessage, which drops them when sending is disabled or
 * no MessageHandler is set. Opening one panel hides the other first, and open and close are
 * reported to the MessageHandler. Recording runs a MediaRecorder from touch-down to touch-up or a
 * main-thread timeout, and sends status codes to the ChatInputHandler.
 */
package com.android.jxr.im.uikit.modules.chat.layout.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.jxr.R;
import com.android.jxr.databinding.WindowFaceBinding;
import com.android.jxr.im.uikit.AppContext;
import com.android.jxr.im.uikit.component.NoticeLayout;
import com.android.jxr.im.uikit.component.TitleBarLayout;
import com.android.jxr.im.uikit.component.face.Emoji;
import com.android.jxr.im.uikit.modules.chat.base.ConversationBean;
import com.android.jxr.im.uikit.modules.chat.layout.inputmore.InputMoreFragment;
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageLayout;
import com.android.jxr.im.uikit.modules.message.MessageFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import android.graphics.Bitmap;

import app.image.Logger;
import app.result.IMessage;
import audio.AudioPlayer;
import emoji.EmojiManager;

/**
 * 聊天的输入栏：文字（含表情）、按住说话、更多（相册、拍照、视频）
 */
public class InputLayout extends LinearLayout {

    private static final String TAG = "InputLayout";
    /**
     * The face grid is 7 columns by 3 rows. showFacePanel puts 20 emoji on each page, and
     * createFacePage adds the delete cell as the 21st.
     */
    private static final int FACE_COLUMNS = 7;
    private static final int FACE_ROWS = 3;
    /**
     * Marker passed to onFaceClick for the delete cell in place of an emoji filter string.
     */
    private static final String FACE_DELETE = "delete";

    /**
     * 发出一条消息
     */
    public interface MessageHandler {
        void sendMessage(IMessage msg);

        default void onMessageSendResult(IMessage msg, boolean success) {
        }

        /**
         * 表情或更多面板打开
         */
        default void onChatShow() {
        }

        default void onChatHide() {
        }
    }

    /**
     * 录音状态：1 开始，2 结束，3 上滑取消，4 太短，5 失败
     */
    public interface ChatInputHandler {
        /**
         * Codes as this class sends them: 1 on start and when the finger slides back down; 3 on
         * slide-up; 5 when start or stop throws; 4 for a recording under one second; 2 on a normal
         * finish, and also on a cancelled one after its file is deleted.
         */
        void onRecordingStatus(int status);

        /**
         * Called after a failed start, and at the end of each stop that had a recorder, in both
         * cases after the status call.
         */
        void onRecordingReset();
    }

    /**
     * 输入栏所在的聊天界面
     */
    public interface ChatLayout {
        InputLayout getInputLayout();

        MessageLayout getMessageLayout();

        TitleBarLayout getTitleBar();

        ConversationBean getChatInfo();

        void setChatInfo(ConversationBean chatInfo);

        default TextView getAtInfoLayout() {
            return null;
        }

        default NoticeLayout getNoticeLayout() {
            return null;
        }

        default void setParentLayout(Object parent) {
        }

        default void clearMessages() {
        }

        default void initDefault() {
        }

        default void loadMessages() {
        }

        default void sendMessage(IMessage msg, boolean retry) {
        }

        default void exitChat() {
        }
    }

    private final EditText textInput;
    private final TextView voiceInput;
    private final ImageView voiceSwitch;
    private final ImageView faceButton;
    private final ImageView moreButton;
    private final TextView sendButton;
    /**
     * Holds InputMoreFragment; its ID is also the container ID in the fragment transaction.
     */
    private final View moreGroups;
    /**
     * Receives the WindowFaceBinding inflated the first time the face panel opens.
     */
    private final ViewGroup faceGroups;

    private MessageHandler messageHandler;
    private ChatInputHandler chatInputHandler;
    private ChatLayout chatLayout;
    /**
     * Created lazily by getInputMoreFragment and then reused.
     */
    private InputMoreFragment inputMoreFragment;
    /**
     * Non-null once the face pages exist; showFacePanel checks it so that the pages are built only
     * once.
     */
    private WindowFaceBinding faceBinding;
    /**
     * Stops initInput, which is public, from attaching a second set of listeners.
     */
    private boolean inputInitialized;
    private boolean sendEnabled = true;
    private int source;

    /**
     * Main-looper handler that carries the max-duration auto-stop; stopRecord removes every
     * callback on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while recording; startRecord and stopRecord treat null as not recording.
     */
    private MediaRecorder recorder;
    private String recordPath;
    /**
     * Wall-clock start time in milliseconds, set only after recorder.start succeeds.
     */
    private long recordStart;
    /**
     * True while the finger is above the slide-up cancel line.
     */
    private boolean recordCanceled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this layout, so the findViewById calls below search the new children.
        inflate(context, R.layout.chat_input_layout, this);
        textInput = findViewById(R.id.chat_message_input);
        voiceInput = findViewById(R.id.chat_voice_input);
        voiceSwitch = findViewById(R.id.voice_input_switch);
        faceButton = findViewById(R.id.face_btn);
        moreButton = findViewById(R.id.more_btn);
        sendButton = findViewById(R.id.send_btn);
        moreGroups = findViewById(R.id.more_groups);
        faceGroups = findViewById(R.id.face_groups);
        // Listeners are attached last, once every view field has been assigned.
        initInput();
    }

    /**
     * 输入栏的按钮和输入框
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initInput() {
        if (inputInitialized) {
            return;
        }
        inputInitialized = true;
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace alone keeps the more button. For example, "
                // " shows more and hides send, while " a" shows send.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                moreButton.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        // Tapping the text box closes any open panel.
        textInput.setOnClickListener(v -> hidePanels());
        sendButton.setOnClickListener(v -> sendText());
        voiceSwitch.setOnClickListener(v -> {
            // The direction is taken from the voice button's visibility before hidePanels runs.
            boolean toVoice = voiceInput.getVisibility() != VISIBLE;
            hidePanels();
            voiceInput.setVisibility(toVoice ? VISIBLE : GONE);
            textInput.setVisibility(toVoice ? GONE : VISIBLE);
            voiceSwitch.setImageResource(toVoice ? R.drawable.chat_input_keyboard : R.mipmap.audio_icon);
            if (toVoice) {
                // The keyboard is hidden only when switching to voice; switching back does not
                // reopen it.
                hideSoftInput();
            }
        });
        faceButton.setOnClickListener(v -> togglePanel(faceGroups));
        moreButton.setOnClickListener(v -> togglePanel(moreGroups));
        // Consuming ACTION_DOWN (onVoiceTouch returns true) keeps the MOVE and UP events coming to
        // this listener.
        voiceInput.setOnTouchListener((v, event) -> onVoiceTouch(event));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        chatInputHandler = handler;
    }

    public void setChatLayout(ChatLayout layout) {
        chatLayout = layout;
    }

    /**
     * 是否可以发送（关掉后输入的内容不发出）
     */
    public void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
    }

    /**
     * 是否可以录音
     */
    public void setRecordEnabled(boolean enabled) {
        voiceSwitch.setVisibility(enabled ? VISIBLE : GONE);
        // Turning recording off also returns to text mode, even from voice mode, because the
        // switch is hidden.
        if (!enabled) {
            voiceInput.setVisibility(GONE);
            textInput.setVisibility(VISIBLE);
        }
    }

    /**
     * 群发时的来源：1 选择用户，2 选择标签
     */
    public void setSource(int source) {
        this.source = source;
    }

    /**
     * @ 某人：在光标处插入 "@名字 "
     */
    public void insertMention(String name, String id) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // getSelectionStart is -1 when the field has no cursor, so it is clamped to 0. The
        // mention, for example "@Ann ", is then inserted at the start.
        int index = Math.max(textInput.getSelectionStart(), 0);
        textInput.getText().insert(index, "@" + name + " ");
    }

    public InputMoreFragment getInputMoreFragment() {
        // Built once and pointed back at this layout; showMorePanel reuses this instance.
        if (inputMoreFragment == null) {
            inputMoreFragment = new InputMoreFragment();
            inputMoreFragment.setInputLayout(this);
        }
        return inputMoreFragment;
    }

    /**
     * 交给 MessageHandler 发出
     */
    public void sendMessage(IMessage msg) {
        // The message is dropped without notice when it is null, when sending is off, or when no
        // handler is set.
        if (msg == null || !sendEnabled || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(msg);
    }

    private void sendText() {
        String text = textInput.getText().toString();
        // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // Checked here so the typed text stays in the box; going on would call sendMessage, which
        // would drop the message, and the box would still be cleared.
        if (!sendEnabled) {
            return;
        }
        sendMessage(MessageFactory.createTextMessage(text));
        // Clearing after the hand-off also hides send again through the TextWatcher.
        textInput.setText("");
    }

    private void togglePanel(View panel) {
        // Visibility is read before hidePanels, so tapping the button of an open panel just closes
        // it.
        boolean show = panel.getVisibility() != VISIBLE;
        hidePanels();
        if (!show) {
            return;
        }
        hideSoftInput();
        if (panel == faceGroups) {
            showFacePanel();
        } else {
            showMorePanel();
        }
        // Opening either panel forces text mode.
        voiceInput.setVisibility(GONE);
        textInput.setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
        if (messageHandler != null) {
            messageHandler.onChatShow();
        }
        // Scrolls the message list to its end after the panel opens.
        if (chatLayout != null && chatLayout.getMessageLayout() != null) {
            chatLayout.getMessageLayout().scrollToEnd();
        }
    }

    /**
     * 收起表情和更多面板
     */
    public void hidePanels() {
        // onChatHide fires only if a panel was actually open, so repeated calls do nothing more.
        boolean shown = moreGroups.getVisibility() == VISIBLE || faceGroups.getVisibility() == VISIBLE;
        moreGroups.setVisibility(GONE);
        faceGroups.setVisibility(GONE);
        if (shown && messageHandler != null) {
            messageHandler.onChatHide();
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        }
    }

    private void showMorePanel() {
        // The fragment manager comes from a FragmentActivity context. With any other context this
        // returns, and the panel is shown empty.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        InputMoreFragment fragment = getInputMoreFragment();
        // The fragment is added only once. commitNowAllowingStateLoss runs the transaction at once
        // and does not throw after the state has been saved.
        if (!fragment.isAdded()) {
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.more_groups, fragment).commitNowAllowingStateLoss();
        }
    }

    // ---- 表情 ----

    private void showFacePanel() {
        // Built only on the first open; later opens reuse the pages built below.
        if (faceBinding != null) {
            return;
        }
        faceBinding = WindowFaceBinding.inflate(LayoutInflater.from(getContext()), faceGroups, true);
        faceBinding.functionView.setVisibility(GONE);
        List<Emoji> emojis = new ArrayList<>();
        // The TreeMap copy sorts emoji by key, so pages follow the key order.
        for (Map.Entry<String, Bitmap> entry : new TreeMap<>(EmojiManager.getEmojiMap()).entrySet()) {
            Emoji emoji = new Emoji();
            emoji.setFilter(entry.getKey());
            emoji.setIcon(entry.getValue());
            emojis.add(emoji);
        }
        final List<View> pages = new ArrayList<>();
        // One cell per page is kept for delete, leaving 7 × 3 − 1 = 20 emoji. For example, 45
        // emoji give pages of 20, 20 and 5.
        int perPage = FACE_COLUMNS * FACE_ROWS - 1;
        // The last page is clamped by Math.min. With no emoji, no page is added and the pager is
        // empty.
        for (int start = 0; start < emojis.size(); start += perPage) {
            pages.add(createFacePage(emojis.subList(start, Math.min(start + perPage, emojis.size()))));
        }
        faceBinding.faceViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are prebuilt views, so the adapter only adds and removes them. Each view
                // is also the key object that isViewFromObject compares.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is sized to the page count and moved on each page change.
        faceBinding.faceIndicator.initIndicator(pages.size());
        faceBinding.faceViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                faceBinding.faceIndicator.selectIndicator(position);
            }
        });
        // The first emoji's icon shows on the group tab. It is skipped when there are no emoji,
        // but the tab is still selected.
        if (!emojis.isEmpty()) {
            faceBinding.faceFirstSet.setImageBitmap(emojis.get(0).getIcon());
        }
        faceBinding.faceFirstSet.setSelected(true);
    }

    private View createFacePage(final List<Emoji> emojis) {
        GridView grid = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.layout_face_grid, null);
        grid.setNumColumns(FACE_COLUMNS);
        // Copies the slice, because adding to a subList view would insert into the full emoji
        // list.
        final List<Emoji> cells = new ArrayList<>(emojis);
        // A trailing null marks the delete cell. A full page of 20 emoji becomes 21 cells, filling
        // 3 rows.
        cells.add(null);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cells.size();
            }

            @Override
            public Object getItem(int position) {
                return cells.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views are reused; the text, the image and the description are all reset
                // below, so nothing carries over from an earlier cell.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_custom, parent, false);
                view.findViewById(R.id.custom_face_tv).setVisibility(GONE);
                ImageView image = view.findViewById(R.id.face_image);
                Emoji emoji = cells.get(position);
                // Only the delete cell gets a spoken label; emoji cells have their label cleared.
                image.setContentDescription(emoji == null ? parent.getContext().getString(R.string.delete) : null);
                if (emoji == null) {
                    image.setImageResource(R.drawable.face_delete);
                } else {
                    image.setImageBitmap(emoji.getIcon());
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Emoji emoji = cells.get(position);
            // The delete cell sends the delete marker; the other cells send their emoji's filter
            // string.
            onFaceClick(emoji == null ? FACE_DELETE : emoji.getFilter());
        });
        return grid;
    }

    private void onFaceClick(String face) {
        Editable editable = textInput.getText();
        // Clamped because getSelectionStart can be -1.
        int index = Math.max(textInput.getSelectionStart(), 0);
        if (FACE_DELETE.equals(face)) {
            // With the cursor at 0 there is nothing before it to delete.
            if (index == 0) {
                return;
            }
            String before = editable.subSequence(0, index).toString();
            int start = index - 1;
            // If the text before the cursor ends in a bracketed token that EmojiManager accepts,
            // the whole token goes at once. For "hi[ab]" with the cursor at 6, '[' is at 2, so 2
            // to 6 is deleted and "hi" remains. Otherwise one character is removed.
            if (before.endsWith("]") && before.lastIndexOf('[') >= 0
                    && EmojiManager.isEmoji(before.substring(before.lastIndexOf('[')))) {
                start = before.lastIndexOf('[');
            }
            editable.delete(start, index);
            return;
        }
        // Inserts the filter text and re-renders the whole text with EmojiManager. The cursor is
        // then put after the insert, clamped to the text length.
        editable.insert(index, face);
        EmojiManager.setEmojiText(textInput, editable.toString(), false);
        textInput.setSelection(Math.min(index + face.length(), textInput.length()));
    }

    // ---- 录音 ----

    private boolean onVoiceTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the button, so a negative value is above it. Sliding more
                // than 100 px up switches to cancel.
                boolean cancel = event.getY() < -100;
                // Only changes of state are reported, so a drag sends one 3 or 1 per crossing, not
                // one per move event.
                if (recorder != null && cancel != recordCanceled) {
                    recordCanceled = cancel;
                    notifyRecording(cancel ? 3 : 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end the recording; recordCanceled decides whether it is sent.
                stopRecord();
                return true;
            default:
                return false;
        }
    }

    private void startRecord() {
        AudioPlayer.getInstance().stop();
        recordCanceled = false;
        // The file goes in the app cache dir and is named with the current milliseconds.
        recordPath = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        // The calls follow the order MediaRecorder needs: source, format, encoder, output file,
        // prepare, start.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.INSTANCE.errorWithTag(TAG, "startRecord: " + e);
            // Clearing recorder makes the stopRecord from the later ACTION_UP return early, so no
            // second reset is sent.
            releaseRecorder();
            notifyRecording(5);
            notifyReset();
            return;
        }
        recordStart = System.currentTimeMillis();
        voiceInput.setText(R.string.release_end);
        notifyRecording(1);
        // The configured maximum is in seconds and is converted to ms. stopRecord removes this
        // callback if the finger lifts first.
        handler.postDelayed(this::stopRecord, AppContext.getConfigs().getGeneralConfig().getAudioRecordMaxTime() * 1000L);
    }

    private void stopRecord() {
        // Removes the pending auto-stop. Once the recorder is gone, a further call stops here.
        handler.removeCallbacksAndMessages(null);
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            // stop can throw, for example when no valid audio was captured; the result is then
            // reported as a failure.
            recorder.stop();
        } catch (Exception e) {
            Logger.INSTANCE.errorWithTag(TAG, "stopRecord: " + e);
            ok = false;
        }
        releaseRecorder();
        voiceInput.setText(R.string.hold_say);
        // Whole seconds, truncated: 1.9 s gives 1 and is sent, while 0.8 s gives 0 and counts as
        // too short.
        int duration = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        // Cancel is checked first, so a recording that was both cancelled and failed reports 2,
        // and its file is deleted.
        if (recordCanceled) {
            new File(recordPath).delete();
            notifyRecording(2);
        } else if (!ok) {
            notifyRecording(5);
        } else if (duration < 1) {
            new File(recordPath).delete();
            notifyRecording(4);
        } else {
            notifyRecording(2);
            // Status 2 goes out before the message, and the message still passes through
            // sendMessage's checks.
            sendMessage(MessageFactory.createAudioMessage(recordPath, duration));
        }
        notifyReset();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                // Errors from release are ignored; the field is cleared either way, so the next
                // start creates a new recorder.
                recorder.release();
            } catch (Exception ignored) {
            }
            recorder = null;
        }
    }

    private void notifyRecording(int status) {
        if (chatInputHandler != null) {
            chatInputHandler.onRecordingStatus(status);
        }
    }

    private void notifyReset() {
        if (chatInputHandler != null) {
            chatInputHandler.onRecordingReset();
        }
    }
}
