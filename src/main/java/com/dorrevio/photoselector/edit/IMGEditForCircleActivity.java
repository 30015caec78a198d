/*
 * Multi-image version of the editor. It reads a list of ImageItem entries, restores each image's
 * earlier stickers from PhotoEditCache by path, and adds a thumbnail strip when there are two or
 * more images. Completing saves only the edited images into the cache directory and returns the
 * paths in input order. Cancelling returns the unchanged item list.
 */
package com.dorrevio.photoselector.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevio.photoselector.adapter.ImageBinder;
import com.dorrevio.photoselector.edit.view.IMGStickerTextView;
import com.drakeet.multitype.MultiTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.ImageItem;
import photoedit.PhotoEditCache;

/**
 * 发帖/日记的图片编辑：多张图片切换编辑，完成后返回编辑后的图片地址(IMAGE_SAVE_NEW_PATH_LIST)
 */
public class IMGEditForCircleActivity extends IMGEditActivity {
    private ArrayList<ImageItem> items = new ArrayList<>();
    private MultiTypeAdapter thumbAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void readImages(Intent intent) {
        Object list = intent.getSerializableExtra("IMAGE_PATH_LIST");
        // Any other value leaves items empty; nothing is shown, and completing returns an empty
        // list.
        if (list instanceof ArrayList) {
            items = (ArrayList<ImageItem>) list;
        }
        HashMap<String, List<IMGStickerTextView>> cached = PhotoEditCache.Companion.getInstance().rebuildStickers(this);
        for (int i = 0; i < items.size(); i++) {
            imagePaths.add(items.get(i).getPath());
            List<IMGStickerTextView> old = cached.get(items.get(i).getPath());
            // Stickers are looked up by path and stored by index, so index i in imagePaths and in
            // items is the same image.
            if (old != null) {
                setStickers(i, old);
            }
        }
        // 单张编辑时 IMAGE_POSITION 是图片在日记中的位置
        int position = intent.getBooleanExtra("IMAGE_SINGLE", false) ? 0 : intent.getIntExtra("IMAGE_POSITION", 0);
        // Clamps the position into range: with three images, 5 becomes 2; with none, min gives -1
        // and max lifts it to 0.
        currentIndex = Math.max(0, Math.min(position, imagePaths.size() - 1));
        PhotoEditCache.Companion.getInstance().setPageCount(currentIndex);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (items.size() > 1) {
            RecyclerView thumbs = new RecyclerView(this);
            thumbs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            thumbAdapter = new MultiTypeAdapter();
            thumbAdapter.register(ImageItem.class, new ImageBinder((position, payloads) -> onThumbClick(position)));
            thumbAdapter.setItems(items);
            thumbs.setAdapter(thumbAdapter);
            // Inserted before the last child, the tool row, so the strip sits between the image
            // and the tools.
            rootLayout.addView(thumbs, rootLayout.getChildCount() - 1,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onThumbClick(int position) {
        PhotoEditCache.Companion.getInstance().setPageCount(position);
        showImage(position);
        // Rebinds every thumbnail. thumbAdapter is set here, since clicks can come only from the
        // strip.
        thumbAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCancel() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("IMAGE_SAVE_PATH_LIST", items);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    protected void onComplete() {
        PhotoEditCache cache = PhotoEditCache.Companion.getInstance();
        ArrayList<String> newPaths = new ArrayList<>();
        File dir = new File(getCacheDir(), "edit");
        for (int i = 0; i < imagePaths.size(); i++) {
            String path = imagePaths.get(i);
            if (isEdited(i)) {
                // The timestamp plus the index keeps the names distinct within one save pass.
                File out = new File(dir, "IMG_EDIT_" + System.currentTimeMillis() + "_" + i + ".jpg");
                if (saveImage(i, out)) {
                    // The new file is mapped to its source path, and the stickers are stored under
                    // that source path, the key readImages looks up later.
                    cache.putPath(out.getAbsolutePath(), path);
                    cache.putStickers(path, getStickers(i));
                    // If saving fails, the source path stays in the result.
                    path = out.getAbsolutePath();
                }
            }
            newPaths.add(path);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("IMAGE_SAVE_NEW_PATH_LIST", newPaths);
        data.putExtra("IMAGE_POSITION", getIntent().getIntExtra("IMAGE_POSITION", 0));
        data.putExtra("isEnterEdit", getIntent().getBooleanExtra("isEnterEdit", false));
        setResult(RESULT_OK, data);
        finish();
    }
}
