/*
 * Lets the user pick images from the device gallery into an ordered selection and hand it to an
 * edit, crop or preview screen, returning what those screens give back to the caller. onCreate
 * reads the intent extras, binds views, sets up the image grid and the horizontal drag-sortable
 * strip of picked images, then checks storage permission; once allowed, PhotoSelector.loadFolders
 * delivers folders and updateFolderImages shows the first one on the UI thread and applies any
 * preselected paths. Grid toggles flow through updateSelection, which keeps selectedItems (the
 * strip's backing list) in step and updates the next button and hint visibility. onActivityResult
 * either finishes with the returned data or rebuilds selectedItems from returned paths, while
 * pendingAutoSelect and pendingPermissionCheck carry state across a camera shot or a visit to
 * system settings.
 */
package com.dorrevio.photoselector;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelperCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import androidx.recyclerview.widget.MultiTypeRecyclerView;
import androidx.recyclerview.widget.OnRecyclerItemClickListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import dialog.DialogHelper;
import app.account.UserSession;

import app.image.DateUtils;
import photo.PhotoSelector;
import com.gyf.immersionbar.ImmersionBar;

import dialog2.PermissionDialog;

import com.common.SpaceItemDecoration;
import com.utils.PermissionUtil;
import com.obrora.CompatTextView;
import com.dorrevio.photoselector.adapter.ImageAdapter;
import com.dorrevio.photoselector.adapter.SortBinder;
import com.dorrevio.photoselector.edit.IMGEditForCircleActivity;
import com.yalantis.ucrop.UCrop;

import app.image.Logger;
import app.image.ViewUtils;
import app.util.ClickDebouncer;

import toast.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;


import model.ImageFolder;
import model.ImageItem;


/**
 * 图片选择主页面
 */
