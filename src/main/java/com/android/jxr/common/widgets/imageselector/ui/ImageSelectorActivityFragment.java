/*
 * Runs an image picker page that embeds a grid child fragment and keeps the list of chosen paths
 * up to date as the grid reports picks through the listener callbacks. The list starts from the
 * shared selector config, and each change redraws the count on the right title button. A single
 * pick or camera shot is either returned at once or, when the config asks for cropping, sent to a
 * crop activity whose output path is added when request 1003 comes back. Results go back as a
 * string list under SELECT_RESULT, then the page closes. setupTitleBar depends on bindViews having
 * run first.
 */
package com.android.jxr.common.widgets.imageselector.ui;

import app.util.PathUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.android.jxr.R;
import com.android.jxr.common.widgets.CommonTitleView;
import com.zenvinex.PageFragment;
import com.dorrevio.photoselector.edit.IMGEditActivity;

import app.navigation.Navigator;

import java.io.File;
import java.util.ArrayList;

import photo.SelectorConfig;

import photo.PhotoSelector;

public class ImageSelectorActivityFragment extends PageFragment implements ImageSelectorFragment.ImageSelectorListener {
    public static final String SELECT_RESULT = "select_result";
    /**
     * Replaced in setupTitleBar by the list the config returns, so later callbacks add to and
     * remove from that list.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private SelectorConfig selectorConfig;
    private CommonTitleView titleView;
    /**
     * Where the crop activity was told to write, set by cropImage and read back when request 1003
     * returns.
     */
    private String cropPath;

    /**
     * Shares the source through the app's FileProvider with a read grant, but gives the output as
     * a plain file Uri; the request code 1003 must match the check in onActivityResult.
     */
    private void cropImage(String path, int aspectX, int aspectY, int outputX, int outputY) {
        File file;
        if (PathUtils.hasExternalStorage()) {
            // The config path is joined to the storage root by string concatenation, so it needs
            // its own leading separator: "/pics" gives a directory like ".../0/pics".
            file = new File(Environment.getExternalStorageDirectory() + selectorConfig.getFilePath(), PathUtils.getImageFileName());
        } else {
            file = new File(getContext().getCacheDir(), PathUtils.getImageFileName());
        }
        cropPath = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".uikit.fileprovider", new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // With return-data false, the crop writes the image to EXTRA_OUTPUT instead of putting it
        // in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        Navigator.INSTANCE.startActivity(getContext(), intent, 1003);
    }

    private void finishSelection() {
        close();
    }

    private void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.commonTitleView);
    }

    private void setupTitleBar() {
        titleView.setLeftIcon(R.mipmap.back_icon, view -> onBackClick(view));
        titleView.setTitleText(R.string.photo_title);
        // Loaded before the grid is added and before the count label is built, since both read
        // from it.
        selectorConfig = PhotoSelector.getConfig();
        ImageSelectorFragment fragment = new ImageSelectorFragment();
        fragment.setInitialShow(this);
        // Committed synchronously so the grid fragment is attached before this method returns.
        getChildFragmentManager().beginTransaction().add(R.id.image_grid, fragment, null).commitNowAllowingStateLoss();
        titleView.setRightTextColor(R.color.c_ffc000);
        selectedPaths = selectorConfig.getSelectedImages();
        titleView.getRightTextView().setOnClickListener(view -> onEditClick(view));
        titleView.setLeftText(R.string.cancel);
        titleView.getLeftTextView().setOnClickListener(view -> onCancelClick(view));
        // With preselected images the button shows a count, e.g. 2 chosen of max 9 passes "2" and
        // "9" into complete_num; otherwise it shows "next" and stays disabled until a pick.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            titleView.setRightText(String.format(getContext().getResources().getString(R.string.complete_num), String.valueOf(selectedPaths.size()), String.valueOf(selectorConfig.getMaxCount())), view -> onCompleteClick(view));
            titleView.getRightTextView().setEnabled(true);
        } else {
            titleView.setRightText(R.string.next);
            titleView.getRightTextView().setEnabled(false);
        }
    }

    private void onBackClick(View v) {
        setResult(Activity.RESULT_CANCELED);
        finishSelection();
    }

    private void onEditClick(View v) {
        // Edits only the first selected image, and the editor is told to save back over the same
        // file.
        File file = new File(selectedPaths.get(0));
        Intent intent = new Intent(getContext(), IMGEditActivity.class);
        intent.putExtra("IMAGE_URI", Uri.fromFile(file));
        intent.putExtra("IMAGE_SAVE_PATH", file.getAbsolutePath());
        startActivityForResult(intent, 1);
    }

    private void onCancelClick(View v) {
        close();
    }

    private void onCompleteClick(View v) {
        // Does nothing when the list is empty, so no empty OK result is sent.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            Intent data = new Intent();
            data.putStringArrayListExtra(SELECT_RESULT, selectedPaths);
            setResult(Activity.RESULT_OK, data);
            finishSelection();
        }
    }

    private void updateCompleteText() {
        titleView.setRightText(String.format(getContext().getResources().getString(R.string.complete_num), String.valueOf(selectedPaths.size()), String.valueOf(selectorConfig.getMaxCount())));
    }

    @Override
    public void onSingleImageSelected(String path) {
        // Single-pick path: the chosen image is either cropped first or added and returned right
        // away.
        if (selectorConfig.isCrop()) {
            cropImage(path, selectorConfig.getAspectX(), selectorConfig.getAspectY(), selectorConfig.getOutputX(), selectorConfig.getOutputY());
        } else {
            Intent data = new Intent();
            selectedPaths.add(path);
            data.putStringArrayListExtra(SELECT_RESULT, selectedPaths);
            setResult(Activity.RESULT_OK, data);
            finishSelection();
        }
    }

    @Override
    public void onImageUnselected(String path) {
        // Both branches refresh the count, so an unknown path still redraws the label.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            updateCompleteText();
        } else {
            updateCompleteText();
        }
        // Runs after the count refresh, so an empty list ends with the plain complete label and a
        // disabled button.
        if (selectedPaths.size() == 0) {
            titleView.setRightText(R.string.complete);
            titleView.getRightTextView().setEnabled(false);
        }
    }

    @Override
    public void onImageSelected(String path) {
        // Skipping duplicates keeps the count from rising twice for one image.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        if (selectedPaths.size() > 0) {
            updateCompleteText();
            if (!titleView.getRightTextView().isEnabled()) {
                titleView.getRightTextView().setEnabled(true);
            }
        }
    }

    @Override
    public void onCameraShot(File file) {
        // A null file is ignored and the page stays open.
        if (null != file) {
            if (selectorConfig.isCrop()) {
                cropImage(file.getAbsolutePath(), selectorConfig.getAspectX(), selectorConfig.getAspectY(), selectorConfig.getOutputX(), selectorConfig.getOutputY());
            } else {
                Intent data = new Intent();
                selectedPaths.add(file.getAbsolutePath());
                data.putStringArrayListExtra(SELECT_RESULT, selectedPaths);
                setResult(Activity.RESULT_OK, data);
                finishSelection();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed crop leaves the page open with its list unchanged; super is still
        // called for every request code.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            Intent info = new Intent();
            selectedPaths.add(cropPath);
            info.putStringArrayListExtra(SELECT_RESULT, selectedPaths);
            setResult(Activity.RESULT_OK, info);
            finishSelection();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the root view itself.
        View root = inflater.inflate(R.layout.imageselector_activity, container, false);
        bindViews(root);
        setupTitleBar();
        return root;
    }
}
