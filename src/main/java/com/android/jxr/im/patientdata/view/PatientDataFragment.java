/*
 * Edits a patient's archive. initData fills the form from an archive passed in the arguments, or
 * starts a blank one, and loads the meal, doctor, stage, programme and illness option lists in the
 * background. Pickers, an illness window, two remark fields and an image grid write the user's
 * choices into archiveBody, imagePaths, selectedImagePaths and deletedImageUrls. After each edit,
 * viewModel.checkChanged receives archiveInfo, archiveBody, the illnessChanged and dataChanged
 * flags, and the save button view. Saving uploads the locally chosen images, then sends an update
 * or a new-archive request, then updates the remark name and closes the page.
 */
package com.android.jxr.im.patientdata.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.common.window.MoreFuncWindow;
import com.android.jxr.databinding.PatientDataBinding;
import com.android.jxr.im.patientdata.adapter.UploadImageAdapter;
import com.android.jxr.im.patientdata.bean.ShowArchiveBody;
import com.android.jxr.im.patientdata.callback.DeleteImageEvent;
import com.android.jxr.im.patientdata.viewmodel.PatientDataVm;
import com.android.jxr.im.patientdata.window.DiseaseChooseWindow;
import com.android.jxr.message.window.HintDoubleClickWindow;
import com.bean.Entity;
import com.bean.body.ItemBody;
import com.bean.body.NewArchiveBody;
import com.bean.body.UpdateArchiveBody;
import com.event.OnMsgEvent;
import com.network.callback.BaseCallBack;
import app.util.ClickDebouncer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.IOException;
import java.util.ArrayList;

import event.RxBus;

import manager.MediaUploader;

import app.image.Logger;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

import io.reactivex.disposables.Disposable;

import app.ui.PhotoHelper;

import listener.UploadImageListener;

import app.manager.ImManager;

import model.ImageFolder;

import model.ImageItem;

import com.dorrevio.photoselector.ImageSelectorForCircleActivity;
import photo.PhotoSelector;

/**
 * 患者档案编辑页
 */
public class PatientDataFragment extends BaseCommonFragment<PatientDataBinding, PatientDataVm> implements View.OnClickListener, UploadImageListener {
    private static final String TAG = "PatientDataFragment";
    /**
     * Holds the editor's current values as display names, not ids. uploadData turns them into ids
     * through viewModel.getIdByName, and checkChanged compares this object with archiveInfo.
     */
    private final NewArchiveBody archiveBody = new NewArchiveBody(); // 上传新档案用
    /**
     * Never null once initData has run, because it is replaced by an empty ShowArchiveBody when no
     * archive argument is passed.
     */
    private ShowArchiveBody archiveInfo; // 档案信息
    /**
     * Created once in initListener and disposed in onDestroy. Each DeleteImageEvent it receives is
     * routed to onImageDeleted.
     */
    private Disposable deleteImageSubscription; // 删除照片
    /**
     * Holds local paths only, at most 9. It is handed to PhotoSelector.pickImages as the already
     * chosen set, its size decides whether the add-image placeholder is shown, and uploadData
     * uploads each of its entries.
     */
    private final ArrayList<String> selectedImagePaths = new ArrayList<>();  // 用户真实选择的图片地址,用户用于照片筛选时防止重复选择
    /**
     * Each entry comes from viewModel.getDeleteImage for a removed http image. The list is sent
     * only in the update request, as deleteImgs.
     */
    private final ArrayList<String> deletedImageUrls = new ArrayList<>();  // 用户真实删除的图片地址，用于刷新档案的时候删除图片
    /**
     * Indexes into illnessNames. The same list instance is passed to DiseaseChooseWindow.show and
     * is read again in its onConfirm.
     */
    private final ArrayList<Integer> selectedIllnessIndexes = new ArrayList<>();   // 用户选择的疾病下标
    /**
     * Produced by splitting the archive's illness string on "、". It is used only to seed
     * selectedIllnessIndexes once the option lists arrive.
     */
    private String[] illnessClassifyNames; // 档案中已选择的疾病，不随新添加的疾病改变
    /**
     * Rebuilt on every click of an option row, so each picker shows the list for the row that was
     * tapped.
     */
    private OptionsPickerView<String> optionsPicker; // 疾病以外的选项选择器
    /**
     * -1 means no downward scroll is pending. Otherwise it holds the time of the first scroll,
     * used by onScrollChanged.
     */
    private long lastScrollTime = -1L; // 滚动的时间，用于滚动时关闭键盘
    private UploadImageAdapter imageAdapter; // 图片显示器
    /**
     * Created in initView with an empty-string placeholder at index 0, which is the add-image
     * cell. The adapter keeps this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths; // 图片地址，包含http地址和本地地址
    /**
     * Set in the illness window's onConfirm and passed unchanged to every checkChanged call.
     */
    private boolean illnessChanged;  // 是否改变了疾病信息
    /**
     * Recomputed after every image add or delete, using the same three-part test each time.
     */
    private boolean dataChanged;  // 是否改变了图片
    /**
     * This list and the four below start empty in initData and are filled by fillOptionLists.
     * illnessNames keeps the server's order, so an index into it also indexes
     * itemBody.getIllnessClassifys().
     */
    private ArrayList<String> setMealNames; // 套餐名称列表
    private ArrayList<String> attendingDoctorNames; // 医生名称列表
    private ArrayList<String> treatmentStageNames; // 阶段名称列表
    private ArrayList<String> treatmentOptionNames; // 疗程名称列表
    private ArrayList<String> illnessNames; // 所有疾病名称列表
    /**
     * Null until getItems2 succeeds. uploadData refuses to save while it is still null.
     */
    private ItemBody itemBody; // 所有数据条目模型

