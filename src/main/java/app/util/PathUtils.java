/*
 * Sets up the app's folder tree under external storage, creates the image, video and download
 * folders on demand, and converts between file paths and Uris. isDownloaded counts only a
 * non-empty file as present. getPath resolves content Uris through the MediaStore DATA column and
 * turns any query failure into null.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import app.image.ContextProvider;

/**
 * 文件路径、目录
 */
public class PathUtils {

    /**
     * Computed once when the class loads. Every other path constant is built from it, and each
     * ends in a slash so that file names can be appended.
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jxr/";

    public static final String IMAGE_PATH = APP_DIR + "image/download/";

    public static final String VIDEO_PATH = APP_DIR + "video/download/";

    public static final String DOWNLOAD_PATH = APP_DIR + "download/";

    public static void initDirs() {
        mkdirs(IMAGE_PATH);
        mkdirs(VIDEO_PATH);
        mkdirs(DOWNLOAD_PATH);
    }

    private static void mkdirs(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders; its boolean result is not checked.
            file.mkdirs();
        }
    }

    public static String getDownloadPath() {
        // Recreates the folder if it was removed after initDirs.
        mkdirs(DOWNLOAD_PATH);
        return DOWNLOAD_PATH;
    }

    /**
     * 网络缓存目录
     */
    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "http");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 下载的文件是否已存在
     * @param dataType 0 图片, 其它 视频
     */
    public static boolean isDownloaded(String fileName, int dataType) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        // dataType 0 picks the image folder; any other value, including a negative one, picks the
        // video folder.
        File file = new File(dataType == 0 ? IMAGE_PATH : VIDEO_PATH, fileName);
        // A file of length zero counts as not downloaded.
        return file.exists() && file.length() > 0;
    }

    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getImageFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    public static String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor on every path; a null cursor or an empty result
            // falls through to null.
            try (Cursor cursor = ContextProvider.getContext().getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
        // file Uris, and any scheme other than content, return their path part unchanged.
        return uri.getPath();
    }
}
