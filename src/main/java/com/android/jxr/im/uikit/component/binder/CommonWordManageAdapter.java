/*
 * Shows common phrases as swipeable rows with edit and remove buttons. A click on either button
 * goes to one WordActionListener with the row position, and the listener tells the buttons apart
 * by the clicked view's id. Every row's SwipeMenuLayout gets the same SlideListener, which writes
 * the open or closed state into the slided flag; the host reads that flag through isSlided.
 * setCommonWords replaces the list reference without notifying RecyclerView.
 */
package com.android.jxr.im.uikit.component.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.common.widgets.swipemenu.SwipeMenuLayout;
import com.bean.CommonWordBean;

import java.util.List;

import callback.WordActionListener;

/**
 * @FileName CommonWordManageAdapter.java
 */
public class CommonWordManageAdapter extends RecyclerView.Adapter<CommonWordManageAdapter.ManageViewHolder> {

    private List<CommonWordBean> commonWords;

    /**
     * 上下文
     */
    private Context context;
    private WordActionListener listener;

    /**
     * Holds only the state most recently reported by any row, not a per-row value. Opening one row
     * and closing another leaves it false.
     */
    private boolean slided;

    /**
     * 侧滑监听
     */
    private SlideListener slideListener = new SlideListener() {
        @Override
        public void onSlideChanged(boolean isOpen) {
            // Every row shares this one instance, so all swipe menus write to the same flag.
            setSlided(isOpen);
        }
    };


    public CommonWordManageAdapter(Context context, List<CommonWordBean> beans, WordActionListener listener) {
        this.context = context;
        this.commonWords = beans;
        this.listener = listener;
    }

    public static class ManageViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public Button editButton;

        public Button removeButton;

        public SwipeMenuLayout swipeMenu;


        public ManageViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            editButton = itemView.findViewById(R.id.edit_view);
            removeButton = itemView.findViewById(R.id.remove_view);
            swipeMenu = itemView.findViewById(R.id.ly_swipe_menu);
        }

    }

    public boolean isSlided() {
        return slided;
    }

    public void setSlided(boolean slided) {
        this.slided = slided;
    }

    /**
     * SwipeMenuLayout calls this with true when a row's menu opens and false when it closes.
     */
    public interface SlideListener {
        void onSlideChanged(boolean isOpen);
    }


    @Override
    public void onBindViewHolder(@NonNull final ManageViewHolder holder, final int pos) {

        holder.contentView.setText(commonWords.get(pos).getGeneralWords());

        // Edit and remove call the same method. The receiver separates them by v.getId(), which is
        // edit_view or remove_view.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the position at bind time. After a move, it stays stale until the row is
                // bound again.
                listener.onWordAction(v, pos);
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWordAction(v, pos);
            }
        });

        // Set again on every bind because holders are reused between rows.
        holder.swipeMenu.setSlideListener(slideListener);
    }

    @Override
    public int getItemCount() {
        return commonWords.size();
    }

    @NonNull
    @Override
    public ManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Context passed to the constructor rather than the parent's context.
        View item = LayoutInflater.from(context).inflate(R.layout.item_common_manage, parent, false);
        return new ManageViewHolder(item);
    }

    public void setCommonWords(List<CommonWordBean> commonWords) {
        this.commonWords = commonWords;
    }
}
