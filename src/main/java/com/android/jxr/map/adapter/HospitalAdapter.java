/*
 * Lists hospitals under the map, each row showing an icon, name, address and, when location is
 * allowed, the distance. The adapter keeps its own copy of the hospital list. Clicking a row
 * passes that hospital's id to the registered listener.
 */
package com.android.jxr.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.bean.body.HospitalListBody;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

/**
 * 地图页下方的医院列表，点击打开医院主页
 */
public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(String hospitalId);
    }

    private final List<HospitalListBody.HospitalData> data = new ArrayList<>();
    private boolean locationEnabled;
    private OnItemClickListener listener;

    /**
     * Copies the given hospitals into the adapter's own list, with null meaning empty; no notify
     * call is made here, so the caller refreshes the RecyclerView.
     */
    public void setData(List<HospitalListBody.HospitalData> hospitals) {
        data.clear();
        if (hospitals != null) {
            data.addAll(hospitals);
        }
    }

    /**
     * 有定位权限时显示距离
     */
    public void setLocationEnabled(boolean enabled) {
        // Only rows bound after this call pick up the change.
        this.locationEnabled = enabled;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HospitalListBody.HospitalData hospital = data.get(position);
        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(holder.icon, hospital.getSmallIconUrl());
        holder.name.setText(hospital.getHospitalName());
        holder.address.setText(hospital.getHospitalAddress() == null ? "" : hospital.getHospitalAddress());
        Float distance = hospital.getDistance();
        if (locationEnabled && distance != null) {
            // Distances of 1000 metres and up become kilometres with one decimal, so 1534 gives
            // 1.5km; below that the value is rounded, so 850.6 gives 851m.
            holder.distance.setText(distance >= 1000 ? String.format("%.1fkm", distance / 1000) : Math.round(distance) + "m");
        } else {
            // Rows are recycled, so the text is cleared to drop any distance left from an earlier
            // hospital.
            holder.distance.setText("");
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(hospital.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once, at creation, so binding makes no findViewById calls.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView address;
        final TextView distance;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_hospital);
            name = itemView.findViewById(R.id.tv_hospital_name);
            address = itemView.findViewById(R.id.tv_hospital_address);
            distance = itemView.findViewById(R.id.tv_distance);
        }
    }
}
