/*
 * Binds the conversation list, in which system rows, marked by a non-null system type, are always
 * kept ahead of IM conversations. setConversations swaps only the IM part and leaves the system
 * rows as they are. setSystemItem adds a system row or replaces one in place. A row click is
 * routed by kind: system rows go to systemListener with their type and data, and other rows go to
 * conversationListener with their position.
 */
package com.android.jxr.im.uikit.modules.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.uikit.component.UnreadCountTextView;
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;
import com.android.jxr.im.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.android.jxr.im.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.ImageLoader;
import callback.ConversationListener;
import emoji.EmojiManager;

public class ConversationListAdapter extends IConversationAdapter {

    /**
     * Holds the system rows first, then IM conversations; both setters below depend on this order.
     */
    private final List<ConversationInfo> list = new ArrayList<>();
    private ConversationListener conversationListener;
    private ConversationListLayout.OnItemSystemListener systemListener;

    @Override
    public void setConversationListener(ConversationListener listener) {
        conversationListener = listener;
    }

    void setSystemListener(ConversationListLayout.OnItemSystemListener listener) {
        systemListener = listener;
    }

    @Override
    public ConversationInfo getConversationItem(int position) {
        return list.get(position);
    }

    List<ConversationInfo> getList() {
        return list;
    }

    /**
     * 换掉 IM 会话，系统消息行留在前面
     */
    void setConversations(List<ConversationInfo> conversations) {
        // System rows are kept in their current order and everything else is replaced. For
        // example, [S1, S2, A, B] with [C] becomes [S1, S2, C].
        List<ConversationInfo> system = new ArrayList<>();
        for (ConversationInfo info : list) {
            if (info.getSystemType() != null) {
                system.add(info);
            }
        }
        list.clear();
        list.addAll(system);
        list.addAll(conversations);
        notifyDataSetChanged();
    }

    void setSystemItem(ConversationInfo item) {
        // Only the leading system rows are scanned. A row with the same system type is replaced in
        // place; otherwise the new row goes after the last system row. For example, [S1, A] plus
        // S2 becomes [S1, S2, A].
        int insertAt = 0;
        for (int i = 0; i < list.size(); i++) {
            ConversationInfo info = list.get(i);
            if (info.getSystemType() == null) {
                break;
            }
            if (info.getSystemType().equals(item.getSystemType())) {
                list.set(i, item);
                notifyItemChanged(i);
                return;
            }
            insertAt = i + 1;
        }
        list.add(insertAt, item);
        notifyItemInserted(insertAt);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_adapter_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        ConversationInfo info = list.get(position);
        holder.title.setText(info.getShowName());
        EmojiManager.setEmojiText(holder.message, info.getLastMessage(), false);
        // A time of zero or less leaves the label blank; otherwise seconds are turned into
        // milliseconds for the Date.
        holder.time.setText(info.getLastMessageTime() > 0
                ? DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)) : "");
        if (info.getUnRead() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            // Counts above 99 are shown as "99+"; zero hides the badge.
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        holder.itemView.setBackgroundResource(info.isTop() ? R.color.c_f5f5f5 : R.color.white);
        // An Integer icon is a drawable resource id; anything else goes to the image loader.
        if (info.getIconUrl() instanceof Integer) {
            holder.icon.setImageResource((Integer) info.getIconUrl());
        } else {
            ImageLoader.INSTANCE.loadUser(holder.icon, info.getIconUrl(), 0);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that was removed or moved reports its
            // current index, or -1, which is ignored.
            int index = holder.getAdapterPosition();
            if (index < 0 || index >= list.size()) {
                return;
            }
            ConversationInfo clicked = list.get(index);
            if (clicked.getSystemType() != null) {
                if (systemListener != null) {
                    systemListener.onItemSystem(clicked.getSystemType(), clicked.getSystemData());
                }
            } else if (conversationListener != null) {
                conversationListener.onItemClick(v, index, clicked);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView message;
        final TextView time;
        final UnreadCountTextView unread;

        Holder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.conversation_icon);
            title = itemView.findViewById(R.id.conversation_title);
            message = itemView.findViewById(R.id.conversation_last_msg);
            time = itemView.findViewById(R.id.conversation_time);
            unread = itemView.findViewById(R.id.conversation_unread);
        }
    }
}
