/*
 * Shows one zoomable PhotoView per image path in a ViewPager, handing each path to ImageLoader as
 * a local file or a URL with a placeholder drawable. The constructors and setImages set the path
 * list and allocate a tags array of the same size. instantiateItem builds a page, stores the
 * view's tag at that position in the array, and adds the view to the container; destroyItem
 * removes it.
 */
package com.android.jxr.common.widgets.imageselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.jxr.R;
import com.android.jxr.common.widgets.PhotoView;

import app.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageLoopPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imagePaths;
    // 是否为本地图片
    private boolean localImage = false;
    /**
     * One slot per image path, filled with the PhotoView's tag when that page is created and null
     * until then; a new array replaces it whenever a non-null list is set.
     */
    private Object tags[];

    public ImageLoopPagerAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        if (imagePaths != null) {
            initTags(imagePaths.size());
        }
    }

    public ImageLoopPagerAdapter(Context context, ArrayList<String> imagePaths, boolean localImage) {
        this(context, imagePaths);
        this.localImage = localImage;
        // Notifies after localImage is assigned so that pages are built with the chosen loading
        // mode.
        notifyDataSetChanged();
    }

    public void clearImages() {
        // Only the list is dropped: tags keeps its old array, and getCount returns 0.
        imagePaths = null;
    }

    public Object[] getTags() {
        return tags;
    }

    public void setImages(List<String> imagePaths) {
        clearImages();
        this.imagePaths = imagePaths;
        if (imagePaths != null) {
            initTags(imagePaths.size());
        }
        notifyDataSetChanged();
    }

    public void initTags(int tagCount) {
        tags = new Object[tagCount];
    }

    @Override
    public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page on
        // notifyDataSetChanged, so new lists always show.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // The page key returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setLayoutParams(params);
        if (localImage) {
            // 本地图片
            ImageLoader.INSTANCE.loadFileWithHolder(photoView,
                    new File(imagePaths.get(position)), R.drawable.default_placeholder, false);
        } else {
            // 网络图片
            ImageLoader.INSTANCE.loadUrlWithHolderRes(photoView, imagePaths.get(position), R.drawable.default_placeholder);
        }
        // Skips storing the tag when the position lies beyond the array.
        if (position < tags.length) {
            tags[position] = photoView.getTag();
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }


}
