/*
 * Creates or edits one common phrase. When launched with id and content extras, it pre-fills the
 * editor and submits an edit; otherwise it submits an add. A text watcher updates the character
 * counter and enables the finish button only for text longer than one character. That enabled
 * state also decides whether closing asks for confirmation. isSubmitting ignores further finish
 * taps until the request succeeds or fails, and success hides the keyboard and finishes.
 */
package com.android.jxr.im.uikit.component.face;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonActivity;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.databinding.ActivityCommonWordsBinding;
import com.bean.Entity;
import com.bean.body.CommonWordBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;

import app.image.Logger;
import app.image.ViewUtils;

import toast.ToastHelper;

import glide.api.RxTransformer;

import dialog.DialogHelper;

import org.jetbrains.annotations.NotNull;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import com.gyf.immersionbar.ImmersionBar;

/**
 * @FileName CommonWordsActivity.java
 */
public class CommonWordsActivity extends BaseCommonActivity<ActivityCommonWordsBinding, BaseViewModel> {

    private static final String TAG = "CommonWordsActivity";

    /**
     * 是否提交中
     */
    private boolean isSubmitting = false;

    /**
     * Set from the id extra. null or "" selects add mode in onFinishClick.
     */
    private String commonWordId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_words;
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

        /**
         * 编辑框变化监听
         */
        mBinding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts UTF-16 chars, including spaces. A single space counts as 1.
                int count = s.toString().length();
                mBinding.contentNumText.setText(count + "");
                // One character leaves the button disabled: "a" gives 1 and stays disabled, while
                // "ab" gives 2 and enables it.
                if (count > 1) {
                    mBinding.finishText.setTextColor(getResources().getColor(R.color.c_333333));
                    mBinding.finishText.setEnabled(true);
                } else {
                    mBinding.finishText.setTextColor(getResources().getColor(R.color.c_cccccc));
                    mBinding.finishText.setEnabled(false);
                }


            }
        });

        // 需要退出
        mBinding.backIcon.setOnClickListener(view -> onCloseClick(view));
        // 提交
        mBinding.finishText.setOnClickListener(view -> onFinishClick(view));

        // 存储id 为编辑使用的
        commonWordId = getIntent().getStringExtra("id");
        // setText fires the text watcher, so the counter and the finish button reflect the
        // pre-filled phrase before any typing.
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            mBinding.contentEdit.setText(content);
            // Places the cursor after the existing text.
            mBinding.contentEdit.setSelection(content.length());
        }
        // 显示软键盘
        showSoftInput(mBinding.contentEdit);
    }


    /**
     * 延迟一小段时间后显示软键盘
     *
     * @param view
     */
    public void showSoftInput(View view) {

        Logger.INSTANCE.infoWithTag(TAG, "showSoftInput");
        // Runs 400 ms later on the view's message queue, then focuses the view and asks for the
        // keyboard.
        view.postDelayed(() -> {
            // 可获取焦点
            view.requestFocus();
            // 显示输入法键盘
            ViewUtils.INSTANCE.showSoftInput(view);

        }, 400);
    }


    private void onCloseClick(View v) {
        // 编辑过就提示用户是否需要需要退出

        if (mBinding.finishText.isEnabled()) {
            // Uses the finish button's enabled state as the sign of an edit. A pre-filled phrase
            // longer than one character asks for confirmation even when unchanged, and cancel
            // keeps the user on the screen.
            DialogHelper.Companion.getInstance().showConfirm(this, getResources().getString(R.string.is_editor), new DialogHelper.Listener() {

                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Hides the keyboard before finishing on the no-confirmation path. The confirm path
            // finishes without this call.
            ViewUtils.INSTANCE.hideKeyboard(this);
            finish();
        }
    }

    private void onFinishClick(View v) {

        Logger.INSTANCE.infoWithTag(TAG, "tvFinish onClickListener id: " + commonWordId + " ,isSubmit: " + isSubmitting);
        // 只响应一次
        if (isSubmitting) {
            return;
        }
        // Set before the request starts and cleared only in the success or failure callbacks, so
        // repeated taps during a request do nothing.
        isSubmitting = true;

        // An empty id string is treated the same as a missing one, so the phrase is added.
        if (commonWordId == null || commonWordId.equals("")) {
            // 编辑中转发过来的是没有 id 对应需要添加
            addCommonWords2(mBinding.contentEdit.getText().toString());
        } else {
            // 转发过来是含有 id 的
            editCommonWords2(commonWordId, mBinding.contentEdit.getText().toString());
        }
    }

    private void addCommonWords2(String text) {

        Logger.INSTANCE.infoWithTag(TAG, "addCommonWords text: " + text);
        // A null id in the body marks a new phrase. editCommonWords2 sends the existing id
        // instead.
        ApiClient.Companion.getInstance().getCommService()
                .addCommonWords(new CommonWordBody(null, text)).compose(new RxTransformer().<Entity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {
                    @Override
                    public void failed(@NotNull String errorStr) {
                        Logger.INSTANCE.warnWithTag(TAG, "addCommonWords failed errorStr: " + errorStr);
                        // Cleared on failure so the user can tap finish again to retry.
                        isSubmitting = false;
                        ToastHelper.INSTANCE.show(getApplicationContext(), errorStr);

                    }

                    @Override
                    public void success(Entity entity) {

                        Logger.INSTANCE.infoWithTag(TAG, "addCommonWords success");
                        isSubmitting = false;
                        // 退出键盘
                        ViewUtils.INSTANCE.hideKeyboard(CommonWordsActivity.this);
                        // Finishing returns to ComWordManageActivity when it started this screen,
                        // and its onResume reloads the list.
                        finish();
                    }

                }));

    }

    private void editCommonWords2(String id, String text) {
        Logger.INSTANCE.infoWithTag(TAG, "editCommonWords id: " + id + ", text: " + text);
        ApiClient.Companion.getInstance().getCommService()
                .editCommonWords(new CommonWordBody(id, text)).compose(new RxTransformer().<Entity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Destiny<Entity>(new BaseCallBack<Entity>() {
                    @Override
                    public void failed(@NotNull String errorStr) {
                        Logger.INSTANCE.warnWithTag(TAG, "editCommonWords failed errorStr: " + errorStr);
                        // Cleared on failure so the edit can be resubmitted.
                        isSubmitting = false;
                        ToastHelper.INSTANCE.show(getApplicationContext(), errorStr);
                    }

                    @Override
                    public void success(Entity entity) {

                        Logger.INSTANCE.infoWithTag(TAG, "editCommonWords success");
                        isSubmitting = false;
                        // 退出键盘
                        ViewUtils.INSTANCE.hideKeyboard(CommonWordsActivity.this);
                        // The edited text is not passed back. The list screen picks it up from the
                        // reload in its onResume.
                        finish();

                    }

                }));

    }

}