public class ImageSelectorForCircleActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 34;
    public static final String LOG_TAG = "IMG-ImageSelectorForCircleActivity";
    /**
     * When true, onCreate opens the edit screen by itself after 400 ms, an edit result without new
     * paths finishes with an isEnterEdit extra instead of resyncing, and crop results carry this
     * flag back to the caller.
     */
    private boolean isEnterEdit;
    private int bottomBarColor; // 底部按钮默认颜色
    private int toolBarColor; // 标题栏默认颜色
    private int statusBarColor; // 状态栏默认颜色
    private boolean showCamera;         // 是否显示相机
    /**
     * Span count used only for portrait when the grid is first built; landscape always starts with
     * 5, and onConfigurationChanged later sets fixed values instead of reading this field.
     */
    private int columnCount;        // 列数
    private int maxSelectedCount; // 最大选择的图片数量
    private boolean singleMode;     // 是否单选模式

    /**
     * Together with singleMode, makes a confirmed preview send the first selected image to UCrop
     * instead of returning the paths straight away.
     */
    private boolean isCrop;
    /**
     * A value of 2 switches UCrop to a circular dimmed layer with no grid or frame; any other
     * value keeps UCrop's rectangular defaults.
     */
    private int cropMode;

    /**
     * Passed unchanged to the edit screen as IMAGE_POSITION.
     */
    private int initialPosition;

    /**
     * Tracks whether the date label is faded in, so repeated scroll events start the fade-in
     * animation only once per show.
     */
    private boolean timeViewShown;

    /**
     * Replaced wholesale by setFolders; only the element at index 0 is ever shown.
     */
    private ArrayList<ImageFolder> folders = new ArrayList<>();// 图片数据集

    /**
     * Paths the caller wants preselected; updateFolderImages applies a non-null value once and
     * then sets it to null, so later reloads do not add the same items to selectedItems again.
     */
    private ArrayList<String> selectedImages;

    /**
     * The same list object is handed to sortAdapter and to the ItemTouchHelperCallback, so it must
     * be changed in place (add, remove, clear) followed by a sortAdapter notify, never reassigned.
     */
    private final ArrayList<ImageItem> selectedItems = new ArrayList<>(); // 选中的图片数据集合，用于图片列表页面选择顺序的展示

    /**
     * Created along with the activity, so its runnables run on the main thread where the time
     * label can be animated.
     */
    private final Handler hideHandler = new Handler();
    /**
     * Kept as one instance so showCurrentTime can cancel a pending fade-out with removeCallbacks
     * before posting a new one.
     */
    private final Runnable hideTimeRunnable = this::fadeOutTimeView;

    /**
     * Result extra set to true when the user leaves through the exit confirmation dialog.
     */
    public static final String FINISH_EXTRA = "finish";

    // 各种UI
    private TextView timeView;
    private CompatTextView addHintView;
    private CompatTextView nextView;
    private CompatTextView emptyView;

    private RecyclerView imageRecyclerView;    // 图片列表
    private FrameLayout sortParent; // 选中图片列表
    private MultiTypeRecyclerView sortRecyclerView;

    // Adapter
    private MultiTypeAdapter sortAdapter;    // 选中图片列表的Adapter
    private ImageAdapter imageAdapter;    // 图片列表的Adapter

    private GridLayoutManager gridLayoutManager;

    /**
     * Set when the user goes to system settings from the denial dialog; onStart consumes it once
     * and checks storage permission again.
     */
    private boolean pendingPermissionCheck =false;

    /**
     * Set after a successful camera shot so that the next folder load selects the first grid item
     * and opens the editor with it.
     */
    private boolean pendingAutoSelect = false;

    /**
     * The only request code onRequestPermissionsResult reacts to; 0x11 is 17.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 0x11;

    /**
     * Called from both scroll-state changes and every scroll delta of the grid, so the date label
     * refreshes continuously while scrolling.
     */
    public static void onScrollEvent(ImageSelectorForCircleActivity activity) {
        activity.showCurrentTime();
    }

    /**
     * Reads options, builds the UI and starts loading; the second ImmersionBar call after
     * setContentView applies the caller's status bar colour over the first plain dark-font setup.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        Bundle data = getIntent().getExtras();

        // Each extra falls back to a default when absent: 9 images, 3 columns, position 0,
        // multi-select, crop mode 1, camera cell shown, no cropping.
        maxSelectedCount = data.getInt("max_selected_count", 9);
        columnCount = data.getInt("column", 3);
        initialPosition = data.getInt("position", 0);
        singleMode = data.getBoolean("single", false);
        isEnterEdit = data.getBoolean("isEnterEdit", false);
        cropMode = data.getInt("crop_mode", 1);
        showCamera = data.getBoolean("show_camera", true);
        isCrop = data.getBoolean("is_crop", false);
        selectedImages = data.getStringArrayList("selected_images");


        // The three colours default to the blue resource and are used for UCrop's toolbar, status
        // bar and active widgets; statusBarColor also tints this screen's status bar.
        bottomBarColor = data.getInt("bottomBarColor", ContextCompat.getColor(this, R.color.blue));
        toolBarColor = data.getInt("toolBarColor", ContextCompat.getColor(this, R.color.blue));
        statusBarColor = data.getInt("statusBarColor", ContextCompat.getColor(this, R.color.blue));

        setContentView(R.layout.activity_image_select3);

        bindViews();

        ImmersionBar.with(this).statusBarColorInt(statusBarColor).init();

        // Order matters: listeners need the bound views, and both adapters must exist before
        // checkStoragePermission may load images, because updateFolderImages uses imageAdapter and
        // sortAdapter.
        setupListeners();
        setupImageGrid();
        setupSortList();

        // 加载SD卡中的图片
        checkStoragePermission();

        // Both views start visible whatever the count; updateSelectedCount toggles them once a
        // selection count is known.
        sortParent.setVisibility(View.VISIBLE);
        addHintView.setVisibility(View.VISIBLE);
        Logger.INSTANCE.errorWithTag(LOG_TAG, "EXTRA_ENTER_EDIT:" + isEnterEdit);
        if (isEnterEdit) {
            // The delay gives loading a chance to fill selectedItems; if it is still empty when
            // the runnable fires, openEditActivity only shows the hint toast.
            sortParent.postDelayed(this::openEditWithSelection, 400);
        }
    }

    private void bindViews() {
        imageRecyclerView = findViewById(R.id.rv_image);
        addHintView = findViewById(R.id.selector_add_hint);
        nextView = findViewById(R.id.next_view);
        timeView = findViewById(R.id.tv_time);
        sortParent = findViewById(R.id.sort_parent);
        emptyView = findViewById(R.id.empty_view);
        sortRecyclerView = findViewById(R.id.sort_recycler);
    }

    private void setupListeners() {
        findViewById(R.id.cancel_view).setOnClickListener(this::onCancelClick);

        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScrollEvent(ImageSelectorForCircleActivity.this);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScrollEvent(ImageSelectorForCircleActivity.this);
            }
        });

        nextView.setOnClickListener(this::onNextClick);
    }

    private void setupImageGrid() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses the caller's column count, for example 3 by default, while any other
            // orientation gets 5 columns.
            gridLayoutManager = new GridLayoutManager(this, columnCount);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 5);
        }
        imageRecyclerView.setLayoutManager(gridLayoutManager);

        imageAdapter = new ImageAdapter(this, maxSelectedCount, singleMode);
        imageRecyclerView.setAdapter(imageAdapter);
        ((SimpleItemAnimator) imageRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter reports each toggle with the new total count it keeps itself; that count
        // drives the next button, while the item drives the strip.
        imageAdapter.setOnImageSelectListener((imageItem, isSelect, selectImageCount, position) ->
                onImageSelectChanged(imageItem, isSelect, selectImageCount, position)
        );

        // Tapping a cell body opens the preview at that adapter position rather than toggling
        // selection.
        imageAdapter.setOnItemClickListener((imageItem, itemView, position) ->
                onImageItemClick(imageItem, itemView, position)
        );

        imageAdapter.setOnCameraClickListener(this::onCameraClick);
    }

    private void setupSortList() {
        sortAdapter = new MultiTypeAdapter();
        // SortBinder calls back with the strip position and item when a picked image is removed
        // from the strip.
        sortAdapter.register(ImageItem.class, new SortBinder((position, item) ->
                onSortItemRemoved(position, item)
        ));
        // 设置items
        sortAdapter.setItems(selectedItems);

        sortRecyclerView.setHasFixedSize(true);
        sortRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 10));
        sortRecyclerView.setLayoutManager(new CommonLayoutManager(this, RecyclerView.HORIZONTAL, false));
        sortRecyclerView.setAdapter(sortAdapter);

        // The callback moves items inside selectedItems itself, then runs syncAdapterOrder so the
        // grid adapter sees the new order.
        ItemTouchHelper touchHelper = new ItemTouchHelper(
                new ItemTouchHelperCallback<>(
                        sortAdapter,
                        selectedItems,
                        false, true, false,
                        () -> syncAdapterOrder()
                )
        );
        touchHelper.attachToRecyclerView(sortRecyclerView);

        // Drags start only from a long press on a strip item; a plain tap on a strip item does
        // nothing.
        sortRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(sortRecyclerView){

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder viewHolder) {
                touchHelper.startDrag(viewHolder);
            }
        });
    }

    /**
     * Pushes the strip's current order into the grid adapter so both show the same selection
     * order; skipped if the grid adapter does not exist yet.
     */
    private void syncAdapterOrder() {
        if (imageAdapter != null) {
            imageAdapter.setSelectedImages(selectedItems);
        }
    }

    private void onNextClick(View view) {
        //编辑
        openEditActivity(selectedItems);
    }

    /**
     * A null or empty list shows the add-images hint and starts nothing; otherwise the list goes
     * to the edit screen, whose result arrives under request code 273.
     */
    private void openEditActivity(ArrayList<ImageItem> selectedItems) {
        if (selectedItems == null || selectedItems.isEmpty()) {
            ToastHelper.INSTANCE.showRes(this, R.string.selector_add_hint);
            return;
        }
        Intent intent = new Intent(ImageSelectorForCircleActivity.this, IMGEditForCircleActivity.class);
        intent.putExtra("IMAGE_PATH_LIST", selectedItems);
        intent.putExtra("IMAGE_POSITION", initialPosition);
        startActivityForResult(intent, 273);
    }

    private void onImageSelectChanged(ImageItem imageItem, boolean isSelect, int selectImageCount, int position) {
        updateSelection(selectImageCount, imageItem, isSelect);
    }

    private void onImageItemClick(ImageItem imageItem, View itemView, int position) {
        // 预览图片，传入的是 ArrayList<ImageItem> 数据源，以及选中的图片地址
        openPreview(position);
    }

    private void onCameraClick(View view) {
        openCamera();
    }

    /**
     * Rapid repeated taps are ignored so only one exit dialog opens at a time.
     */
    private void onCancelClick(View view) {
        if (ClickDebouncer.isFastClick(view)) {
            return;
        }
        confirmExit();
    }

    /**
     * Removing by index is correct because the strip adapter's items are this same list; the grid
     * is then told to unselect the item so both views agree.
     */
    private void onSortItemRemoved(int position, Object item) {
        // 删除选中的图片
        selectedItems.remove(position);
        sortAdapter.notifyDataSetChanged();

        // 更新图片选择
        imageAdapter.unselect((ImageItem) item, imageRecyclerView);
    }

    /**
     * Uses request code 123, which onRequestPermissionsResult here does not branch on; handling is
     * left to PermissionUtil.
     */
    private void requestStoragePermissions(final String[] permissions) {
        PermissionUtil.instance.requestPermissions(this,123,permissions);
    }

    private void loadImagesFromSdCard() {
        Logger.INSTANCE.errorWithTag(LOG_TAG, "loadImageForSDCard");

        // setFolders switches to the UI thread itself, so the loader may call back from any
        // thread.
        PhotoSelector.loadFolders(this, this::setFolders);
    }

    /**
     * Stores the folders before posting, so updateFolderImages reads them from the field once it
     * runs on the UI thread.
     */
    private void setFolders(ArrayList<ImageFolder> folders) {
        this.folders = folders;
        runOnUiThread(this::updateFolderImages);
    }

    private void updateFolderImages() {
        Logger.INSTANCE.errorWithTag(LOG_TAG, "runOnUiThread-" + folders.toString());
        if (folders == null || folders.isEmpty()) {
            return;
        }

        // Only the first folder is shown, with the caller's show_camera choice copied onto it
        // before the grid is refreshed.
        ImageFolder folder = folders.get(0);
        folder.setShowCamera(showCamera);
        showFolder(folder);

        // Runs after showFolder so the adapter already holds the freshly loaded images, such as a
        // photo just taken with the camera.
        if (pendingAutoSelect) {
            pendingAutoSelect = false;
            autoSelectFirstImage();
        }

        Logger.INSTANCE.errorWithTag(LOG_TAG, "runOnUiThread-" + (selectedImages != null && imageAdapter != null));
        // Preselected paths are applied once: the grid marks them, the adapter's resulting
        // selection is appended to the strip, and the field is cleared.
        if (selectedImages != null && imageAdapter != null) {
            imageAdapter.setSelectedPaths(selectedImages);
            selectedImages = null;

            selectedItems.addAll(imageAdapter.getSelectImages());
            sortAdapter.notifyDataSetChanged();
            refreshSelectedCount();
            Logger.INSTANCE.errorWithTag(LOG_TAG, "runOnUiThread-mSortImages length:" + selectedItems.size());
        }
    }

    /**
     * Does nothing when the grid is empty; otherwise replaces the whole selection in grid and
     * strip with the first item and opens the editor with just that image.
     */
    private void autoSelectFirstImage() {
        if (imageAdapter.getData().isEmpty()) {
            return;
        }
        ImageItem firstItem = imageAdapter.getData().get(0);
        ArrayList<ImageItem> list = new ArrayList<>();
        list.add(firstItem);

        imageAdapter.setSelectedImages(list);

        selectedItems.clear();
        selectedItems.add(firstItem);
        sortAdapter.notifyDataSetChanged();

        openEditActivity(list);
        refreshSelectedCount();
    }

    private void openEditWithSelection() {
        openEditActivity(selectedItems);
    }

    /**
     * Only the dialog's cancel callback leaves: it finishes with RESULT_OK and FINISH_EXTRA set to
     * true, while the confirm callback does nothing and simply closes the dialog.
     */
    private void confirmExit() {
        DialogHelper.Companion.getInstance().showConfirm(
                this,
                "提示",
                "都已经选好了，确认退出吗？",
                "退出",
                "留下",
                new DialogHelper.Listener() {
                    @Override
                    public void onCancel() {
                        Intent intent = new Intent();
                        intent.putExtra(FINISH_EXTRA, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        // 确定
                    }
                }
        );
    }

    private void openCamera() {
        // When any of the three permissions is missing, ensurePermissions has already shown a
        // dialog, so the user has to tap the camera cell again after granting.
        if (!ensurePermissions(R.string.permission_9, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        // Both a failure to build the camera intent and the absence of a camera app are only
        // logged; no activity is started.
        try {
            startActivityForResult(PhotoSelector.cameraIntent(this), PhotoSelector.REQUEST_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("PhotoPickerFragment", "No Activity Found to handle Intent", e);
        }
    }

    /**
     * Scrolling to the top first keeps the old scroll offset from being applied to the new data
     * set.
     */
    private void showFolder(ImageFolder imageFolder) {
        //设置新数据集要先滚动到顶部
        if (imageFolder != null && imageAdapter != null) {
            imageRecyclerView.scrollToPosition(0);
            imageAdapter.refresh(imageFolder.getImages(), imageFolder.isShowCamera());
        }
    }

    /**
     * The strip list changes by object, while the count comes from the grid adapter; for example,
     * selecting a third image adds it to the strip and sets the next label with 3.
     */
    private void updateSelection(int selectImageCount, ImageItem imageItem, boolean isSelect) {
        Logger.INSTANCE.errorWithTag(LOG_TAG, "setSelectImageCount " + selectImageCount);
        if (isSelect) {
            // 选中，则把选中的数据添加到列表中显示
            selectedItems.add(imageItem);
        } else {
            // 取消选中，则将数据从列表中删除
            selectedItems.remove(imageItem);
        }

        updateSelectedCount(selectImageCount);

        // 更新
        sortAdapter.notifyDataSetChanged();
    }

    private void refreshSelectedCount() {
        int selectImageCount = imageAdapter.getSelectImages().size();
        Logger.INSTANCE.errorWithTag(LOG_TAG, "setSelectImageCount " + selectImageCount);
        updateSelectedCount(selectImageCount);
    }

    /**
     * With 3 selected, the label uses next_num formatted with 3, the hint and empty view hide and
     * the strip shows; with 0, the plain next label returns, the hints show and the strip hides.
     */
    private void updateSelectedCount(int selectImageCount) {
        if (selectImageCount > 0) {
            nextView.setText(String.format(getResources().getString(R.string.next_num), selectImageCount));
        } else {
            nextView.setText(getResources().getString(R.string.next));
        }

        ViewUtils.INSTANCE.setVisible(addHintView, selectImageCount <= 0);// 控制提示
        ViewUtils.INSTANCE.setVisible(emptyView, selectImageCount <= 0);// 控制提示
        ViewUtils.INSTANCE.setVisible(sortParent, selectImageCount > 0);
    }

    /**
     * The back key is consumed and always routed through the exit dialog; other keys keep their
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the full grid data and the current selection; the outcome comes back under
     * RvPreviewActivity.REQUEST_CODE.
     */
    private void openPreview(int position) {
        RvPreviewActivity.startPreview(false,this,imageAdapter.getData(),imageAdapter.getSelectImages(),
                singleMode,maxSelectedCount,position);
    }

    /**
     * Opens the system details page for this app's own package so the user can grant storage
     * access.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Marks a recheck so onStart verifies the permission again when the user returns from
     * settings.
     */
    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
        this.pendingPermissionCheck = true;
    }

    /**
     * Finishes without setting a result.
     */
    private void onDialogFinishClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        this.finish();
    }

    /**
     * Not cancelable, so the user must either close the selector or go to settings.
     */
    private void showStorageDeniedDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("该相册需要赋予访问存储的权限，请到“设置”>“应用”>“权限”中配置权限。")
                .setNegativeButton("取消", (di, i) -> onDialogFinishClicked(di, i))
                .setPositiveButton("确定", (di, i) -> onOpenSettingsClicked(di, i))
                .show();
    }

    // 显示当前时间
    private void showCurrentTime() {
        // NO_POSITION (-1) or a position beyond the data is skipped; the item time is treated as
        // seconds, scaled by 1000 to milliseconds and shown as year/month, and each call pushes
        // the fade-out back to 1500 ms after the latest scroll.
        int firstVisiblePos = getFirstVisiblePosition();
        if (firstVisiblePos >= 0 && firstVisiblePos < imageAdapter.getData().size()) {
            ImageItem firstItem = imageAdapter.getData().get(firstVisiblePos);
            String time = DateUtils.formatTime(firstItem.getTime() * 1000L, "yyyy/MM");
            timeView.setText(time);

            fadeInTimeView();
            hideHandler.removeCallbacks(hideTimeRunnable);
            hideHandler.postDelayed(hideTimeRunnable, 1500);
        }
    }

    // 淡入时间显示
    private void fadeInTimeView() {
        // Fades in over 300 ms only when the label is currently hidden.
        if (!timeViewShown) {
            ObjectAnimator.ofFloat(timeView, "alpha", 0f, 1f).setDuration(300).start();
            timeViewShown = true;
        }
    }

    // 淡出时间显示
    private void fadeOutTimeView() {
        // Runs from the delayed runnable and fades out over 300 ms only if the label is showing.
        if (timeViewShown) {
            ObjectAnimator.ofFloat(timeView, "alpha", 1f, 0f).setDuration(300).start();
            timeViewShown = false;
        }
    }

    // 获取第一个可见项的位置
    private int getFirstVisiblePosition() {

        // Returns the adapter position of the first visible cell, or -1 when nothing is laid out.
        return gridLayoutManager.findFirstVisibleItemPosition();
    }

    // 检查存储权限
    private void checkStoragePermission() {
        // Without mounted external storage, a toast is shown and nothing is loaded.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "没有图片", Toast.LENGTH_LONG).show();
            return;
        }
        //检测有没有权限
        int permission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            loadImagesFromSdCard();
        } else {
            Toast.makeText(this, "没有权限，申请权限。", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * An empty grantResults array, as when the request is interrupted, counts as a denial and
     * shows the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                loadImagesFromSdCard();
            } else {
                // 权限被拒绝
                showStorageDeniedDialog();
            }
        }
    }

    // 屏幕旋转时调整列数
    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        // Runs only when the activity handles orientation changes itself; portrait is reset to a
        // fixed 3 columns and landscape to 5, whatever column extra was given.
        super.onConfigurationChanged(newConfig);

        if (gridLayoutManager == null || imageAdapter == null) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏时设置列数为3
            gridLayoutManager.setSpanCount(3);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时设置列数为5
            gridLayoutManager.setSpanCount(5);
        }

        // 刷新适配器以应用新的列数
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when none of the given permissions is denied; otherwise it shows either
     * the settings dialog for permanently denied ones or an explanation dialog whose action
     * requests them, and returns false either way.
     */
    public boolean ensurePermissions(@StringRes int prompt, String... permission) {
        PermissionUtil instance = PermissionUtil.instance;
        if (!instance.getDeniedPermissions(this, permission).isEmpty()) {
            if (instance.hasPermanentlyDenied(this, instance.getDeniedPermissions(this, permission))) {
                showSettingsDialog(prompt);
                return false;
            } else {
                PermissionDialog.Companion.show(this, getResources().getString(prompt), () -> requestStoragePermissions(permission));
                return false;
            }
        }
        return true;
    }

    /**
     * The confirm action opens system settings for one of two fixed package names chosen by the
     * session's isDoctor flag, not from getPackageName as openAppSettings does; cancel does
     * nothing.
     */
    public void showSettingsDialog(@StringRes int prompt) {
        DialogHelper.Companion.getInstance().showConfirm(
                this,
                prompt,
                R.string.cancel,
                R.string.setting,
                new DialogHelper.Listener() {
                    @Override
                    public void onCancel() {

                    }
                    @Override
                    public void onConfirm() {
                        // Intent to launch the app's settings screen
                        Uri uri = Uri.parse("package:" + (UserSession.Companion.getInstance().isDoctor() ? "com.example.appone" : "com.example.apptwo"));
                        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(settingsIntent);
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 启动裁剪功能
    private void startCrop(@NonNull String uCropUri, int requestCode) {
        // The output goes to the cache directory as a file named with the yyyyMMdd_HHmmss pattern
        // plus .jpg, at compression quality 100, and the result comes back under the request code
        // passed in, 69 from the preview branch.
        Uri sourceUri = Uri.fromFile(new File(uCropUri));
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        String timeStamp = timeStampFormat.format(new Date(currentTimeMillis));

        String destinationFileName = timeStamp + ".jpg";
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(),
                destinationFileName)));

        UCrop.Options options = new UCrop.Options();
        // Only mode 2 changes the overlay; the colours below apply to every mode.
        if (cropMode == 2){
            // 设置裁剪为圆形
            options.setCircleDimmedLayer(true);

            // 隐藏裁剪框中的网格
            options.setShowCropGrid(false);

            // 隐藏裁剪框的边框
            options.setShowCropFrame(false);
        }

        options.setToolbarColor(toolBarColor);
        options.setStatusBarColor(statusBarColor);
        options.setActiveWidgetColor(bottomBarColor);
        options.setCompressionQuality(100);
        uCrop.withOptions(options);

        uCrop.start(this, requestCode);
    }

    /**
     * Each request code either forwards the returned data and finishes or restores this screen's
     * selection; the branches that resync rebuild selectedItems from the grid's own ImageItem
     * objects so the strip and grid share instances.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PhotoSelector.REQUEST_CAMERA: // 相机拍照回调
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The flag is set before loading so the reload that includes the new photo also
                // auto-selects it and opens the editor; a cancelled shot changes nothing.
                pendingAutoSelect = true;
                loadImagesFromSdCard();
                break;
            case 1003:
                //刷新数据集,刷新选中的图片集合

                if (data != null) {
                    // Returned data is passed straight to this screen's caller; with no data, the
                    // images are reloaded and the adapter's current selection is turned into paths
                    // for the next updateFolderImages to apply.
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    loadImagesFromSdCard();
                    refreshSelectedCount();
                    selectedImages = new ArrayList<>();
                    for (ImageItem imageItem : imageAdapter.getSelectImages()) {
                        selectedImages.add(imageItem.getPath());
                    }
                    imageAdapter.setSelectedPaths(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                }

                break;
            case 69: // 裁剪回调
                if (data != null) {
                    // The crop result goes back to the caller with the isEnterEdit flag added;
                    // without data only the grid and count are refreshed.
                    data.putExtra("isEnterEdit", isEnterEdit);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    imageAdapter.notifyDataSetChanged();
                    refreshSelectedCount();
                }
                break;
            case 273: // 编辑图片回调
                // New saved paths end the selector at once with the editor's data; otherwise an
                // edit session started by isEnterEdit also finishes, carrying only the flag.
                if (data != null && data.hasExtra("IMAGE_SAVE_NEW_PATH_LIST")) {

                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    if (isEnterEdit) {
                        Intent intent = new Intent();
                        intent.putExtra("isEnterEdit", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (data != null && data.hasExtra("IMAGE_SAVE_PATH_LIST")) {
                            // The strip follows the editor's returned order, but only items whose
                            // path matches an image in the grid are added to it, while every
                            // returned path is still marked selected in the grid.
                            @SuppressWarnings("unchecked") ArrayList<ImageItem> temp = data.getParcelableArrayListExtra("IMAGE_SAVE_PATH_LIST");
                            selectedItems.clear();
                            ArrayList<String> uris = new ArrayList<>();
                            for (ImageItem imageItem : temp) {
                                uris.add(imageItem.getPath());

                                for (ImageItem mImageItem : imageAdapter.getData()) {
                                    if (mImageItem.getPath().equals(imageItem.getPath())) {
                                        selectedItems.add(mImageItem);
                                        break;
                                    }
                                }
                            }
                            imageAdapter.setSelectedPaths(uris);
                            sortAdapter.notifyDataSetChanged();
                            refreshSelectedCount();
                        }
                    }
                }

                break;
            case RvPreviewActivity.REQUEST_CODE:
                // 预览图片回调

                if (data != null) {
                    // Confirming with singleMode and isCrop crops the first selected image;
                    // otherwise the preview's select_result paths are returned and the activity
                    // finishes.
                    if (data.getBooleanExtra("is_confirm", false)){
                        if (singleMode && isCrop){
                            // 单选且需要截取时
                            startCrop(imageAdapter.getSelectImages().get(0).getPath(), 69);
                        } else {
                            ArrayList<String> selectedImages = data.getStringArrayListExtra(
                                    "select_result");
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra(
                                    "select_result", selectedImages);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    // Checked even after a confirm branch ran; it rebuilds the strip from
                    // data_select by matching paths against the grid data, in the preview's order.
                    if (data.getBooleanExtra("is_circle", false)){
                        @SuppressWarnings("unchecked")
                        ArrayList<ImageItem> select = data.getParcelableArrayListExtra("data_select");
                        selectedItems.clear();
                        ArrayList<String> uris = new ArrayList<>();
                        for (ImageItem imageItem : select) {
                            uris.add(imageItem.getPath());
                            for (ImageItem mImageItem : imageAdapter.getData()) {
                                if (mImageItem.getPath().equals(imageItem.getPath())) {
                                    selectedItems.add(mImageItem);
                                    break;
                                }
                            }
                        }

                        imageAdapter.setSelectedPaths(uris);
                        sortAdapter.notifyDataSetChanged();
                        refreshSelectedCount();
                    }
                } else {
                    // With no data, the grid and the count are redrawn from the adapter's current
                    // selection.
                    imageAdapter.notifyDataSetChanged();
                    refreshSelectedCount();
                }

                break;
        }
    }

    /**
     * The recheck runs once per return from settings, because the flag is cleared before checking.
     */
    @Override
    public void onStart() {
        super.onStart();

        // 如果用户从设置页面返回，重新检查权限
        if (pendingPermissionCheck) {
            pendingPermissionCheck = false;
            checkStoragePermission();
        }
    }
}
