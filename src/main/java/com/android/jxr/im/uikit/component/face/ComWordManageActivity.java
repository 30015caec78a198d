/*
 * Manages the user's common phrases in a list that can be dragged to reorder. The list is loaded
 * from the server during setup and again on every resume. Edit and add open CommonWordsActivity;
 * delete and reorder call the server and, on success, reload the whole list instead of patching it
 * locally. commonWords is shared by the adapter, the drag callback and the network callbacks. A
 * drag swaps entries in place, and a reload replaces the field and passes the same new list to the
 * adapter. Long-press drag stays off while the adapter reports an open swipe menu.
 */
package com.android.jxr.im.uikit.component.face;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.Logger;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonActivity;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.databinding.ActivityComwordManageBinding;
import com.android.jxr.im.uikit.component.binder.CommonWordManageAdapter;
import com.bean.CommonWordBean;
import com.bean.Entity;
import com.bean.body.SortCommonWordBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;

import glide.api.RxTransformer;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import org.jetbrains.annotations.NotNull;

import callback.WordActionListener;

/**
 * @FileName ComWordManageActivity.java
 */
public class ComWordManageActivity extends BaseCommonActivity<ActivityComwordManageBinding, BaseViewModel> implements WordActionListener {

    public final static String TAG = "ComWordManageActivity";
    /**
     * onAddClick blocks only when the size is strictly greater than this. With 15 phrases, 15 > 15
     * is false and the editor still opens; with 16, the toast is shown.
     */
    private final int maxWordCount = 15;
    /**
     * The adapter receives this same object at construction, so in-place swaps during a drag
     * change what it displays.
     */
    private ArrayList<CommonWordBean> commonWords = new ArrayList<>();
    private CommonWordManageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comword_manage;
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    /**
     * 设置沉浸式状态栏并为相应控件设置监听
     */
    @Override
    public void initGlobalParams() {
        Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // A view keeps only one click listener, so the next call replaces this one. Both handlers
        // finish the activity.
        mBinding.ivBack.setOnClickListener(this::onCloseClick);
        mBinding.ivBack.setOnClickListener(this::onBackClick);
        mBinding.tvAdd.setOnClickListener(this::onAddClick);


        // getMovementFlags chooses drag directions from this layout manager's type.
        mBinding.recyclerView.setLayoutManager(new CommonLayoutManager(this, RecyclerView.VERTICAL, false));

        // 初始化
        adapter = new CommonWordManageAdapter(this, commonWords, this);
        // The adapter shares the list reference and this activity as its WordActionListener.
        mBinding.recyclerView.setAdapter(adapter);


        // 挂载拖动事件
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);

