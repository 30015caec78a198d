/*
 * Describes one album image by its path, the time it was added in seconds, its name and its MIME
 * type. An item can be passed both as a Parcelable and as a Serializable. Identity rests on the
 * path alone: equals and hashCode compare only path, so two items with the same path match in sets
 * and lists whatever their other fields hold.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class ImageItem implements Parcelable, Serializable {
    private String path;
    // 添加时间(秒)
    private long time;
    private String name;
    private String mimeType;

    public ImageItem(String path, long time, String name, String mimeType) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them (path, time, name,
     * mimeType), so any change to one side has to be made on the other as well.
     */
    protected ImageItem(Parcel in) {
        path = in.readString();
        time = in.readLong();
        name = in.readString();
        mimeType = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        // An item with a null path equals only itself.
        return path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeString(mimeType);
    }

    /**
     * Lets Android rebuild single items and arrays of items from a Parcel.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