    /**
     * API 23 is required because initListener registers a View.OnScrollChangeListener, which was
     * added in that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initGlobalParams() {
        Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams");
        showTitleBar();
        getTitleBar().setTitleText(getString(R.string.edit_patient_data));
        getTitleBar().setRightText(getString(R.string.save), this);
        getTitleBar().getRightTextView().setTextColorRes(R.color.gray_text_2);
        // The save button starts grey and unclickable. Its view is then handed to
        // viewModel.checkChanged after each edit.
        getTitleBar().getRightTextView().setClickable(false);
        initListener();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Logger.INSTANCE.infoWithTag(TAG, "initData");
        treatmentOptionNames = new ArrayList<>();
        treatmentStageNames = new ArrayList<>();
        setMealNames = new ArrayList<>();
        attendingDoctorNames = new ArrayList<>();
        illnessNames = new ArrayList<>();
        // getArguments() must be non-null here, although the userId it returns may be null.
        String userId = getArguments().getString("userId");
        archiveInfo = (ShowArchiveBody) getArguments().getSerializable("mShowArchiveBody");
        if (archiveInfo != null) {
            // 有档案信息，则显示，否则新建档案
            archiveInfo.getArchivesImgs();
            // Server images are inserted from index 1 so the placeholder stays first. This depends
            // on initView having already created imagePaths with its "" entry. For example, the
            // placeholder plus 3 archive images gives a size of 4.
            imagePaths.addAll(1, viewModel.getImageUrls(archiveInfo.getArchivesImgs()));
            Logger.INSTANCE.infoWithTag(TAG, "initData mImageListSize: " + imagePaths.size());
            // 显示已有档案信息
            if (archiveInfo.getSetMeal() != null) {
                // Each field is copied into archiveBody as a name, so a save without edits sends
                // the existing values.
                binding.priceInfo.setContent(archiveInfo.getSetMeal().getName());
                archiveBody.setSetMeal(archiveInfo.getSetMeal().getName());
            }
            String illness = archiveInfo.getIllnessClassifys();
            if (illness != null) {
                binding.diseaseInfo.setContent(illness);
                // Splits on the same separator that onConfirm later joins with. For example, "A、B"
                // becomes ["A","B"].
                illnessClassifyNames = illness.split("、");
            }
            if (archiveInfo.getAttendingDoctoattendingDoctor() != null) {
                binding.doctorInfo.setContent(archiveInfo.getAttendingDoctoattendingDoctor().getName());
                archiveBody.setAttendingDoctoattendingDoctor(archiveInfo.getAttendingDoctoattendingDoctor().getName());
            }
            if (archiveInfo.getTreatmentOptions() != null) {
                binding.programmeInfo.setContent(archiveInfo.getTreatmentOptions().getName());
                archiveBody.setTreatmentOptions(archiveInfo.getTreatmentOptions().getName());
            }
            if (archiveInfo.getTreatmentStage() != null) {
                binding.stageInfo.setContent(archiveInfo.getTreatmentStage().getName());
                archiveBody.setTreatmentStage(archiveInfo.getTreatmentStage().getName());
            }
            // The remarks are stored before setText. If the watchers are already attached, their
            // equality check sees the same text and returns early.
            archiveBody.setRemark(archiveInfo.getRemark());
            archiveBody.setUserRemark(archiveInfo.getUserRemark());
            if (archiveInfo.getRemark() != null) {
                binding.etRemarkOther.setText(archiveInfo.getRemark());
                // The counter shows the character count, for example 5 for a five-character
                // remark.
                binding.tvInputNum2.setText(String.valueOf(archiveInfo.getRemark().length()));
            }
            if (archiveInfo.getUserRemark() != null) {
                binding.etRemarkName.setText(archiveInfo.getUserRemark());
                binding.tvInputNum.setText(String.valueOf(archiveInfo.getUserRemark().length()));
            }
        } else {
            // A blank archive stands in for a new patient, so later code can read archiveInfo
            // without a null check.
            archiveInfo = new ShowArchiveBody();
        }
        Logger.INSTANCE.infoWithTag(TAG, "initData userId: " + userId);
        archiveBody.setUserId(userId);
        // 取套餐信息、疾病信息等
        viewModel.getItems2(new BaseCallBack<ItemBody>() {
            @Override
            public void success(ItemBody body) {
                if (body == null) {
                    Logger.INSTANCE.warnWithTag(TAG, "initData itemBody is null!");
                    return;
                }
                // 所有的待选项
                itemBody = body;
                // 将数据填充到选项里去
                fillOptionLists(itemBody);
                // Seeding happens only if the user has not chosen illnesses yet. Names missing
                // from the current list are dropped: the archive value "A、C" with illnessNames
                // [A,B] gives indexes [0].
                if (illnessClassifyNames != null && selectedIllnessIndexes.size() == 0) {
                    // 先将档案信息的疾病名称转为下标
                    for (String name : illnessClassifyNames) {
                        if (illnessNames.contains(name)) {
                            selectedIllnessIndexes.add(illnessNames.indexOf(name));
                        }
                    }
                }
            }

            @Override
            public void failed(@NotNull String message) {
                // On failure only a toast is shown, and the option lists stay empty.
                ToastHelper.INSTANCE.show(message);
            }
        });
    }

    /**
     * 显示档案基本信息编辑框
     *
     * @param choice 选项选择器名称
     * @param type   选项类型
     * @param list   选项列表
     */
    private void showOptionPicker(String choice, final int type, final ArrayList<String> list) {
        // A new picker is built on each call with selection index 0. The lambda captures type and
        // list, so onOptionSelected indexes the same list that was shown.
        optionsPicker = new OptionsPickerBuilder(getContext(), (options1, option2, options3, view) -> {
            onOptionSelected(type, list, options1, option2, options3, view);
        }).setDecorView(binding.rootLayout).setTitleText(choice).setTitleSize(20).setTitleColor(getResources().getColor(R.color.black)).setCancelText(getString(R.string.cp_cancel)).setCancelColor(getResources().getColor(R.color.black)).setSubmitText(getString(R.string.confirm)).setSubmitColor(getResources().getColor(R.color.black)).setContentTextSize(20).setTextColorCenter(getResources().getColor(R.color.black)).setLineSpacingMultiplier(1.8f).setDividerColor(getResources().getColor(R.color.gray)).setSelectOptions(0).build();
        optionsPicker.setPicker(list);
    }

