/*
 * Base for journey node fragments. Before the view exists, loadPageData uses the arguments' node
 * number and point coordinates to fetch a JourneyDataBean and point from AppStore and sets them on
 * a JourneyVM. onViewCreated then finds the activity's content container, may overlay a transition
 * animation played once per AppStore instance, subscribes to OnJoyFinishEvent when enabled, and in
 * the test environment adds a debug hint. Subclasses tune this through isJourneyPage,
 * isIntroAnimEnabled, getPageId and isBackEnabled. onResume and the debug hint cast viewModel to
 * JourneyVM, so subclasses are expected to use one.
 */
package com.android.jxr.journey.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import store.AppStore;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.journey.event.OnJoyFinishEvent;
import com.android.jxr.journey.vm.JourneyVM;
import com.android.jxr.journey.widget.TransitionAnimView;
import com.bean.JourneyDataBean;
import app.image.DensityHelper;
import com.obrora.CompatTextView;

import event.RxBus;

import app.api.ApiUrls;

import java.util.Objects;


import io.reactivex.disposables.Disposable;

/**
 * 旅程节点基类
 */
@SuppressWarnings("rawtypes")
public abstract class BaseJourneyFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseCommonFragment<B, VM> implements TransitionAnimView.OnAnimFinishListener {

    /**
     * Argument keys read by loadPageData: the X and Y point coordinates and the main node number.
     */
    public final static String POINT_X_KEY = "JourneyPointX";
    public final static String POINT_Y_KEY = "JourneyPointY";
    public final static String MAIN_NODE_NUM_KEY = "JourneyMainNodeNum";

    /**
     * Activity 的内容视图容器
     */
    public ViewGroup contentLayout;

    public JourneyDataBean data;

    private TransitionAnimView transitionAnimView;

    private Disposable eventDisposable;

    /**
     * 是否需要注册eventBus
     *
     * @return true - 是，false - 否
     */
    public boolean isEventBusEnabled() {
        // 默认不处理，看情况分开重载
        return isJourneyPage();
    }

    /**
     * 是否需要转场动画
     *
     * @return true - 是，false - 否
     */
    public boolean isIntroAnimEnabled() {
        // 默认不处理，看情况分开重载
        return false;
    }

    /**
     * 是否为旅程流程中的页面，是则在跳转到其它节点时关闭
     */
    public boolean isJourneyPage() {
        return false;
    }

    /**
     * 页面编号，即布局中旅程 VM 变量的 id
     */
    public int getPageId() {
        return 0;
    }

    /**
     * 是否允许返回键返回
     */
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * 创建时即把旅程 VM 绑定到布局
     */
    @Override
    public int getVariableId() {
        return getPageId();
    }

