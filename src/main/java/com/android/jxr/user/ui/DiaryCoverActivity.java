/*
 * Lets the user pick a diary book cover (the default image, the hospital's image or one from the
 * gallery) and then creates the book through DiaryCoverVM. initData copies the bundle values into
 * the view model, and initView wires the three choices and selects the default. onActivityResult
 * adds the picked image as a choice. The finish action either uploads the picked image first or
 * passes the hospital URL or null. The view model then calls onFinish, which hides the loading
 * view and closes the page.
 */
package com.android.jxr.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.ActDiaryCoverBinding;
import com.android.jxr.user.ui.vm.DiaryCoverVM;

import java.io.File;
import java.util.ArrayList;

import app.image.ImageLoader;
import manager.MediaUploader;
import photo.PhotoSelector;

/**
 * 新建日记本第二步：选择封面(默认、医院或自选图片)，上传后创建日记本
 */
public class DiaryCoverActivity extends BaseCommonFragment<ActDiaryCoverBinding, DiaryCoverVM> implements DiaryCoverVM.DiaryCoverNavigator {
    /**
     * Cover choices are stored in the view model as these indices, and REQUEST_COVER matches the
     * picker result in onActivityResult.
     */
    private static final int COVER_DEFAULT = 0;
    private static final int COVER_HOSPITAL = 1;
    private static final int COVER_USER = 2;
    private static final int REQUEST_COVER = 301;

    /**
     * Read from the arguments; a null or empty value hides the hospital option.
     */
    private String hospitalUrl;
    /**
     * Local file path of the picked image; it stays null until the picker returns one.
     */
    private String userCoverPath;

    @Override
    public int getLayoutId() {
        return R.layout.act_diary_cover;
    }

    @Override
    public DiaryCoverVM createViewModel() {
        return new DiaryCoverVM(getContext(), this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, nothing is copied into the view model and the hospital option keeps
        // its layout default.
        if (bundle == null) {
            return;
        }
        // 参数顺序与 AddDiaryBookBody 一致：确诊日期、封面、名称、医院、简介
        viewModel.setDiaryId(bundle.getString("data"));
        viewModel.setDiaryTitle(bundle.getString("diaryName"));
        viewModel.setDiaryDescription(bundle.getString("hospitalId"));
        viewModel.setDiaryCategory(bundle.getString("etSynopsis"));
        hospitalUrl = bundle.getString("hospitalUrl");
        binding.hospitalLayout.setVisibility(TextUtils.isEmpty(hospitalUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.coverHospitalImage, hospitalUrl);
    }

    @Override
    public void initView() {
        showTitleBar();
        getTitleBar().setTitleText(R.string.diary_cover);
        getTitleBar().setRightText(R.string.complete, v -> createDiaryBook());
        binding.coverDefaultImage.setImageResource(R.drawable.default_placeholder);
        binding.defaultLayout.setOnClickListener(v -> selectCover(COVER_DEFAULT));
        binding.hospitalLayout.setOnClickListener(v -> selectCover(COVER_HOSPITAL));
        // Opens the picker for at most one image with nothing preselected; the result comes back
        // with request code 301.
        binding.coverLayout.setOnClickListener(v -> PhotoSelector.pickImages(getContext(), new ArrayList<>(), 1, REQUEST_COVER, false));
        // Marks the default cover, so finishing without a choice still has a selection.
        selectCover(COVER_DEFAULT);
    }

    private void selectCover(int index) {
        viewModel.setCoverIndex(index);
        String selected = getStringRes(R.string.diary_cover_selected);
        // Only the chosen option shows the selected label; the other two are cleared.
        binding.statusDefaultText.setText(index == COVER_DEFAULT ? selected : "");
        binding.statusHospitalText.setText(index == COVER_HOSPITAL ? selected : "");
        binding.statusUserText.setText(index == COVER_USER ? selected : "");
    }

    private void createDiaryBook() {
        showLoading();
        int index = viewModel.getCoverIndex();
        // selectCover(COVER_USER) is only reached after a picked path is stored, so choosing the
        // user cover takes this upload branch.
        if (index == COVER_USER && userCoverPath != null) {
            // 自选封面先上传，得到地址后创建
            viewModel.setEncryptedImageUrl(MediaUploader.getInstance().uploadImage(userCoverPath));
            viewModel.decryptCoverImage();
        } else {
            // The default cover sends a null URL; the hospital cover sends the URL from the
            // arguments.
            viewModel.setCoverImageUrl(index == COVER_HOSPITAL ? hospitalUrl : null);
            viewModel.insertDiary();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty picker result leaves the current cover choice unchanged.
        if (requestCode == REQUEST_COVER && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first returned path is used, since the picker was limited to one image.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                userCoverPath = paths.get(0);
                ImageLoader.INSTANCE.loadFile(binding.coverUserImage, new File(userCoverPath));
                selectCover(COVER_USER);
            }
        }
    }

    @Override
    public void onFinish() {
        // Ends the loading view that createDiaryBook started.
        hideLoading();
        close();
    }
}
