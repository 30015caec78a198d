/*
 * Shows common phrases as rows of FoldTextView and hands a fold-view touch to a WordActionListener
 * along with the row position. The phrase list is kept by reference. setBeans swaps it without
 * notifying RecyclerView, so the caller has to trigger the refresh.
 */
package com.android.jxr.im.uikit.component.binder;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.uikit.component.view.FoldTextView;
import com.bean.CommonWordBean;

import java.util.List;

import callback.WordActionListener;

/**
 * @FileName CommonWordAdapter.java
 */
public class CommonWordAdapter extends RecyclerView.Adapter<CommonWordAdapter.WordViewHolder> {

    /**
     * Receives every row touch. Here the reported view is always the row's FoldTextView.
     */
    private final WordActionListener listener;
    private List<CommonWordBean> beans;

    public CommonWordAdapter(List<CommonWordBean> beans, WordActionListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {

        public FoldTextView contentView;

        public WordViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }

    }

    public void setBeans(List<CommonWordBean> beans) {
        this.beans = beans;
    }

    /**
     * Sends the row's FoldTextView and the position captured at bind time, not the view handed to
     * the fold listener.
     */
    private void dispatchWordClick(@NonNull final WordViewHolder holder, final int pos, View v) {
        listener.onWordAction(holder.contentView, pos);
    }

    @Override
    public void onBindViewHolder(@NonNull final WordViewHolder holder, final int pos) {

        // A non-recyclable holder is not reused for another position while this flag is set. That
        // keeps the position captured below tied to this view.
        holder.setIsRecyclable(false);
        // The SPANNABLE buffer keeps spans editable, and the LinkMovementMethod set below lets
        // link spans in the phrase react to taps.
        holder.contentView.setText(beans.get(pos).getGeneralWords(), TextView.BufferType.SPANNABLE);

        // The lambda captures pos, so it keeps reporting this index until the row is bound again.
        holder.contentView.setOnFoldTouchListener(tv -> dispatchWordClick(holder, pos, tv));
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public CommonWordAdapter.WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_word_binder, parent, false);
        return new CommonWordAdapter.WordViewHolder(item);
    }
}
