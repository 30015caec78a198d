/*
 * Shows disease names as selectable items and keeps the selection as a list of item positions that
 * it shares with the caller. Binding colours each row from that list, a click toggles the clicked
 * position, and every toggle redraws the whole list. The "暂无" entry excludes all others: choosing
 * it drops every other selection, and choosing any other entry drops it.
 */
package com.android.jxr.im.patientdata.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiseaseListAdapter extends RecyclerView.Adapter<DiseaseListAdapter.MyViewHolder> {

    private final List<String> diseases;
    /**
     * Holds adapter positions, not names, and is the caller's own list, so the caller sees each
     * change made here.
     */
    private final List<Integer> selectedPositions;

    public DiseaseListAdapter(ArrayList<String> names, ArrayList<Integer> mPositions) {
        this.diseases = names;
        this.selectedPositions = mPositions;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_disease, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        holder.diseaseText.setText(diseases.get(position));
        // Selected rows get the selected drawable and white text; all others get the normal
        // drawable and grey text.
        if (selectedPositions.contains(position)) {
            holder.diseaseText.setBackgroundResource(R.drawable.disease_item_selected);
            holder.diseaseText.setTextColor(Color.WHITE);
        } else {
            holder.diseaseText.setBackgroundResource(R.drawable.disease_item_normal);
            holder.diseaseText.setTextColor(Color.GRAY);
        }
        holder.itemView.setOnClickListener(v -> {
            // 点击逻辑
            toggleSelection(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    private void toggleSelection(final int position, View v) {
        if (selectedPositions.contains(position)) {
            // Boxing first makes remove drop the value instead of an index, e.g. with selections
            // [4, 0] a click on position 0 leaves [4], not [0].
            Integer p = position;
            selectedPositions.remove(p);
        } else {
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position);
                // E.g. with "暂无" at position 0 and selections [1, 2], a click on it leaves [0].
                if (diseases.get(position) != null && diseases.get(position).equals("暂无")) {
                    selectedPositions.clear();
                    selectedPositions.add(position);
                } else {
                    if (diseases.get(position) != null && !diseases.get(position).equals("暂无")) {
                        if (diseases.contains("暂无")) {
                            // Boxed for the same reason, so the entry's position is removed as a
                            // value; if it was not selected the list is unchanged.
                            Integer integer = diseases.indexOf("暂无");
                            selectedPositions.remove(integer);
                        }
                    }
                }
            }
        }
        // Every row is redrawn because one click can change rows other than the clicked one.
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView diseaseText;

        public MyViewHolder(View itemView) {
            super(itemView);
            diseaseText = itemView.findViewById(R.id.disease_tv);
        }
    }
}
