/*
 * Shows a three-column grid of device images configured by PhotoSelector, and reports picks
 * through ImageSelectorListener. onCreateView reads the config, builds the RecyclerView and
 * ImageAdapter, and starts a folder load. loadFolders delivers its result through a callback that
 * posts to the UI thread, and only the first folder's images fill the grid, with the configured
 * paths marked selected. The camera tile starts a camera activity. When it returns RESULT_OK, the
 * folders are reloaded and the newest image of the first folder is reported as the shot. Events
 * are dropped while no listener is set.
 */
package com.android.jxr.common.widgets.imageselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevio.photoselector.adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;

import app.image.Logger;
import model.ImageFolder;
import photo.PhotoSelector;
import photo.SelectorConfig;

/**
 * 选图页的图片网格：按 PhotoSelector 的参数单选或多选，可拍照
 */
public class ImageSelectorFragment extends Fragment {
    private static final String TAG = "ImageSelectorFragment";
    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_CAMERA = 1002;

    /**
     * In single mode only onSingleImageSelected fires; in multi mode selections and deselections
     * are reported separately; onCameraShot carries a successful camera result.
     */
    public interface ImageSelectorListener {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File file);
    }

    private ImageSelectorListener listener;
    private ImageAdapter adapter;
    private SelectorConfig config;

    /**
     * 选图结果的回调
     */
    public void setInitialShow(ImageSelectorListener listener) {
        // Storing null here silences every callback.
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        config = PhotoSelector.getConfig();
        // A max count of 0 or 1 switches the adapter and the callback mapping to single-select.
        boolean single = config.getMaxCount() <= 1;
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        adapter = new ImageAdapter(inflater.getContext(), config.getMaxCount(), single);
        // In single mode a deselection produces no callback at all.
        adapter.setOnImageSelectListener((imageItem, isSelect, selectCount, position) -> {
            if (listener == null) {
                return;
            }
            if (single && isSelect) {
                listener.onSingleImageSelected(imageItem.getPath());
            } else if (isSelect) {
                listener.onImageSelected(imageItem.getPath());
            } else if (!single) {
                listener.onImageUnselected(imageItem.getPath());
            }
        });
        adapter.setOnCameraClickListener(v -> openCamera());
        recyclerView.setAdapter(adapter);
        // Initial selection comes from the config at view creation.
        loadImages(config.getSelectedImages());
        return recyclerView;
    }

    private void loadImages(ArrayList<String> selected) {
        // The result is posted with runOnUiThread before the adapter is touched, and is dropped if
        // the fragment no longer has an activity.
        PhotoSelector.loadFolders(getContext(), folders -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> showFolders(folders, selected));
            }
        });
    }

    private void showFolders(ArrayList<ImageFolder> folders, ArrayList<String> selected) {
        // An empty folder list or a detached fragment leaves the grid empty; otherwise only the
        // first folder is shown.
        if (folders.isEmpty() || !isAdded()) {
            return;
        }
        adapter.refresh(folders.get(0).getImages(), config.isCamera());
        adapter.setSelectedPaths(selected);
    }

    private void openCamera() {
        try {
            // startActivityForResult throws ActivityNotFoundException when no activity handles the
            // intent. That and any other exception are only logged.
            startActivityForResult(PhotoSelector.cameraIntent(requireContext()), REQUEST_CAMERA);
        } catch (Exception e) {
            Logger.INSTANCE.errorWithTag(TAG, "openCamera failed: " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or unrelated results are ignored.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // 拍的照片是相册中最新的一张
            PhotoSelector.loadFolders(getContext(), folders -> {
                Activity activity = getActivity();
                // Nothing is reported if the activity is gone or the first folder has no images.
                if (activity == null || folders.isEmpty() || folders.get(0).getImages().isEmpty()) {
                    return;
                }
                // The File is built inside the loader callback; only the listener call is posted
                // to the UI thread.
                File file = new File(folders.get(0).getImages().get(0).getPath());
                activity.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onCameraShot(file);
                    }
                });
            });
        }
    }
}