    /**
     * 把旅程 VM 绑定到布局
     */
    public void setupBinding() {
        // A page id of 0 is the default and means no layout variable is bound.
        if (getPageId() != 0) {
            binding.setVariable(getPageId(), viewModel);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes the back key, so the page stays open when back is disabled.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isBackEnabled()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 视图创建前读取旅程数据
     */
    @Override
    public void initGlobalParams() {
        super.initGlobalParams();
        // Runs before onViewCreated, so data and journeyPoint are ready for the debug hint there.
        loadPageData();
    }

    @SuppressLint("AutoDispose")
    private void initEventBus() {
        eventDisposable = RxBus.Companion.getInstance().toObservable(OnJoyFinishEvent.class).subscribe(it -> {
            // With no data the page number is compared as "", e.g. a page at "3" closes on an
            // event targeting "5" and stays open on one targeting "3".
            String clickToPageNum = data == null ? "" : data.getPageNum();
            if (!Objects.equals(clickToPageNum, it.getClickToPageNum())) {
                this.close();
            }
        });
    }

    /**
     * 点击提示信息时移除转场动画视图
     */
    private void dismissHint(View view) {
        removeTransitionView();
    }

    /**
     * 从参数中读取旅程数据并赋值给VM
     */
    public void loadPageData() {
        // Without the node number key data stays null, which also keeps the debug hint from being
        // added.
        if (getArguments() != null && getArguments().containsKey(MAIN_NODE_NUM_KEY)) {
            data = AppStore.getInstance().findJourneyData(getArguments().getString(MAIN_NODE_NUM_KEY));
            if (viewModel instanceof JourneyVM) {
                ((JourneyVM) viewModel).getJourneyData().set(data);
                // Bundle.getInt returns 0 when a coordinate key is absent.
                int pointX = getArguments().getInt(POINT_X_KEY);
                int pointY = getArguments().getInt(POINT_Y_KEY);
                ((JourneyVM) viewModel).journeyPoint = AppStore.getInstance().getPoint(pointX, pointY);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hands the subscription back to RxBus for disposal, then clears the field so a second
        // onDestroy does nothing.
        if (eventDisposable != null) {
            RxBus.Companion.getInstance().disposeOne(eventDisposable);
        }
        eventDisposable = null;
    }

    /**
     * 添加转场动画和测试提示信息
     *
     * @param view               根视图
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 获取Activity的顶级视图容器，用于叠加动画效果层
        FragmentActivity fragmentActivity = getActivity();
        // Throws if the fragment is not attached to an activity.
        Objects.requireNonNull(fragmentActivity);
        contentLayout = fragmentActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        // 进行动画效果叠加，首次进入才会播放，后续切换叠加不进行处理
        if (!AppStore.getInstance().animPlayed && this.isIntroAnimEnabled()) {
            // The flag is set before the context check, so the animation is marked as played even
            // when no view gets created.
            AppStore.getInstance().animPlayed = true;
            if (this.getContext() != null && this.getActivity() != null) {
                // 创建转场动画视图，动画结束后移除
                transitionAnimView = new TransitionAnimView(this.getContext());
                // When the animation ends, removeTransitionView takes the view off the content
                // layout and calls the onAnimFinished hook.
                transitionAnimView.startAnim(this::removeTransitionView);
                contentLayout.addView(transitionAnimView);
            }
        }

        // 注册Event初始化
        if (this.isEventBusEnabled()) {
            initEventBus();
        }

        // The superclass call comes after the overlay and event subscription are set up.
        super.onViewCreated(view, savedInstanceState);

        // 添加页面提示信息
        if (getContext() != null && data != null && ApiUrls.INSTANCE.isTestEnvironment()) {
            // journeyPoint is set by loadPageData whenever data was found and the view model is a
            // JourneyVM.
            JourneyVM journeyVM = (JourneyVM) viewModel;
            CompatTextView hintTV = new CompatTextView(getContext());
            String hintText = "方便测试看流程，正式服会去掉此提示" +
                    "\n当前阶段:" + data.getPageNum() +
                    "\n当前对应的UI模板:" + data.getPageTemplate() +
                    "\n当前页面：" + getTagName() +
                    "\nX:" + journeyVM.journeyPoint.getX() +
                    "\nY:" + journeyVM.journeyPoint.getY();
            hintTV.setText(hintText);
            hintTV.setBackgroundResource(R.drawable.border_image_full_bg);
            hintTV.setTextColorRes(R.color.green);
            hintTV.setTextSize(6f);
            hintTV.setPadding(30, 30, 30, 30);
            // The hint is 300 px wide; the left margin of screen width minus 300 puts it flush
            // with the right edge, e.g. 780 px on a 1080 px screen, 850 px from the top.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(hintTV, params);
            DensityHelper.INSTANCE.setMargins(hintTV, DensityHelper.INSTANCE.getScreenWidth(getContext()) - 300, 850, 0, 0);
            // Tapping the hint removes the transition animation view and fires onAnimFinished.
            hintTV.setOnClickListener(this::dismissHint);
        }
    }

    /**
     * No-op hook for subclasses, called each time removeTransitionView runs.
     */
    @Override
    public void onAnimFinished() {
        // 移除完后回调，用于自定义处理
    }

    /**
     * 记录开始时间
     */
    @Override
    public void onResume() {
        // The start time stored on the JourneyVM is refreshed on every resume, not only the first.
        super.onResume();

        ((JourneyVM) viewModel).setStartTime(System.currentTimeMillis());
    }

    private void removeTransitionView() {
        contentLayout.removeView(transitionAnimView);
        onAnimFinished();
    }
}
