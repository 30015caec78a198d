/*
 * Base popup window that builds itself entirely in its constructor. It sets focus, size, animation
 * and background dimming, inflates and data-binds the layout from getLayoutId, attaches an
 * optional view model, then hands the root to onViewCreated. Subclasses customize it by overriding
 * hook methods, which run during construction before any subclass field initializers. A lazily
 * created main-thread Handler serves delayed tasks, and dismiss releases the view model, binding,
 * context and pending callbacks.
 */
package ui.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.transition.Transition;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.BaseApplication;
import com.android.jxr.common.base.BaseViewModel;
import com.myivf.myyy.R;

import app.image.ContextProvider;
import app.image.DensityHelper;
import app.image.ViewUtils;

import toast.ToastHelper;

import java.util.Objects;

/**
 * B is the binding type generated for the layout returned by getLayoutId.
 */
public abstract class BasePopup<B extends ViewDataBinding> extends PopupWindow implements View.OnKeyListener {


    /**
     * Two thirds of the screen width, computed with integer division in the constructor: a width
     * of 1080 gives 1080 / 3 * 2 = 720.
     */
    private int popupWidth = 0;

    public B mBinding;
    public BaseViewModel viewModel;
    private android.os.Handler mHandler;
    public boolean enabled;
    /**
     * Set only by BasePopup.adjustLayoutParams, so initWindow can tell whether an override called
     * super.
     */
    private boolean attributesSet;

    public BasePopup(Context context) {
        super(context);
        popupWidth = DensityHelper.INSTANCE.getScreenWidth(context) / 3 * 2;
        this.context = context;
        enabled = true;
        Objects.requireNonNull(context, "context is null !!!");

        // A layout id whose package byte is below 2, such as 0, makes construction fail with
        // IllegalArgumentException.
        boolean validLayoutId = isValidLayoutId(getLayoutId());
        if (!validLayoutId) {
            throw new IllegalArgumentException("layout resources id is invalid !!!");
        }
        // Runs the subclass hooks now, so they cannot rely on fields set in the subclass's own
        // constructor or field initializers.
        initWindow();
    }

    private void initWindow() {
        // 获取焦点
        setFocusable(isPopupFocusable());
        // 允许点击外部区域
        setOutsideTouchable(isOutsideDismissable());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 设置默认属性
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Subclasses may change width and height here; they must call super or the check below
        // throws.
        adjustLayoutParams(params);

        if (!attributesSet) {
            throw new RuntimeException("you must call super.updateWindowAttributes()");
        }
        // 是否需要动画
        if (hasAnimation()) {
            setAnimationStyle(getAnimationStyle());
        }
        // 重新获取最新的宽和高，因为在自定义属性方法中可能会被修改
        setWidth(params.width);
        setHeight(params.height);

        update();
        if (isDimBackground()) {
            // 透明背景
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));

