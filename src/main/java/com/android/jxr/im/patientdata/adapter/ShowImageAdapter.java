/*
 * Shows a grid of images that, in select mode, can be picked up to nine at a time, each picked
 * image showing its order number. Two structures are kept in step: each item's selected flag, and
 * the shared selectedImages list of ImageBean entries matched to items by URL, whose order gives
 * the number. Selecting marks the item at once but adds its ImageBean only after Glide delivers
 * the bitmap, then redraws and tells the listener. Deselecting removes both at once. setItems,
 * setSelectMode and clearSelection change state without redrawing.
 */
package com.android.jxr.im.patientdata.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.patientdata.bean.ImageBean;
import com.android.jxr.im.patientdata.bean.ShowImageItemBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import listener.ImageSelectListener;

import app.image.ImageLoader;
import app.image.Logger;

import org.jetbrains.annotations.NotNull;

public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.UploadImageHolder> {
    private final String logTag = "ShowImageAdapter";
    private boolean selectMode;
    private List<ShowImageItemBean> items = new ArrayList<>();
    /**
     * Shared with the caller by reference; its order is the pick order shown on the badges.
     */
    private final ArrayList<ImageBean> selectedImages;
    private final ImageSelectListener callback;

    public ShowImageAdapter(ArrayList<ImageBean> selectedImages, ImageSelectListener callback) {
        this.callback = callback;
        this.selectedImages = selectedImages;
    }

    // 根据 URL 查找已选择的图片信息
    private ImageBean findImageByUrl(String url) {
        // Returns the first bean whose URL equals the given one, or null when none matches or the
        // list is null.
        if (selectedImages != null) {
            for (ImageBean image : selectedImages) {
                if (image.getUrl().equals(url)) {
                    return image;
                }
            }
        }
        return null;
    }

    @NotNull
    @Override
    public UploadImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_show_image_item, parent, false);
        return new UploadImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull UploadImageHolder holder, int position) {
        // The badge shows only in select mode, and this is read on each bind, so a mode change
        // shows up on the next redraw.
        if (selectMode) {
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            holder.countText.setVisibility(View.GONE);
        }
        // Scans all of selectedImages and keeps the last match, giving the 0-based pick order;
        // e.g. an image whose URL is third in the list gets index 2 and shows "3".
        int index = -1;
        for (int i = 0; i < selectedImages.size(); i++) {
            if (items.get(position) != null && items.get(position).getImageUrl() != null && selectedImages.get(i).getUrl().equals(items.get(position).getImageUrl())) {
                index = i;
            }
        }
        Logger.INSTANCE.debugWithTag(logTag, "onBindViewHolder index: " + index);
        // Only selected items get their number written, and the normal background marks the rest.
        if (items.get(position).isSelected()) {
            holder.countText.setBackgroundResource(R.drawable.show_image_item_selected);
            holder.countText.setText(String.valueOf(index + 1));
        } else {
            holder.countText.setBackgroundResource(R.drawable.show_image_item_normal);
        }
        // The click handler captures the position at bind time, together with this holder.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, holder, v);
        });
        // Null or empty URLs are not loaded.
        if (items.get(position) != null && items.get(position).getImageUrl() != null && !items.get(position).getImageUrl().equals("")) {
            ImageLoader.INSTANCE.loadUrlWithDefaultHolder(holder.image, items.get(position).getImageUrl());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClick(final int position, final UploadImageHolder holder, View v) {
        // Outside select mode, clicks do nothing.
        if (!selectMode) {
            return;
        }
        // 如果未被选中
        if (!items.get(position).isSelected()) {
            // 查找ImageBean
            ImageBean image = findImageByUrl(items.get(position).getImageUrl());
            // If a bean with this URL is already listed while the item's flag is clear, the click
            // does nothing; otherwise image is null and the check passes.
            if (!selectedImages.contains(image)) {
                // 最大图片为9张
                if (selectedImages.size() < 9) {
                    // 设置为被选中状态
                    items.get(position).setSelected(true);
                    // The full bitmap is loaded so the bean can carry its width, height and
                    // pixels, and the item's flag is already set before this load finishes.
                    ImageLoader.INSTANCE.requestManager(holder.itemView.getContext()).asBitmap().load(items.get(position).getImageUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            // Appended at the end, so the new image gets the next number on its
                            // badge once the list is redrawn.
                            selectedImages.add(new ImageBean(items.get(position).getImageUrl(), w, h, resource));
                            ShowImageAdapter.this.notifyDataSetChanged();
                            callback.onSelectionChanged();
                        }
                    });
                } else {
                    // Reached when nine beans are already listed; no flag changes and nothing is
                    // added.
                    callback.onSelectLimitReached();
                }
            }
        } else {
            // Removing a bean shifts later picks down by one, e.g. removing the first of three
            // makes the others show 1 and 2.
            selectedImages.remove(findImageByUrl(items.get(position).getImageUrl()));
            items.get(position).setSelected(false);
            notifyDataSetChanged();
            callback.onSelectionChanged();
        }
    }

    /**
     * Only the item flags are cleared; selectedImages and the views are left as they were.
     */
    public void clearSelection() {
        for (ShowImageItemBean item : items) {
            item.setSelected(false);
        }
    }

    public void setSelectMode(boolean showTag) {
        // Takes effect on the next bind, since no redraw is requested here.
        this.selectMode = showTag;
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    public void setItems(List<ShowImageItemBean> mImageList) {
        // Keeps the caller's list rather than a copy, and requests no redraw.
        this.items = mImageList;

    }

    public static class UploadImageHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public boolean selected;
        public TextView countText;

        public UploadImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            countText = itemView.findViewById(R.id.count_tv);
        }

    }
}
