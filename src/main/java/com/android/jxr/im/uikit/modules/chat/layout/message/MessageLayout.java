/*
 * A chat message list that stacks from the bottom and asks loadMoreHandler for older messages when
 * scrolling stops with the first row fully in view. The item click listener is stored here and
 * copied into any MessageListAdapter, whichever of setAdapter and setOnItemClickListener runs
 * first. showItemPopMenu builds a copy/delete menu. A delete removes the message from the IM store
 * and, on success, from the adapter at the given data index.
 */
package com.android.jxr.im.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Collections;

import app.result.IMessage;
import toast.ToastHelper;

/**
 * 消息列表：滑到顶加载更早的消息，长按消息弹出菜单（复制、删除）
 */
public class MessageLayout extends RecyclerView {

    /**
     * Implemented by the screen that owns this list; the adapter calls it with the row's adapter
     * position.
     */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, IMessage msg);

        void onUserIconClick(View view, int position, IMessage msg);
    }

    /**
     * 滑到顶时加载更早的消息
     */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    private OnItemClickListener onItemClickListener;
    private OnLoadMoreHandler loadMoreHandler;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short history against the bottom, next to the input area.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Position 0 in MessageListAdapter is the loading header, so it being fully
                // visible means the user has reached the oldest loaded message.
                if (newState == SCROLL_STATE_IDLE && loadMoreHandler != null
                        && ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    loadMoreHandler.loadMore();
                }
            }
        });
    }

    /**
     * The listener is copied again here so that a listener set before the adapter still reaches
     * it.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof MessageListAdapter) {
            ((MessageListAdapter) adapter).setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        if (getAdapter() instanceof MessageListAdapter) {
            ((MessageListAdapter) getAdapter()).setOnItemClickListener(listener);
        }
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    /**
     * With the header row counted, the last adapter position is the newest message; an empty
     * adapter is skipped.
     */
    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * 消息的菜单：文字可复制，都可删除
     * @param index 消息在列表数据里的下标
     */
    public void showItemPopMenu(final int index, final IMessage msg, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Item id 1 is copy and id 2 is delete; only text messages get the copy item.
        if (msg.getMsgType() == IMessage.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, R.string.chat_copy);
        }
        menu.getMenu().add(0, 2, 1, R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is String.valueOf(getExtra()), so a null extra is copied as the
                // text "null".
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(msg.getExtra())));
            } else {
                deleteMessage(index, msg);
            }
            return true;
        });
        menu.show();
    }

    /**
     * Messages without an IM message object are not deleted at all, neither locally nor remotely.
     */
    private void deleteMessage(final int index, final IMessage msg) {
        if (msg.getTimMessage() == null) {
            return;
        }
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(msg.getTimMessage()), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The list is changed only after the IM store confirms, using the index captured
                // when the menu was opened.
                if (getAdapter() instanceof MessageListAdapter) {
                    ((MessageListAdapter) getAdapter()).removeMessage(index);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastHelper.INSTANCE.show(desc);
            }
        });
    }
}
