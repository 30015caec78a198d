/*
 * Groups images under a folder name, with a flag for showing a camera entry. The image list is
 * kept as the given reference. toString prints the name followed by the image count.
 */
package model;

import java.util.ArrayList;

/**
 * 相册文件夹
 */
public class ImageFolder {
    private final String name;
    private final ArrayList<ImageItem> images;
    private boolean showCamera;

    public ImageFolder(String name, ArrayList<ImageItem> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    @Override
    public String toString() {
        // A null list counts as 0, so a folder named Camera with 12 images prints Camera(12).
        return name + "(" + (images == null ? 0 : images.size()) + ")";
    }
}
