/*
 * Builds an editing screen in code that shows one image at a time and applies quarter-turn
 * rotations and text stickers, kept per image index. It writes the result as a JPEG. readImages
 * fills imagePaths from the launching intent before any view exists; onCreate then builds the
 * layout and calls showImage for currentIndex. Rotations and sticker lists live in maps keyed by
 * index, so they survive switching images, and isEdited and saveImage read the same maps.
 * Subclasses override readImages, onCancel and onComplete to change where images come from and
 * what result is returned.
 */
package com.dorrevio.photoselector.edit;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bean.TagBean;
import com.dorrevio.photoselector.edit.view.IMGStickerTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.Logger;
import toast.ToastHelper;

/**
 * 图片编辑：旋转、添加文字标签，完成后把编辑结果保存为图片
 */
public class IMGEditActivity extends AppCompatActivity {
    private static final String TAG = "IMGEditActivity";
    /**
     * Longest side allowed after subsampling in decode. Larger images are halved again and again
     * until both sides fit.
     */
    private static final int MAX_SIZE = 2048;

    // 编辑中的图片地址
    protected final ArrayList<String> imagePaths = new ArrayList<>();
    protected int currentIndex;
    /**
     * Degrees per image index, only ever 0, 90, 180 or 270. An absent key counts as 0.
     */
    private final Map<Integer, Integer> rotations = new HashMap<>();
    /**
     * Holds the sticker views themselves, so returning to an image re-adds the same objects at
     * their last positions.
     */
    private final Map<Integer, List<IMGStickerTextView>> stickers = new HashMap<>();

    protected LinearLayout rootLayout;
    private ImageView imageView;
    private FrameLayout stickerLayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so a subclass can set imagePaths and currentIndex, which
        // showImage uses at the end of this method.
        readImages(getIntent());
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(0xFF000000);

        LinearLayout topBar = new LinearLayout(this);
        topBar.addView(button("取消", v -> onCancel()));
        // A zero-width spacer with weight 1 pushes the complete button to the right edge.
        topBar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(button("完成", v -> onComplete()));
        rootLayout.addView(topBar);

        FrameLayout content = new FrameLayout(this);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerLayer = new FrameLayout(this);
        // The sticker layer exactly overlays the image view in the same frame. saveImage relies on
        // this when it maps sticker positions back to bitmap pixels.
        content.addView(stickerLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the content take all the space between the top bar and the
        // tool row.
        rootLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout tools = new LinearLayout(this);
        tools.setGravity(Gravity.CENTER);
        tools.addView(button("旋转", v -> rotate()));
        tools.addView(button("文字", v -> inputText()));
        rootLayout.addView(tools);
        setContentView(rootLayout);
        showImage(currentIndex);
    }

    /**
     * 读取要编辑的图片：IMAGE_URI 为单张图片
     */
    protected void readImages(Intent intent) {
        Uri uri = intent.getParcelableExtra("IMAGE_URI");
        if (uri != null && uri.getPath() != null) {
            imagePaths.add(uri.getPath());
        }
    }

    /**
     * 编辑前已有的标签
     */
    protected void setStickers(int index, List<IMGStickerTextView> list) {
        // Copies the list, so later changes to the caller's list do not reach this map.
        stickers.put(index, new ArrayList<>(list));
    }