        requestCommonWords();
    }

    /**
     * 菜单按钮的点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onWordAction(View view, int position) {
        // position indexes commonWords. It matches the adapter's rows because each reload gives
        // both the same list object.
        Logger.INSTANCE.infoWithTag(TAG, "click is remove: " + (view.getId() == R.id.remove_view));
        if (view.getId() == R.id.edit_view) {
            // 进行常用语编辑
            openEditWords(commonWords.get(position).getId(), commonWords.get(position).getGeneralWords());
        } else if (view.getId() == R.id.remove_view) {
            // 删除常用语
            deleteCommonWords2(commonWords.get(position).getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.INSTANCE.infoWithTag(TAG, "onResume");
        // 更新常用语列表
        requestCommonWords();

    }

    /**
     * 删除常用语
     *
     * @param id
     */
    private void deleteCommonWords2(String id) {

        Logger.INSTANCE.infoWithTag(TAG, "delCommonWords");
        // AutoDispose ties the subscription to this activity's lifecycle, so the call is disposed
        // on the matching lifecycle event.
        ApiClient.Companion.getInstance().getCommService().deleteCommonWords(id).compose(new RxTransformer().transformer()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).
                subscribe(new Destiny<>(new BaseCallBack<Entity>() {
                    @Override
                    public void success(Entity entity) {
                        Logger.INSTANCE.infoWithTag(TAG, "delCommonWords on success");
                        // After a delete, the whole list is fetched again instead of removing the
                        // entry locally, so the count and order come from the server.
                        refreshCommonWords(ComWordManageActivity.this);
                    }

                    @Override
                    public void failed(@NotNull String errorStr) {
                        Logger.INSTANCE.warnWithTag(TAG, "delCommonWords failed");
                        // On failure the local list is left as it was and only the error text is
                        // shown.
                        ToastHelper.INSTANCE.show(getApplicationContext(), errorStr);
                    }
                }));
    }


    /**
     * 准备进行常用语编辑
     *
     * @param id
     * @param content
     */
    private void openEditWords(String id, String content) {
        // CommonWordsActivity treats a non-empty id extra as an edit of that phrase.
        Intent intent = new Intent(this, CommonWordsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    // 添加常用语
    private void onAddClick(View v) {
        if (commonWords.size() > maxWordCount) {
            ToastHelper.INSTANCE.show(getApplicationContext(), "常用语数量达到上限,无法添加新常用语");
            return;
        }
        // No extras are added, so the editor sees a null id and submits a new phrase.
        Intent intent = new Intent(getApplicationContext(), CommonWordsActivity.class);
        startActivity(intent);
    }

    private void onCloseClick(View v) {
        this.finish();
    }

    private void onBackClick(View v) {
        this.finish();
    }


    /**
     * Replaces the whole local list with the server's on success. A failure leaves the current
     * rows untouched.
     */
    private void requestCommonWords() {
        Logger.INSTANCE.infoWithTag(TAG, "requestCommonWords");
        ApiClient.Companion.getInstance().getCommService().selectCommonWords().compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new Destiny<ArrayList<CommonWordBean>>(new BaseCallBack<ArrayList<CommonWordBean>>() {
            @Override
            public void failed(@NotNull String errorStr) {
                ToastHelper.INSTANCE.show(getApplicationContext(), errorStr);
            }

            @Override
            public void success(ArrayList<CommonWordBean> commonWordsTmp) {
                // Stores the fetched list in the field first, so the adapter, the drag callback
                // and onWordAction all work on the same new object.
                setCommonWords(ComWordManageActivity.this, commonWordsTmp);

                adapter.setCommonWords(commonWords);

                // A full refresh is needed because the list may differ in size and order from what
                // is displayed.
                adapter.notifyDataSetChanged();

                // The counter shows the number of phrases the server returned.
                mBinding.tvCount.setText(commonWordsTmp.size() + "");
            }
        }));
    }

    // 排序
    private void sortCommonWords2(List<SortCommonWordBody> commonWordBodys) {

        Logger.INSTANCE.infoWithTag(TAG, "sortCommonWords");
        // On success the list is reloaded, so the screen shows the order the server now holds.
        ApiClient.Companion.getInstance().getCommService().sortCommonWords(commonWordBodys).
                compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {
                    @Override
                    public void failed(@NotNull String errorStr) {
                        ToastHelper.INSTANCE.show(getApplicationContext(), errorStr);
                    }

                    @Override
                    public void success(Entity entity) {
                        refreshCommonWords(ComWordManageActivity.this);
                    }
                }));
    }

    /**
     * Handles long-press drags. Entries move in commonWords while dragging, and the final order is
     * sent to the server when the drag ends.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int flag;
            // GridLayoutManager is checked first because it extends LinearLayoutManager. In the
            // reverse order, grids would get only vertical drag.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                flag = ItemTouchHelper.ACTION_STATE_IDLE |
                        ItemTouchHelper.ACTION_STATE_DRAG |
                        ItemTouchHelper.UP |
                        ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT |
                        ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                flag = ItemTouchHelper.ACTION_STATE_IDLE |
                        ItemTouchHelper.ACTION_STATE_DRAG |
                        ItemTouchHelper.UP |
                        ItemTouchHelper.DOWN;
            } else {
                flag = ItemTouchHelper.ACTION_STATE_IDLE;
            }
            Logger.INSTANCE.infoWithTag(TAG, "ItemTouchHelper getMovementFlags: " + flag);
            // The first argument holds the drag flags and the second the swipe flags. Swipe flags
            // of 0 mean ItemTouchHelper never starts a swipe here.
            return makeMovementFlags(flag, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            Logger.INSTANCE.infoWithTag(TAG, "ItemTouchHelper onMove");
            //得到当拖拽的viewHolder的Position
            int fromPosition = viewHolder.getAdapterPosition();
            //拿到当前拖拽到的item的Position
            int toPosition = target.getAdapterPosition();
            // Walks the entry one slot at a time so every item in between shifts by one. Moving
            // from 1 to 3 swaps (1,2) and then (2,3): the dragged item lands at 3 and the old
            // items 2 and 3 move up to 1 and 2.
            if (fromPosition < toPosition) {
                //向下拖动   交换数据的问题
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(commonWords, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(commonWords, i, i - 1);
                }
            }
            // notifyItemMoved animates the move without rebinding, so the rows' captured click
            // positions stay stale until clearView refreshes them.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            Logger.INSTANCE.infoWithTag(TAG, "ItemTouchHelper onSwiped");
        }

        @Override
        public boolean isLongPressDragEnabled() {
            Logger.INSTANCE.infoWithTag(TAG, "ItemTouchHelper isLongPressDragEnabled isSlided:" + adapter.isSlided());
            // Long-press drag is off while a swipe menu is open, so dragging does not fight the
            // open row.
            return !adapter.isSlided();
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            Logger.INSTANCE.infoWithTag(TAG, "ItemTouchHelper onSelectedChanged");
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            Logger.INSTANCE.infoWithTag(TAG, "ItemTouchHelper clearView");
            // Resets the background to 0, a transparent color.
            viewHolder.itemView.setBackgroundColor(0);
            // 刷新常用语列表
            adapter.notifyDataSetChanged();

            // 向服务端汇报排序
            List<SortCommonWordBody> commonWordBodys = new ArrayList<>();
            // Sends every id in the current list order, with 0 as the second value of each body.
            // This runs at the end of each drag interaction, even when nothing moved.
            for (CommonWordBean bean : commonWords) {
                commonWordBodys.add(new SortCommonWordBody(bean.getId(), 0));
            }
            saveWordOrder(ComWordManageActivity.this, commonWordBodys);
        }
    });

    /**
     * Static accessors let the anonymous callbacks reach instance state through an explicit
     * activity argument.
     */
    public static ArrayList getCommonWords(ComWordManageActivity commWordManage) {
        return commWordManage.commonWords;
    }

    /**
     * Replaces the field and returns the list it stored. The adapter is not updated here.
     */
    public static ArrayList setCommonWords(ComWordManageActivity comWordManage, ArrayList commonWords) {
        comWordManage.commonWords = commonWords;
        return commonWords;
    }

    public static CommonWordManageAdapter getAdapter(ComWordManageActivity comWordManage) {
        return comWordManage.adapter;
    }

    public static void refreshCommonWords(ComWordManageActivity comWordManage) {
        comWordManage.requestCommonWords();
    }

    public static void saveWordOrder(ComWordManageActivity comWordManage, List commonWordBodys) {
        comWordManage.sortCommonWords2(commonWordBodys);
    }

}
