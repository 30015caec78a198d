/*
 * RecyclerView adapter that shows the title of each DiscomfortBean in a CompatTextView inflated
 * from adapter_illness_item. setItems copies the given beans into the adapter's own list and
 * setClickListener stores the receiver of taps. Each bound row forwards a debounced tap to that
 * listener with its position and bean.
 */
package com.android.jxr.journey.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.bean.DiscomfortBean;
import app.util.ClickDebouncer;
import com.obrora.CompatTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.listener.ActionListener;

public class IllnessAdapter extends RecyclerView.Adapter<IllnessAdapter.IllnessHolder> {

    private final String tag = "IllnessAdapter";
    private final List<DiscomfortBean> items = new ArrayList<>();
    private ActionListener clickListener;

    /**
     * setClickListener must have run before the first tap, since the listener is called without a
     * null check.
     */
    private void onItemClick(@NotNull IllnessHolder holder, int position, View v) {
        // A tap judged too soon after the last one on the same item view returns here, so the
        // listener never sees it.
        if (ClickDebouncer.isFastClick(holder.itemView)) {
            return;
        }
        clickListener.onItemClick(position, items.get(position));
    }

    @Override
    public void onBindViewHolder(@NotNull IllnessHolder holder, int position) {
        holder.contentText.setText(items.get(position).getTitle());
        // The lambda keeps the position captured at bind time and passes that to onItemClick.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    @Override
    public IllnessHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the holder view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_illness_item, parent, false);
        return new IllnessHolder(view);
    }

    public static class IllnessHolder extends RecyclerView.ViewHolder {

        /**
         * 症状
         */
        public CompatTextView contentText;

        public IllnessHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content_tv);
        }
    }

    /**
     * 设置数据
     */
    public void setItems(List<DiscomfortBean> items) {
        // The list is cleared and refilled, so later changes to the caller's list do not show
        // here; a null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * 设置点击事件
     */
    public void setClickListener(ActionListener clickListener) {
        this.clickListener = clickListener;
    }
}