    protected List<IMGStickerTextView> getStickers(int index) {
        List<IMGStickerTextView> list = stickers.get(index);
        // For a missing index this returns a fresh list that is not stored, which is why
        // addSticker puts the list back after adding to it.
        return list == null ? new ArrayList<>() : list;
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(36, 30, 36, 30);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    protected void showImage(int index) {
        // An out-of-range index, including any index when no image was read, leaves the screen
        // unchanged.
        if (index < 0 || index >= imagePaths.size()) {
            return;
        }
        currentIndex = index;
        imageView.setImageBitmap(decode(imagePaths.get(index), rotationOf(index)));
        stickerLayer.removeAllViews();
        for (IMGStickerTextView sticker : getStickers(index)) {
            // A view can have only one parent, and addView throws if the sticker is still attached
            // from an earlier showImage.
            if (sticker.getParent() instanceof ViewGroup) {
                ((ViewGroup) sticker.getParent()).removeView(sticker);
            }
            stickerLayer.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int rotationOf(int index) {
        Integer rotation = rotations.get(index);
        return rotation == null ? 0 : rotation;
    }

    private void rotate() {
        // The angle cycles 0, 90, 180, 270 and back to 0. After four turns the image counts as
        // unedited again unless it has stickers.
        rotations.put(currentIndex, (rotationOf(currentIndex) + 90) % 360);
        showImage(currentIndex);
    }

    private void inputText() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("添加文字")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> addSticker(input.getText().toString()))
                .show();
    }

    private void addSticker(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TagBean bean = new TagBean();
        bean.setName(text);
        // The bean starts a third of the way across and halfway down the layer. Both values are 0
        // if the layer has not been laid out yet.
        bean.setX(stickerLayer.getWidth() / 3f);
        bean.setY(stickerLayer.getHeight() / 2f);
        IMGStickerTextView sticker = new IMGStickerTextView(this);
        sticker.setTagViewText(bean);
        List<IMGStickerTextView> list = getStickers(currentIndex);
        list.add(sticker);
        stickers.put(currentIndex, list);
        stickerLayer.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 图片是否被编辑过
     */
    protected boolean isEdited(int index) {
        return rotationOf(index) != 0 || !getStickers(index).isEmpty();
    }

    /**
     * 把编辑结果(旋转、文字)画到图片上并保存到 outFile
     */
    protected boolean saveImage(int index, File outFile) {
        Bitmap source = decode(imagePaths.get(index), rotationOf(index));
        if (source == null) {
            return false;
        }
        // Canvas can draw only into a mutable bitmap, hence the ARGB_8888 copy.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        List<IMGStickerTextView> list = getStickers(index);
        // Sticker positions are in layer pixels, so stickers are drawn only when the layer has a
        // laid-out size. Otherwise only the rotated image is saved.
        if (!list.isEmpty() && stickerLayer.getWidth() > 0 && stickerLayer.getHeight() > 0) {
            Canvas canvas = new Canvas(result);
            // 图片按 FIT_CENTER 显示在编辑区中的位置
            float fit = Math.min(stickerLayer.getWidth() / (float) result.getWidth(), stickerLayer.getHeight() / (float) result.getHeight());
            // Example: a 1080x1600 layer and a 2000x1000 bitmap give fit = min(0.54, 1.6) = 0.54.
            // The shown rect is then 1080x540, offset 530 down, and scale is about 1.85.
            RectF shown = new RectF(0, 0, result.getWidth() * fit, result.getHeight() * fit);
            shown.offset((stickerLayer.getWidth() - shown.width()) / 2f, (stickerLayer.getHeight() - shown.height()) / 2f);
            float scale = 1f / fit;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFFFFF);
            for (IMGStickerTextView sticker : list) {
                paint.setTextSize(sticker.getTextSize() * scale);
                float x = (sticker.getX() - shown.left) * scale;
                // Layer position minus the shown corner, times scale. In the example above, a
                // sticker at (540, 700) with baseline 40 lands at about (1000, 389) in the bitmap.
                float y = (sticker.getY() + sticker.getBaseline() - shown.top) * scale;
                canvas.drawText(sticker.getText().toString(), x, y, paint);
                // Writes the sticker's current layer position, not the bitmap position, back into
                // its bean.
                if (sticker.getTagBean() instanceof TagBean) {
                    ((TagBean) sticker.getTagBean()).setX(sticker.getX());
                    ((TagBean) sticker.getTagBean()).setY(sticker.getY());
                }
            }
        }
        File parent = outFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // If the folder could not be made, opening the stream throws, and the method logs the
        // error and returns false.
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            // JPEG stores no alpha channel, so the transparency of the ARGB copy is not kept in
            // the file.
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return true;
        } catch (IOException e) {
            Logger.INSTANCE.errorWithTag(TAG, "saveImage failed: " + e);
            return false;
        }
    }

    private Bitmap decode(String path, int rotation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 5000x3000 file needs sample 4, since 2500 is still over 2048 and 1250 is not.
        // The decoded bitmap is about 1250x750.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // A rotation of 90 or 270 swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    protected void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 完成：保存到 IMAGE_SAVE_PATH
     */
    protected void onComplete() {
        String savePath = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        // With no image or no target path, completing behaves like cancelling.
        if (imagePaths.isEmpty() || savePath == null) {
            onCancel();
            return;
        }
        // Always saves index 0, edited or not. If saving fails, a toast shows and the screen stays
        // open.
        if (!saveImage(0, new File(savePath))) {
            ToastHelper.INSTANCE.show(this, "保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("IMAGE_SAVE_PATH", savePath);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onCancel, so a subclass's cancel result is set here as well.
        onCancel();
    }
}