            // Dimming lowers the hosting activity window's alpha to 0.6, and the dismiss listener
            // sets it back to 1; a later setOnDismissListener call replaces that listener.
            Activity activity = findActivity(context);
            // The one-element array lets the lambda reassign the attributes it re-reads at dismiss
            // time.
            final WindowManager.LayoutParams[] params1 = {activity.getWindow().getAttributes()};
            // 背景昏暗处理
            params1[0].alpha = 0.6f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(params1[0]);
            setOnDismissListener(() -> {
                params1[0] = activity.getWindow().getAttributes();
                // 恢复背景亮度
                params1[0].alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params1[0]);
            });
        } else {
            setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255)));
        }
        int id = getLayoutId();
        // Inflated without a parent, so layout_* attributes on the root element are not applied;
        // size comes from the window width and height set above.
        View root = LayoutInflater.from(context).inflate(id, null);
        root.setOnKeyListener(this);
        // mBinding is dereferenced below whenever getVariableId is nonzero, so such popups need a
        // data-binding layout.
        mBinding = DataBindingUtil.bind(root);
        if (getTransition() != null) {
            setEnterTransition(getTransition());
        }

        // Keeps a view model already assigned by an earlier hook such as adjustLayoutParams;
        // otherwise asks createViewModel.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        // Zero means no binding variable; otherwise the view model is bound under that generated
        // id and pending bindings are flushed at once.
        if (getVariableId() != 0) {
            mBinding.setVariable(getVariableId(), viewModel);
            mBinding.executePendingBindings();
        }
        if (viewModel != null) {
            viewModel.onInit();
        }

        // onViewCreated runs last, after binding and onInit.
        setContentView(root);
        onViewCreated(root);
    }

    /**
     * Override to supply a view model; null leaves the popup without one and skips onInit.
     */
    public BaseViewModel createViewModel() {
        return null;
    }

    /**
     * 弹窗动画样式
     */
    @Override
    public int getAnimationStyle() {
        return R.style.dialogStyle;
    }

    /**
     * 显示时内容视图播放的动画，null 表示没有
     */
    public Animation createAnimation() {
        return null;
    }

    /**
     * 弹窗进入时的转场，null 表示没有
     */
    public Transition getTransition() {
        return null;
    }

    /**
     * 点击外部区域是否关闭
     */
    public boolean isOutsideDismissable() {
        return true;
    }

    /**
     * 弹窗是否获取焦点
     */
    public boolean isPopupFocusable() {
        return true;
    }

    /**
     * 显示位置参照的视图，null 时使用内容视图
     */
    public View getAnchorView() {
        return null;
    }

    /**
     * 按需创建主线程 Handler
     */
    private void ensureHandler() {
        // Created on the main looper, so posted tasks run on the UI thread whichever thread posts
        // them.
        if (mHandler == null) {
            mHandler = new android.os.Handler(Looper.getMainLooper());
        }
    }

    /**
     * dim值[0 ~ 1]转为Color.Argb()支持的[0~255]
     */
    private int dimToColor(float dim) {
        // Clamps to 0..1, then builds black with that alpha: 0.5 rounds to 128, hex "80", giving
        // #80000000; 0.02 rounds to 5, padded to "05".
        if (dim < 0) {
            dim = 0;
        }
        if (dim > 1) {
            dim = 1;
        }
        // 值转换
        int value = Math.round(dim * 255);
        // 转换成为十六进制
        String halfAlpha = Integer.toHexString(value);
        // 判断转换后的值是否只有1个字符
        if (1 == halfAlpha.length()) {
            halfAlpha = String.format("0%s", halfAlpha);
        }
        return Color.parseColor(String.format("#%s000000", halfAlpha));
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity appears, returning null if the chain ends
     * without one.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void playScaleAnimation(View view) {
        // Each axis runs 0, 1, 1.1, 1, 1.05, 1 over 500 ms, so the view grows in with two
        // shrinking overshoots; both axes play together.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.0f, 1.1f, 1.0f, 1.05f, 1.0f).setDuration(500);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.0f, 1.1f, 1.0f, 1.05f, 1.0f).setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        //动画播放
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        animatorSet.start();
    }

    public boolean hasAnimation() {
        return true;
    }

    /**
     * 是否需要背景变暗
     */
    public boolean isDimBackground() {
        return true;
    }

    /**
     * Resizes only on large screens, because adjustWidth ignores other devices.
     */
    public void adjustToDefaultWidth(View contentView) {
        adjustWidth(contentView, popupWidth);
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    /**
     * Applies only when BaseApplication reports a large screen; otherwise the layout width stays.
     */
    public void adjustWidth(View contentView, int width) {
        if (BaseApplication.Companion.getLargeScreen()) {
            ViewUtils.INSTANCE.setViewWidth(contentView, width);
        }
    }


    public void showCentered() {
        // Uses the popup's own content view as the parent when getAnchorView returns null.
        showAtLocation(getAnchorView() != null ? getAnchorView() : getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The default show is centered.
     */
    public void show() {
        showCentered();
    }

    public void showAtBottom() {
        showAtLocation(getAnchorView() != null ? getAnchorView() : getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void showToastRes(int messageId) {
        // Toasts only while showing, so messages after dismissal are dropped.
        if (isShowing()) {
            ToastHelper.INSTANCE.showRes(this.getContext(), messageId);
        }
    }

    public void showToastText(String message) {
        if (isShowing()) {
            ToastHelper.INSTANCE.show(this.getContext(), message);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The content animation is created on each show and started after the window is shown.
        Animation animation = createAnimation();
        if (animation != null && getContentView() != null) {
            getContentView().startAnimation(animation);
        }
    }

    /**
     * 如果使用到了 {@link #postDelayed(Runnable, long)} 请使用此方法移除消息
     *
     * @param r 需要移除的Runnable
     */
    public final void removeCallback(Runnable r) {
        if (r != null) {
            // Reads the field once into a local so the null check and the call see the same
            // handler.
            Handler mHandler = this.mHandler;
            if (mHandler != null) {
                mHandler.removeCallbacks(r);
            }
        }
    }

    /**
     * 延迟执行任务，action 为空时忽略
     */
    public final void postDelayed(Runnable action, long delayMillis) {
        if (action == null) {
            return;
        }
        // The handler is created on first use and cleared by dismiss, so posting after dismiss
        // creates a fresh one.
        ensureHandler();
        mHandler.postDelayed(action, delayMillis);
    }

    /**
     * 获取handler
     */
    public final Handler getHandler() {
        ensureHandler();
        return mHandler;
    }

    /**
     * 检测 layoutId 是否合法
     */
    public static boolean isValidLayoutId(int layoutId) {
        // 资源 id 的高 8 位为资源包 id
        int flags = layoutId >>> 24;
        // For example 0x7f0b0012 >>> 24 is 0x7f (127), which is valid; any id whose top byte is 0
        // or 1 is rejected.
        return flags >= 2;
    }

    /**
     * 内容布局创建并设置完成后回调
     */
    public void onViewCreated(View contentView) {
        // default implementation ignored
    }

    /**
     * 初始化窗口时回调，可在此修改窗口属性，子类必须调用 super
     */
    @CallSuper
    public void adjustLayoutParams(WindowManager.LayoutParams params) {
        // Only this assignment satisfies the check in initWindow.
        attributesSet = true;
    }

    @CallSuper
    @Override
    public void dismiss() {
        // isReleasable() 为 true 时释放 viewModel、binding 和 context
        if (isReleasable()) {
            // onDetach runs before the reference is dropped; after release mBinding and viewModel
            // are null and getContext falls back to ContextProvider.
            if (viewModel != null) {
                viewModel.onDetach();
                viewModel = null;
            }
            if (mBinding != null) {
                mBinding.unbind();
                mBinding = null;
            }
            context = null;
        }

        // Pending callbacks and the handler are dropped on every dismiss, even when isReleasable
        // is false.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Any Throwable from PopupWindow.dismiss is swallowed, so this step never throws.
        try {
            super.dismiss();
        } catch (Throwable e) {
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves key events to default handling.
        return false;
    }

    /**
     * 弹窗的布局
     */
    public abstract int getLayoutId();

    /**
     * Generated variable id for the view model; the default 0 means none is bound.
     */
    public int getVariableId() {
        return 0;
    }

    /**
     * Override to return false to keep the view model, binding and context across dismiss.
     */
    public boolean isReleasable() {
        return true;
    }

    public Context context;


    public final Context getContext() {
        // Falls back to ContextProvider's context once dismiss has cleared the field.
        return context == null ? ContextProvider.INSTANCE.getContext() : context;
    }

    public String getString(int idRes) {
        // Resolved through getContext, so it still works after release.
        return getContext().getResources().getString(idRes);
    }
}