    @SuppressLint("AutoDispose")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initListener() {
        Logger.INSTANCE.infoWithTag(TAG, "initListener");
        binding.priceInfo.setOnClickListener(this);
        binding.diseaseInfo.setOnClickListener(this);
        binding.doctorInfo.setOnClickListener(this);
        binding.programmeInfo.setOnClickListener(this);
        binding.stageInfo.setOnClickListener(this);
        binding.etRemarkOther.setOnClickListener(this);
        binding.deleteView.setOnClickListener(this);
        getTitleBar().setLeftIconListener(this);
        // 删除图片
        if (deleteImageSubscription == null) {
            // The null check keeps a second initListener call from subscribing twice.
            deleteImageSubscription = RxBus.Companion.getInstance().toObservable(DeleteImageEvent.class).subscribe(this::onImageDeleted);
        }
        binding.etRemarkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When text is set to the stored value, for example during initData, the watcher
                // skips the counter update and the change check.
                if (s.toString().equals(archiveBody.getUserRemark())) {
                    return;
                }
                binding.tvInputNum.setText(String.valueOf(s.length()));
                archiveBody.setUserRemark(s.toString());
                // checkChanged reads the current illnessChanged and dataChanged values, so remark
                // edits are judged together with image and illness edits.
                viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
                // The clear icon shows only while the remark name has text. Clearing it through
                // deleteView runs this watcher again and hides the icon.
                if (s.toString().length() != 0) {
                    binding.deleteView.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteView.setVisibility(View.GONE);
                }
            }
        });
        binding.etRemarkOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same early return as above, this time for the other remark.
                if (s.toString().equals(archiveBody.getRemark())) {
                    return;
                }
                binding.tvInputNum2.setText(String.valueOf(s.length()));
                archiveBody.setRemark(s.toString());
                viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
            }
        });
        // When the keyboard opens while the other-remark field has focus, frameLayout is shown as
        // extra space and the layout scrolls after 200 ms. Hiding the keyboard hides that space
        // again.
        new PhotoHelper().attach(getActivity(), getActivity(), new PhotoHelper.KeyboardListener() {
            private void scrollDown() {
                // Scrolls to an absolute y of 300 px, not by an offset.
                binding.scrollLayout.scrollTo(0, 300);
            }

            @Override
            public void onKeyboardShow(int height) {
                if (binding.etRemarkOther.hasFocus()) {
                    binding.frameLayout.setVisibility(View.VISIBLE);
                    // 延时滚动布局
                    binding.frameLayout.postDelayed(() -> scrollDown(), 200);
                }
            }

            @Override
            public void onKeyboardHide() {
                binding.frameLayout.setVisibility(View.GONE);
            }
        });
        // 滚动时关闭键盘
        binding.scrollLayout.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * 初始化界面布局
     */
    @Override
    public void initView() {
        Logger.INSTANCE.infoWithTag(TAG, "initView");
        binding.priceInfo.setTitle(getString(R.string.price_info));
        binding.diseaseInfo.setTitle(getString(R.string.disease_info));
        binding.doctorInfo.setTitle(getString(R.string.doctor_info));
        binding.programmeInfo.setTitle(getString(R.string.programme_info));
        binding.stageInfo.setTitle(getString(R.string.stage_info));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnablePureScrollMode(true);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.photoRv.setLayoutManager(new CommonLayoutManager(getContext()));
        // 使用表格布局
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.photoRv.setLayoutManager(mGridLayoutManager);
        // RecyclerView渲染
        imagePaths = new ArrayList<>();
        imagePaths.add("");
        // The adapter receives this list itself, not a copy, and calls back onAddImageClick
        // through this listener.
        imageAdapter = new UploadImageAdapter(imagePaths, this, getContext());
        binding.photoRv.setAdapter(imageAdapter);
        // 动画效果
        binding.photoRv.setItemAnimator(new DefaultItemAnimator());
        // 性能优化
        binding.photoRv.setHasFixedSize(true);
        // Turning off nested scrolling lets the grid scroll with scrollLayout instead of on its
        // own.
        binding.photoRv.setNestedScrollingEnabled(false);
    }

    /**
     * 添加图片
     */
    @Override
    public void onAddImageClick() {
        Logger.INSTANCE.infoWithTag(TAG, "onFirstItemClick");
        showMoreFuncWindow();
    }

    @Override
    public PatientDataVm createViewModel() {
        return new PatientDataVm(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.patient_data;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled result also skips the finish check below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSelectorForCircleActivity.REQUEST_CODE:
                // These two request codes are only logged.
                case 273:
                    Logger.INSTANCE.errorWithTag(TAG, "" + requestCode);
                    break;
                // After a camera shot, the image folders are reloaded and onImageFolderChosen
                // takes the first image of the first folder.
                case PhotoSelector.REQUEST_CAMERA: {
                    Logger.INSTANCE.infoWithTag(TAG, "loadImageForSDCard");
                    PhotoSelector.loadFolders(getContext(), this::onFoldersLoaded);
                    break;
                }
                // 1012 is the request code that showMoreFuncWindow passes to pickImages.
                case 1012:
                    if (data == null) {
                        break;
                    }
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    if (pathList == null) {
                        Logger.INSTANCE.errorWithTag(TAG, "onActivityResult pathList is null!");
                        // This return skips the finish check at the end of the method.
                        return;
                    }
                    viewModel.addImagePaths(pathList, imagePaths);
                    // Counts the images without the placeholder. For example, ["",a,b] gives 2 and
                    // [a,b] gives 2.
                    int imageLastCount = 0;
                    if (imagePaths != null && imagePaths.size() != 0) {
                        if (imagePaths.get(0).equals("")) {
                            imageLastCount = imagePaths.size() - 1;
                        } else {
                            imageLastCount = imagePaths.size();
                        }
                    }
                    // Images count as changed if any server image was deleted, if the count
                    // differs from the archive's original count, or if archiveBody already holds
                    // uploaded names.
                    dataChanged = (deletedImageUrls.size() != 0 || imageLastCount != archiveInfo.getArchivesImgs().size() || archiveBody.getArchivesImgs().size() != 0);
                    viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
                    imageAdapter.notifyDataSetChanged();
                    // New paths are merged into selectedImagePaths without duplicates, keeping its
                    // size in line with the 9-image limit.
                    for (String imagePath : pathList) {
                        if (!selectedImagePaths.contains(imagePath)) {
                            selectedImagePaths.add(imagePath);
                        }
                    }
                    // 已选满9张时去除添加图片的占位
                    if (imagePaths.get(0).equals("") && selectedImagePaths.size() == 9) {
                        imagePaths.remove(0);
                    }
            }
            // A true "finish" extra closes the page for any request code that reaches this point.
            if (data != null && data.getBooleanExtra("finish", false)) {
                close();
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.diseaseInfo.getId()) {
            // 选择疾病
            Logger.INSTANCE.infoWithTag(TAG, "onClick diseaseInfo");
            // The window receives the names and the shared index list, and onConfirm builds the
            // display text from those indexes.
            DiseaseChooseWindow.Companion.show(getContext(), new DiseaseChooseWindow.DiseaseChooseListener() {

                @Override
                public void onDismiss() {
                }

                @Override
                public void onConfirm() {
                    // 疾病的名称列表
                    StringBuilder name = new StringBuilder();
                    // Joins names in index order. For example, indexes [2,0] over [A,B,C] give
                    // "C、A".
                    for (int i = 0; i < selectedIllnessIndexes.size(); i++) {
                        name.append(illnessNames.get(selectedIllnessIndexes.get(i)));
                        if (i < selectedIllnessIndexes.size() - 1) {
                            name.append("、");
                        }
                    }
                    // This is a plain string comparison, so the same illnesses in another order
                    // count as a change: "A、C" against "C、A" is true.
                    illnessChanged = archiveInfo.getIllnessClassifys() == null || !archiveInfo.getIllnessClassifys().equals(name.toString());
                    viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
                    // 设置档案的疾病内容
                    binding.diseaseInfo.setContent(name.toString());
                    // If itemBody is still null, null is passed as the illness list.
                    archiveBody.setIllnessClassifys(viewModel.toIllnessClassifys(selectedIllnessIndexes, itemBody == null ? null : itemBody.getIllnessClassifys()));
                }
            }, illnessNames, selectedIllnessIndexes);
        } else if (v.getId() == binding.priceInfo.getId()) {
            // 选择套餐
            hideKeyboard();
            // The type codes 0 to 3 here match the cases in onOptionSelected.
            showOptionPicker(getString(R.string.price_info), 0, setMealNames);
            optionsPicker.show();
        } else if (v.getId() == binding.doctorInfo.getId()) {
            // 选择医生
            hideKeyboard();
            showOptionPicker(getString(R.string.doctor_info), 1, attendingDoctorNames);
            optionsPicker.show();
        } else if (v.getId() == binding.stageInfo.getId()) {
            // 选择阶段
            hideKeyboard();
            showOptionPicker(getString(R.string.stage_info), 2, treatmentStageNames);
            optionsPicker.show();
        } else if (v.getId() == binding.programmeInfo.getId()) {
            // 选择疗程
            hideKeyboard();
            showOptionPicker(getString(R.string.programme_info), 3, treatmentOptionNames);
            optionsPicker.show();
        } else if (v.getId() == getTitleBar().getRightTextView().getId()) {
            // 保存档案
            if (!ClickDebouncer.isFastClick(getTitleBar().getRightTextView(), 5000)) {
                Logger.INSTANCE.infoWithTag(TAG, "onClick save");
                hideKeyboard();
                // 上传图片、档案信息
                uploadData();
            }
        } else if (v.getId() == R.id.title_back_icon) {
            // checkChanged also returns whether anything changed. If so, the save-tips window is
            // shown with close as its callback. Otherwise the page closes at once.
            if (viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged)) {
                HintDoubleClickWindow.Companion.show(getContext(), getString(R.string.save_tips_title), getString(R.string.save_tips_confirm), getString(R.string.save_tips_cancel), true, this::close);
            } else {
                close();
            }
        } else if (v.getId() == binding.deleteView.getId()) {
            // 删除备注名
            binding.etRemarkName.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the DeleteImageEvent subscription made in initListener.
        RxBus.Companion.getInstance().disposeOne(deleteImageSubscription);
    }

    private void onImageDeleted(DeleteImageEvent modelEvent) throws Exception {
        // The position indexes imagePaths, placeholder included, so it must match the list the
        // adapter showed.
        int position = modelEvent.getImagePosition();
        Logger.INSTANCE.infoWithTag(TAG, "initListener position: " + position + ", mImageList: " + imagePaths.size());
        if (imagePaths == null || imageAdapter == null) {
            return;
        }
        // An http path is a server image: its archive record is found by getDeleteImage and queued
        // for deletion. Any other path is a local pick, so it is dropped from selectedImagePaths.
        if (imagePaths.get(position).contains("http") && archiveInfo != null) {
            deletedImageUrls.add(viewModel.getDeleteImage(imagePaths.get(position), archiveInfo.getArchivesImgs()));
        } else {
            selectedImagePaths.remove(imagePaths.get(position));
        }
        imagePaths.remove(position);
        // 如果第一条不为空，且已选的图片少于9张，说明是删除了从相册得到的图片，则显示添加图片的view
        if (!imagePaths.get(0).equals("") && selectedImagePaths.size() < 9) {
            imagePaths.add(0, "");
        }
        int imageLastCount = 0;
        if (imagePaths != null && imagePaths.size() != 0) {
            if (imagePaths.get(0).equals("")) {
                imageLastCount = imagePaths.size() - 1;
            } else {
                imageLastCount = imagePaths.size();
            }
        }
        // The same three-part test as in onActivityResult, run after the removal.
        dataChanged = deletedImageUrls.size() != 0 || imageLastCount != archiveInfo.getArchivesImgs().size() || archiveBody.getArchivesImgs().size() != 0;
        viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 滚动布局的滚动变化监听，用于关闭键盘
     **/
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only downward scrolls (scrollY rising) are handled, and only while the keyboard spacer
        // is visible.
        if (scrollY > oldScrollY) {
            Logger.INSTANCE.infoWithTag(TAG, "initListener OnScrollChangeListener scrollY: " + scrollY + ", oldScrollY: " + oldScrollY);
            if (binding.frameLayout.getVisibility() == View.VISIBLE) {
                // The first scroll only records the time. A second scroll within 1000 ms hides the
                // keyboard. For example, t=0 is stored and t=400 gives 400 ≤ 1000, so the keyboard
                // hides. At t=1500 the time is reset and the next scroll starts over.
                if (lastScrollTime == -1) {
                    lastScrollTime = System.currentTimeMillis();
                    return;
                } else {
                    long curTime = System.currentTimeMillis();
                    if (curTime - lastScrollTime > 1000) {
                        // 不是连着尝试滚动
                        lastScrollTime = -1;
                        return;
                    }
                }
                hideKeyboard();
                binding.frameLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onImageFolderChosen(ArrayList<ImageFolder> imageFolders) {
        // Needs at least one folder whose first entry holds at least one image. Any other case
        // shows the add-image failure toast.
        if (imageFolders != null && !imageFolders.isEmpty() && imageFolders.get(0).getImages() != null && imageFolders.get(0).getImages().size() > 0) {
            // 获取到图片,刷新列表
            ImageItem imageItem = imageFolders.get(0).getImages().get(0);
            // The photo goes right after the placeholder. It is added to the front of
            // selectedImagePaths only if not already there.
            imagePaths.add(1, imageItem.getPath());
            if (!selectedImagePaths.contains(imageItem.getPath())) {
                selectedImagePaths.add(0, imageItem.getPath());
            }
            // The placeholder is removed once the ninth local image is added, as in
            // onActivityResult.
            if (imagePaths.get(0).equals("") && selectedImagePaths.size() == 9) {
                imagePaths.remove(0);
            }
            int imageLastCount = 0;
            if (imagePaths != null && imagePaths.size() != 0) {
                if (imagePaths.get(0).equals("")) {
                    imageLastCount = imagePaths.size() - 1;
                } else {
                    imageLastCount = imagePaths.size();
                }
            }
            // Recomputed with the same rule as the other image paths, then the save button is
            // re-evaluated.
            dataChanged = (deletedImageUrls.size() != 0 || imageLastCount != archiveInfo.getArchivesImgs().size() || archiveBody.getArchivesImgs().size() != 0);
            viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
            imageAdapter.notifyDataSetChanged();
        } else {
            // 获取失败，提示拍照失败
            ToastHelper.INSTANCE.showRes(getContext(), R.string.selector_add_hint);
        }
    }

    private void launchCamera() {
        // Needs camera and both storage permissions. The result arrives in onActivityResult with
        // PhotoSelector.REQUEST_CAMERA.
        if (checkPermissions(R.string.permission_29, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 权限通过
            try {
                // cameraIntent can throw IOException. That error and a missing camera activity are
                // both only logged.
                startActivityForResult(PhotoSelector.cameraIntent(getContext()), PhotoSelector.REQUEST_CAMERA);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                Log.e("PhotoPickerFragment", "No Activity Found to handle Intent", e);
            }
        }
    }

    /**
     * Only options1 is read, because each picker is built with a single column. An unknown type
     * changes nothing but still runs checkChanged.
     */
    private void onOptionSelected(int type, ArrayList list, int options1, int option2, int options3, View v) {
        switch (type) {
            case 0:
                // 选择套餐
                binding.priceInfo.setContent((String) list.get(options1));
                archiveBody.setSetMeal((String) list.get(options1));
                break;
            case 1:
                // 选择医生
                binding.doctorInfo.setContent((String) list.get(options1));
                archiveBody.setAttendingDoctoattendingDoctor((String) list.get(options1));
                break;
            case 2:
                // 选择阶段
                binding.stageInfo.setContent((String) list.get(options1));
                archiveBody.setTreatmentStage((String) list.get(options1));
                break;
            case 3:
                // 选择疗程
                binding.programmeInfo.setContent((String) list.get(options1));
                archiveBody.setTreatmentOptions((String) list.get(options1));
                break;
            default:
                break;
        }
        viewModel.checkChanged(archiveInfo, archiveBody, getTitleBar().getRightTextView(), illnessChanged, dataChanged);
    }

    /**
     * 将条目选项转为每个选项对应的条目名称列表
     */
    private void fillOptionLists(ItemBody itemBody) {
        // Items are appended without clearing the lists first, and each list keeps the server's
        // order.
        if (itemBody.getAttendingDoctoattendingDoctors() != null) {
            for (ItemBody.CommData doctor : itemBody.getAttendingDoctoattendingDoctors()) {
                // 获取所有医生信息
                attendingDoctorNames.add(doctor.getName());
            }
        }
        if (itemBody.getSetMeals() != null) {
            for (ItemBody.CommData mealInfo : itemBody.getSetMeals()) {
                // 获取所有套餐信息
                setMealNames.add(mealInfo.getName());
            }
        }
        if (itemBody.getTreatmentOptions() != null) {
            for (ItemBody.CommData programmeInfo : itemBody.getTreatmentOptions()) {
                // 获取所有疗程信息
                treatmentOptionNames.add(programmeInfo.getName());
            }
        }
        if (itemBody.getTreatmentStages() != null) {
            for (ItemBody.CommData stageInfo : itemBody.getTreatmentStages()) {
                // 获取所有阶段信息
                treatmentStageNames.add(stageInfo.getName());
            }
        }
        // illnessNames index i names itemBody.getIllnessClassifys() entry i. toIllnessClassifys
        // relies on this when it maps selectedIllnessIndexes back.
        if (itemBody.getIllnessClassifys() != null) {
            for (ItemBody.IllnessClassifys illness : itemBody.getIllnessClassifys()) {
                illnessNames.add(illness.getIllnessName());
            }
        }
    }

    /**
     * 更多功能选择菜单
     */
    private void showMoreFuncWindow() {
        // Shows two entries, album first and camera second, with each label passed under the
        // "name" key.
        MoreFuncWindow.show(getContext(), new MoreFuncWindow.FuncItem[]{new MoreFuncWindow.FuncItem() {
            @Override
            public void onSelect() {
                if (checkStoragePermission(R.string.permission_28)) {
                    // Opens the picker only after storage permission, with the current local picks
                    // preselected, a limit of 9 and request code 1012.
                    PhotoSelector.pickImages(getContext(), selectedImagePaths, 9, 1012, false);
                }
            }

            @Override
            public Bundle getOptions() {
                Bundle bundle = new Bundle();
                bundle.putString("name", getStringRes(R.string.choose_from_album));
                return bundle;
            }
        }, new MoreFuncWindow.FuncItem() {
            @Override
            public void onSelect() {
                launchCamera();
            }

            @Override
            public Bundle getOptions() {
                Bundle bundle = new Bundle();
                bundle.putString("name", getStringRes(R.string.take_photo));
                return bundle;
            }
        }}).show();
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        Logger.INSTANCE.infoWithTag(TAG, "uploadData imageCount: " + imagePaths.size());
        // Without the option lists, names cannot be mapped to ids, so the save is dropped.
        if (itemBody == null) {
            Logger.INSTANCE.warnWithTag(TAG, "uploadData itemBody is null!");
            return;
        }
        // The loading view is shown only for more than one local image, while both failure
        // callbacks call hideLoading regardless.
        if (selectedImagePaths.size() > 1) {
            Logger.INSTANCE.infoWithTag(TAG, "uploadData showLoading");
            showLoading();
        }
        // 处理已选图片
        ArrayList<String> fileNames = new ArrayList<>();
        // Each local path goes through MediaUploader.uploadImage, and its returned name is
        // collected. Server http images are not in this list, so they are not re-sent.
        for (Object object : selectedImagePaths) {
            if (object instanceof String) {
                fileNames.add(MediaUploader.Companion.getInstance().uploadImage((String) object));
            }
        }
        archiveBody.setArchivesImgs(fileNames);
        // Null remarks are sent as empty strings.
        if (archiveBody.getUserRemark() == null) {
            archiveBody.setUserRemark("");
        }
        if (archiveBody.getRemark() == null) {
            archiveBody.setRemark("");
        }
        // 更新档案
        if (archiveInfo != null && (archiveInfo.getWhetherThereIsArchives() == null || archiveInfo.getWhetherThereIsArchives() != 0) && archiveInfo.getId() != null && !archiveInfo.getId().equals("")) {
            UpdateArchiveBody updateArchiveBody = new UpdateArchiveBody();
            updateArchiveBody.setUserId(archiveBody.getUserId());
            updateArchiveBody.setId(archiveInfo.getId());
            // Display names are turned into ids by looking them up in the matching itemBody list.
            updateArchiveBody.setAttendingDoctoattendingDoctor(viewModel.getIdByName(itemBody.getAttendingDoctoattendingDoctors(), archiveBody.getAttendingDoctoattendingDoctor()));
            updateArchiveBody.setRemark(archiveBody.getRemark());
            updateArchiveBody.setSetMeal(viewModel.getIdByName(itemBody.getSetMeals(), archiveBody.getSetMeal()));
            updateArchiveBody.setTreatmentOptions(viewModel.getIdByName(itemBody.getTreatmentOptions(), archiveBody.getTreatmentOptions()));
            updateArchiveBody.setTreatmentStage(viewModel.getIdByName(itemBody.getTreatmentStages(), archiveBody.getTreatmentStage()));
            updateArchiveBody.setUserRemark(archiveBody.getUserRemark());
            updateArchiveBody.setIllnessClassifys(viewModel.toIllnessClassifys(selectedIllnessIndexes, itemBody.getIllnessClassifys()));
            // Only the update request carries deleted images. The create request has no field for
            // them.
            updateArchiveBody.setDeleteImgs(deletedImageUrls);
            updateArchiveBody.setArchivesImgs(fileNames);
            // After a successful save, the remark name is sent. On success, the IM friend remark
            // is set and an OnMsgEvent with code 2 is posted, and the page closes whether or not
            // that second call succeeds.
            viewModel.updateArchives(updateArchiveBody, new BaseCallBack<Entity>() {
                @Override
                public void success(Entity data) {
                    Logger.INSTANCE.infoWithTag(TAG, "updateArchives success hideLoading");
                    hideLoading();
                    ToastHelper.INSTANCE.show(getString(R.string.save_success));
                    // 档案更新成功,更新备注名
                    viewModel.updateUserRemark(archiveBody.getUserId(), archiveBody.getUserRemark(), new BaseCallBack<Entity>() {
                        @Override
                        public void success(Entity data) {
                            if (archiveBody.getUserId() != null) {
                                ImManager.Companion.getInstance().setFriendRemark(archiveBody.getUserId(), archiveBody.getUserRemark());
                                RxBus.Companion.getInstance().post(new OnMsgEvent(2, archiveBody.getUserId(), archiveBody.getUserRemark()));
                            }
                            close();
                        }

                        @Override
                        public void failed(@NotNull String message) {
                            close();
                        }
                    });
                }

                @Override
                public void failed(@NotNull String message) {
                    // A failed save keeps the page open so the user can retry.
                    Logger.INSTANCE.infoWithTag(TAG, "updateArchives failed hideLoading");
                    hideLoading();
                    ToastHelper.INSTANCE.show(message);
                }
            });

        } else {
            NewArchiveBody addBody = new NewArchiveBody();
            addBody.setUserRemark(archiveBody.getUserRemark());
            addBody.setRemark(archiveBody.getRemark());
            addBody.setAttendingDoctoattendingDoctor(viewModel.getIdByName(itemBody.getAttendingDoctoattendingDoctors(), archiveBody.getAttendingDoctoattendingDoctor()));
            addBody.setSetMeal(viewModel.getIdByName(itemBody.getSetMeals(), archiveBody.getSetMeal()));
            addBody.setTreatmentOptions(viewModel.getIdByName(itemBody.getTreatmentOptions(), archiveBody.getTreatmentOptions()));
            addBody.setTreatmentStage(viewModel.getIdByName(itemBody.getTreatmentStages(), archiveBody.getTreatmentStage()));
            addBody.setIllnessClassifys(viewModel.toIllnessClassifys(selectedIllnessIndexes, itemBody.getIllnessClassifys()));
            addBody.setArchivesImgs(archiveBody.getArchivesImgs());
            addBody.setUserId(archiveBody.getUserId());
            addBody.setId(archiveBody.getId());
            // Handled the same way as the update path: on success the remark name is sent and the
            // page closes, and on failure the page stays open.
            viewModel.addArchives(addBody, new BaseCallBack<Entity>() {
                @Override
                public void success(Entity data) {
                    Logger.INSTANCE.infoWithTag(TAG, "addArchives success hideLoading");
                    hideLoading();
                    ToastHelper.INSTANCE.show(getString(R.string.save_success));
                    // 档案添加成功,更新备注名
                    viewModel.updateUserRemark(archiveBody.getUserId(), archiveBody.getUserRemark(), new BaseCallBack<Entity>() {
                        @Override
                        public void success(Entity data) {
                            if (archiveBody.getUserId() != null) {
                                ImManager.Companion.getInstance().setFriendRemark(archiveBody.getUserId(), archiveBody.getUserRemark());
                                RxBus.Companion.getInstance().post(new OnMsgEvent(2, archiveBody.getUserId(), archiveBody.getUserRemark()));
                            }
                            close();
                        }

                        @Override
                        public void failed(@NotNull String message) {
                            close();
                        }
                    });
                }

                @Override
                public void failed(@NotNull String message) {
                    Logger.INSTANCE.infoWithTag(TAG, "addArchives failed hideLoading");
                    hideLoading();
                    ToastHelper.INSTANCE.show(message);
                }
            });
        }
    }

    private void onFoldersLoaded(ArrayList<ImageFolder> imageFolders) {
        // runOnMain moves the list and adapter updates in onImageFolderChosen onto the main
        // thread.
        runOnMain(() -> onImageFolderChosen(imageFolders));
    }

}
