/*
 * Image grid for the picker. data holds the images, an optional camera cell takes position 0, and
 * selectImages keeps the chosen items in pick order. Each image's badge shows its 1-based index in
 * that order. Tapping a badge, or tapping a cell when no item listener is set, goes through
 * toggle. toggle enforces single mode or maxCount and reports changes to OnImageSelectListener.
 * Each selection change calls notifyDataSetChanged, so all badge numbers are redrawn.
 */
package com.dorrevio.photoselector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;
import model.ImageItem;
import toast.ToastHelper;

/**
 * 选图页的图片网格：可选第一格为拍照，图片右上角显示选中的序号
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_IMAGE = 2;

    /**
     * Receives the item, whether it is now selected, the selection size after the change, and its
     * data index.
     */
    public interface OnImageSelectListener {
        void onImageSelect(ImageItem imageItem, boolean isSelect, int selectCount, int position);
    }

    public interface OnItemClickListener {
        /**
         * When set, cell taps come here instead of toggling the selection.
         */
        void onItemClick(ImageItem imageItem, View itemView, int position);
    }

    private final Context context;
    private final int maxCount;
    private final boolean singleMode;
    /**
     * Images in display order; adapter positions are these indices plus one when the camera cell
     * shows.
     */
    private final ArrayList<ImageItem> data = new ArrayList<>();
    /**
     * Selection in pick order; this order sets the badge numbers.
     */
    private final ArrayList<ImageItem> selectImages = new ArrayList<>();
    private boolean showCamera;
    private OnImageSelectListener selectListener;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener cameraClickListener;

    public ImageAdapter(Context context, int maxCount, boolean singleMode) {
        this.context = context;
        this.maxCount = maxCount;
        this.singleMode = singleMode;
    }

    /**
     * Returns the live list itself, so changes made through it do not call notifyDataSetChanged.
     */
    public ArrayList<ImageItem> getData() {
        return data;
    }

    public ArrayList<ImageItem> getSelectImages() {
        return selectImages;
    }

    /**
     * Replaces all images and the camera setting. A null list leaves the grid empty, and the
     * selection is kept as it was.
     */
    public void refresh(List<ImageItem> images, boolean showCamera) {
        data.clear();
        if (images != null) {
            data.addAll(images);
        }
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    /**
     * 按地址选中图片(保持给出的顺序)
     */
    public void setSelectedPaths(List<String> paths) {
        // For each path, the first image with that path that is not yet picked gets chosen. Paths
        // with no match are skipped, so the badge order follows the list given.
        selectImages.clear();
        if (paths != null) {
            for (String path : paths) {
                for (ImageItem item : data) {
                    if (item.getPath().equals(path) && !selectImages.contains(item)) {
                        selectImages.add(item);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedImages(List<ImageItem> images) {
        // Takes the list as given, without checking it against data or maxCount.
        selectImages.clear();
        if (images != null) {
            selectImages.addAll(images);
        }
        notifyDataSetChanged();
    }

    public void unselect(ImageItem item, RecyclerView recyclerView) {
        // Removes the item without calling the select listener.
        selectImages.remove(item);
        notifyDataSetChanged();
    }

    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        this.cameraClickListener = listener;
    }

    /**
     * The shift between adapter positions and data indices.
     */
    private int offset() {
        return showCamera ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return data.size() + offset();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passing the width spec as the height makes each cell square.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        cell.setPadding(2, 2, 2, 2);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        if (viewType == TYPE_CAMERA) {
            cell.setBackgroundColor(0xFF333333);
            check.setText("拍照");
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // A 60 by 60 pixel badge in the top end corner.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(60, 60, Gravity.END | Gravity.TOP);
            cell.addView(check, params);
        }
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        // The camera cell only forwards clicks; with a null listener it does nothing.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (cameraClickListener != null) {
                    cameraClickListener.onClick(v);
                }
            });
            return;
        }
        // With the camera cell shown, position 5 is data index 4; the listeners receive this data
        // index.
        int index = position - offset();
        ImageItem item = data.get(index);
        ImageLoader.INSTANCE.loadAny(holder.image, item.getPath());
        int selected = selectImages.indexOf(item);
        // An unselected image shows an empty badge on a dim background; a selected one shows its
        // pick number.
        holder.check.setText(selected >= 0 ? String.valueOf(selected + 1) : "");
        holder.check.setBackgroundColor(selected >= 0 ? 0xFFEC2C64 : 0x66000000);
        holder.check.setOnClickListener(v -> toggle(item, index));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, v, index);
            } else {
                toggle(item, index);
            }
        });
    }

    private void toggle(ImageItem item, int index) {
        boolean select;
        // Unselecting moves the numbers of later picks down by one when the grid is redrawn.
        if (selectImages.contains(item)) {
            selectImages.remove(item);
            select = false;
        } else if (singleMode) {
            // In single mode, each earlier pick is reported as deselected before the new one is
            // added, and maxCount is not checked. The loop walks a copy because it removes items
            // from selectImages.
            for (ImageItem old : new ArrayList<>(selectImages)) {
                selectImages.remove(old);
                if (selectListener != null) {
                    selectListener.onImageSelect(old, false, selectImages.size(), data.indexOf(old));
                }
            }
            selectImages.add(item);
            select = true;
        } else if (selectImages.size() >= maxCount) {
            ToastHelper.INSTANCE.show(context, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            selectImages.add(item);
            select = true;
        }
        notifyDataSetChanged();
        // The listener fires after the redraw, with a size that includes this change.
        if (selectListener != null) {
            selectListener.onImageSelect(item, select, selectImages.size(), index);
        }
    }

    /**
     * Keeps the image and badge views, so binding needs no view lookups.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        Holder(View itemView, ImageView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }
}
