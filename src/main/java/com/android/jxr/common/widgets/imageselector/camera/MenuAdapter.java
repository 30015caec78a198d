/*
 * Feeds a list of strings into a horizontal picker and restyles items as the picker reports
 * selection changes. Items are bound as plain text. The picker calls back through the selection
 * listener interface to enlarge and brighten the selected item and to shrink and dim the others. A
 * click on an item asks the picker to select it.
 */
package com.android.jxr.common.widgets.imageselector.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.widgets.HorizontalRecyclerView;
import com.obrora.CompatTextView;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.AgeViewHolder> implements HorizontalRecyclerView.SelectionListener {

    private Context context;
    private List<String> ages;
    private HorizontalRecyclerView recyclerView;
    /**
     * Holds only the view inflated most recently by onCreateViewHolder, which is what getItemView
     * hands back to the picker.
     */
    private View itemView;

    public MenuAdapter(Context context, List<String> ages, HorizontalRecyclerView recyclerView) {
        this.context = context;
        this.ages = ages;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull AgeViewHolder holder, int position) {
        holder.ageText.setText(ages.get(position));
    }


    @NonNull
    @Override
    public AgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_age, parent, false);
        return new AgeViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return ages.size();
    }

    @Override
    public void onSelectionChanged(boolean selected, int oldPosition, RecyclerView.ViewHolder holder, int width) {
        // Selected items show at 16sp, white and fully opaque; unselected ones drop to 14sp,
        // near-white and half transparent.
        if (selected) {
            AgeViewHolder viewHolder = (AgeViewHolder) holder;
            viewHolder.ageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewHolder.ageText.setTextColor(Color.WHITE);
            viewHolder.ageText.setAlpha(1);
        } else {
            AgeViewHolder viewHolder = (AgeViewHolder) holder;
            viewHolder.ageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewHolder.ageText.setTextColor(Color.rgb(254, 254, 254));
            viewHolder.ageText.setAlpha((float) 0.5);
        }
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    public class AgeViewHolder extends RecyclerView.ViewHolder {
        public CompatTextView ageText;

        public AgeViewHolder(View itemView) {
            super(itemView);
            ageText = itemView.findViewById(R.id.tv_age);
            // Storing the holder as the tag lets the click handler get back to its own holder from
            // the clicked view.
            ageText.setTag(this);
            ageText.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View v) {
            AgeViewHolder holder = (AgeViewHolder) v.getTag();
            int position = recyclerView.getChildAdapterPosition(holder.itemView);
            // The adapter position is passed on minus one, so a click on the item at position 3
            // calls selectItem(2).
            recyclerView.selectItem(position - 1);
        }
    }
}
