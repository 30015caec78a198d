/*
 * Converts between images and Base64 text: it decodes a Base64 string into a Bitmap, compresses a
 * Bitmap to JPEG and encodes those bytes, and encodes a file's raw bytes. The two encoders catch
 * their I/O errors, print them and return null instead of throwing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * BitmapCodec
 */
public class BitmapCodec {

    /**
     * base64转Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String info) {
        // Base64.decode throws IllegalArgumentException on malformed text, while decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decode = android.util.Base64.decode(info, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bmp;
    }

    public static String encodeBitmapToBase64(Bitmap bmp) {
        String imgBase64 = null;
        ByteArrayOutputStream outStream = null;
        if (bmp != null) {
            try {
                outStream = new ByteArrayOutputStream();
                // Quality 80 is on a 0–100 scale, and the output is always JPEG, so any
                // transparency in the bitmap is lost.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
                outStream.flush();
                outStream.close();
                // A ByteArrayOutputStream keeps its buffer after close, so toByteArray still
                // returns the compressed bytes here.
                imgBase64 = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outStream != null) {
                    try {
                        outStream.flush();
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return imgBase64;
    }

    /**
     * 读取图片文件转Base64字符
     */
    public static String readFileAsBase64(String fn) {
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(fn)) return null;
        FileInputStream f = null;
        String image64 = null;
        try {
            f = new FileInputStream(fn);
            byte[] bytes = new byte[f.available()];
            f.read(bytes);
            image64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return image64;
    }

}
