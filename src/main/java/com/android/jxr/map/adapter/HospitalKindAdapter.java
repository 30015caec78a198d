/*
 * Shows hospital categories as a single-choice list of text rows for the map filter. The selection
 * lives in each HospitalKind's selected flag. A click sets only the clicked kind's flag, redraws
 * all rows and then passes the click to the outer listener.
 */
package com.android.jxr.map.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;

import java.util.ArrayList;
import java.util.List;

import model.HospitalKind;

/**
 * 地图页的医院分类筛选(单选)
 */
public class HospitalKindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HospitalKind> data = new ArrayList<>();
    private View.OnClickListener clickListener;

    public void setData(List<HospitalKind> kinds) {
        data.clear();
        if (kinds != null) {
            data.addAll(kinds);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is a plain TextView built in code, and binding casts itemView back to TextView.
        TextView view = new TextView(parent.getContext());
        view.setId(R.id.kind_tv);
        view.setGravity(Gravity.CENTER);
        // The padding values are raw pixels.
        view.setPadding(0, 20, 0, 20);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HospitalKind kind = data.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(kind.getName());
        view.setSelected(kind.isSelected());
        // Selected rows get one text colour and all other rows another.
        view.setTextColor(kind.isSelected() ? 0xFFEC2C64 : 0xFF333333);
        view.setOnClickListener(v -> {
            for (HospitalKind item : data) {
                // Compares by identity, so only the clicked instance stays selected even when two
                // kinds are equal.
                item.setSelected(item == kind);
            }
            notifyDataSetChanged();
            // Runs after the flags change, so the listener sees the new selection.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
