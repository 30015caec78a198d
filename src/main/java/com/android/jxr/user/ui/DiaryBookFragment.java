/*
 * Shows a list of diary books, lets the user pick one to open the writing screen, or add a new
 * book. Each onResume reloads up to 100 books, with a display flag taken from the "type" argument
 * that initData stores. When the list comes back empty, the first time opens the add-book screen
 * and any later time closes this screen. The "json" argument read in initView is passed on
 * unchanged to the writing screen, together with the chosen book's id.
 */
package com.android.jxr.user.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.databinding.ActDiaryBookBinding;
import com.android.jxr.user.adapter.DiaryAdapter;
import com.bean.user.DiaryBean;
import com.bean.user.body.DiaryBookBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;

import app.navigation.Navigator;

import app.image.Logger;

import glide.api.RxTransformer;

import org.jetbrains.annotations.NotNull;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

/**
 * Acts as the item-click listener for its own adapter and as the click listener for the title
 * bar's right text.
 */
public class DiaryBookFragment extends BaseCommonFragment<ActDiaryBookBinding, BaseViewModel> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "DiaryBookFragment";
    private DiaryAdapter diaryAdapter;
    public String jsonArgument;
    private int bookType;
    // 记录为空时是否自动跳转新增日记本
    private boolean autoAddPending = true;

    /**
     * Needs a non-null arguments bundle. If there is no "json" key, jsonArgument becomes null and
     * is forwarded to the next screen as null.
     */
    private void readJsonArgument() {
        Bundle bundle = getArguments();
        jsonArgument = bundle.getString("json");
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter's data is the record list from the latest successful load, so the cast
        // matches the list that setNewData received.
        DiaryBean.DiaryRecord record = (DiaryBean.DiaryRecord) baseQuickAdapter.getData().get(i);

        Bundle bundle = new Bundle();
        bundle.putString("diaryBookId", record.getId());
        bundle.putString("json", jsonArgument);
        Navigator.INSTANCE.navigate(getContext(), WriteDiaryActivity.class, bundle);

        // Closes after navigating, so the picker is not shown again when the user goes back.
        close();
    }

    @SuppressLint("AutoDispose")
    public void loadDiaryBooks(int whetherNoDisplay) {
        Logger.INSTANCE.infoWithTag(TAG, "getArticleDiaryNotebookListPage whetherNoDisplay: " + whetherNoDisplay);
        // Asks for page 1 with a page size of 100, so any books past the hundredth never appear
        // here.
        ApiClient.Companion.getInstance().getUserService().getArticleDiaryNotebookListPage(new DiaryBookBody(1, 100, whetherNoDisplay))
                .compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Destiny<>(new BaseCallBack<DiaryBean>() {
                    @Override
                    public void success(DiaryBean diaryBean) {
                        // A null result leaves the adapter showing its previous list.
                        if (diaryBean == null) {
                            Logger.INSTANCE.warnWithTag(TAG, "getArticleDiaryNotebookListPage success diaryBean is null!");
                            return;
                        }
                        Logger.INSTANCE.infoWithTag(TAG, "getArticleDiaryNotebookListPage success records number: " + diaryBean.getRecords().size());

                        // 判断是否需要跳转新增日记
                        if (diaryBean.getRecords().size() == 0) {
                            Logger.INSTANCE.infoWithTag(TAG, "getArticleDiaryNotebookListPage isJump: " + autoAddPending);
                            // On the first empty result the add screen opens and the flag is
                            // cleared. When the user returns, onResume reloads the list. If it is
                            // still empty, the screen closes rather than looping back to the add
                            // screen.
                            if (autoAddPending) {
                                Navigator.INSTANCE.navigate(getContext(), AddDiaryBookActivity.class);
                                autoAddPending = false;
                            } else {
                                close();
                            }

                        }

                        // Also runs when the list is empty, so an emptied list clears the rows.
                        // The adapter must already exist from initView before a response arrives.
                        diaryAdapter.setNewData(diaryBean.getRecords());
                        diaryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(@NotNull String errorStr) {
                        Logger.INSTANCE.warnWithTag(TAG, "getArticleDiaryNotebookListPage failed errorStr: " + errorStr);
                    }
                }));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // A missing "type" key gives 0, which loads with flag 0.
        bookType = bundle.getInt("type", 0);
    }

    @Override
    public void initView() {
        showTitleBar();

        getTitleBar().setTitleText(R.string.diary_products);
        getTitleBar().setRightText(R.string.add, this);

        getTitleBar().getRightTextView().setTextColor(Color.BLACK);
        diaryAdapter = new DiaryAdapter(getContext());
        diaryAdapter.setOnItemClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(diaryAdapter);

        readJsonArgument();
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_diary_book;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_icon) {
            close();
        } else if (v.getId() == R.id.title_right_text) {
            Navigator.INSTANCE.navigate(getContext(), AddDiaryBookActivity.class);
        }
    }

    @Override
    public void onResume() {
        Logger.INSTANCE.infoWithTag(TAG, "onResume");
        super.onResume();
        // Reloads on every resume, so a book added on another screen shows up on return. For
        // example, bookType 2 sends whetherNoDisplay 1, while 0, 1 or any other value sends 0.
        loadDiaryBooks(bookType == 2 ? 1 : 0);
    }
}
