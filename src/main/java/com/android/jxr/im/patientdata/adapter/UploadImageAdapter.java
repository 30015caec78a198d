/*
 * Shows the images chosen for upload from a list of paths, where an empty string at position 0
 * marks an add tile. Binding picks either the tile look or a loaded image. A click on the tile
 * asks the listener to add images, and a click on any other item opens ImageLoopFragment with that
 * one path and deletion enabled. Paths containing "http" load as remote URLs with the upload label
 * hidden; other paths load as local files with the label shown.
 */
package com.android.jxr.im.patientdata.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.UploadImageListener;

import app.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.UploadImageHolder> {

    private UploadImageListener callback;
    private Context context;
    /**
     * Kept by reference from the caller. The add-tile rule applies only to an empty string at
     * index 0, so an empty string anywhere else is bound as a local file path.
     */
    private List<String> paths;

    public UploadImageAdapter(List<String> mImageList, UploadImageListener callback, Context context) {
        this.paths = mImageList;
        this.callback = callback;
        this.context = context;
    }

    @NotNull
    @Override
    public UploadImageHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_upload_image_item, parent, false);
        return new UploadImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull UploadImageHolder holder, int position) {
        // The click handler captures the position at bind time.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
        // The add tile hides the normal image and upload label and shows firstImage instead.
        if (position == 0 && paths.get(position) != null && paths.get(position).equals("")) {
            holder.uploadText.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.firstImage.setVisibility(View.VISIBLE);
        } else {
            // Every other row, including a null path, shows the normal image view and hides the
            // tile view.
            holder.image.setVisibility(View.VISIBLE);
            holder.firstImage.setVisibility(View.GONE);
        }
        // A null path keeps the visibility set above but loads nothing and leaves the label as it
        // was.
        if (paths.get(position) != null) {
            if (!(position == 0 && paths.get(position).equals(""))) {
                // A substring test, not a prefix test, decides whether a path is remote or local.
                if (paths.get(position).contains("http")) {
                    ImageLoader.INSTANCE.loadUrlWithDefaultHolder(holder.image, paths.get(position));
                    holder.uploadText.setVisibility(View.GONE);
                } else {
                    // Local files show the default placeholder while loading, and the upload label
                    // marks them as not yet uploaded.
                    ImageLoader.INSTANCE.loadFileWithHolder(holder.image, new File(paths.get(position)), R.drawable.default_placeholder, false);
                    holder.uploadText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    private void onItemClick(final int position, View view) {

        // Uses the same test as binding, so the add tile and its click always agree.
        if (position == 0 && paths.get(position) != null && paths.get(position).equals("")) {
            callback.onAddImageClick();
        } else {
            Bundle bundle = new Bundle();
            ArrayList<String> imageList = new ArrayList<>();
            // Only the clicked path goes in the list; its index in paths goes separately under
            // "position" and counts the add tile, so the first real image at index 1 is sent as 1.
            imageList.add(paths.get(position));
            bundle.putStringArrayList("arrayList", imageList);
            bundle.putBoolean("delete", true);
            bundle.putInt("position", position);
            // The viewer is given deletion enabled for this single image.
            ImageLoopFragment.Companion.start(context, bundle);
        }
    }

    public static class UploadImageHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public RoundedImageView firstImage;
        public TextView uploadText;

        public UploadImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            // firstImage is the view shown for the add tile; image shows every real path.
            firstImage = itemView.findViewById(R.id.iv_image_first);
            uploadText = itemView.findViewById(R.id.upload_tv);
        }
    }
}
