/*
 * Lays out its children in one row: the first child is content sized by the parent's spec, and the
 * others are menu buttons at their natural width, matched to the content height and placed past
 * the right edge. The menu is revealed by setting scrollX between 0 and menuWidth.
 * onInterceptTouchEvent takes over once a horizontal drag passes the touch slop. onTouchEvent then
 * follows the finger and, on release, snaps open or closed at half of menuWidth. smoothScrollTo
 * animates scrollX, updates open and reports state changes to slideListener. With swiping disabled
 * or no visible menu, plain ViewGroup handling applies.
 */
package com.android.jxr.common.widgets.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.android.jxr.im.uikit.component.binder.CommonWordManageAdapter;

/**
 * 左滑显示菜单的条目：第一个子 View 是内容（占满宽度），其余子 View 是依次排在内容右侧的菜单按钮
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Open and close animation length in milliseconds.
     */
    private static final long ANIM_DURATION = 200;

    /**
     * Pixel distance a finger must move before a move counts as a drag.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private CommonWordManageAdapter.SlideListener slideListener;
    /**
     * Sum of the visible menu children's widths, recomputed in every measure pass; it is also the
     * maximum scrollX.
     */
    private int menuWidth;
    /**
     * downX and downY mark where the gesture started.
     */
    private float downX;
    private float downY;
    /**
     * X of the previous move, used to scroll by increments.
     */
    private float lastX;
    /**
     * Set by either touch method once the threshold is passed and read by onTouchEvent.
     */
    private boolean dragging;
    /**
     * The target state of the last smoothScrollTo, set when the animation starts rather than when
     * it ends.
     */
    private boolean open;
    /**
     * Kept so a new animation can cancel the running one.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling also animates a visible menu closed.
        if (!swipeEnable) {
            smoothClose();
        }
    }

    public void setSlideListener(CommonWordManageAdapter.SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // If the content is GONE, height stays 0 and the menu children fall back to the
            // parent's height spec.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                int heightSpec = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
                // An UNSPECIFIED width lets each button take its natural width.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Only the content counts toward the measured width, so the menu lies beyond it. Content
        // 1080 wide with two 200-wide buttons gives a measured width of 1080 and a menuWidth of
        // 400.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side, so the buttons span 1080–1280 and 1280–1480. A scrollX of
            // 400 brings both buttons into view.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never intercepted, so children still receive taps.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Horizontal movement must beat both the slop and the vertical movement: with dx
                // 30, dy 10 and a slop of 24 it intercepts. The parent is then told not to steal
                // the gesture.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区域：收起菜单，不当作点击
                if (open && ev.getX() < getWidth() - menuWidth) {
                    // The bound is the open menu's left edge, so a width of 1080 with a menuWidth
                    // of 400 closes on x < 680. Intercepting UP sends the child a cancel instead
                    // of a click.
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Claiming DOWN keeps later moves coming when no child consumed the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked here because this view already owns the
                // stream.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left makes lastX - x positive and grows the scroll. For
                    // example, scrollX 100 after a 30 px left move becomes 130, clamped to
                    // 0..menuWidth.
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With a menuWidth of 400, a release at 201 opens the menu and a release at
                    // 200 closes it.
                    if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothOpen() {
        smoothScrollTo(menuWidth, true);
    }

    public void smoothClose() {
        smoothScrollTo(0, false);
    }

    private void smoothScrollTo(int x, boolean toOpen) {
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current scrollX lets an interrupted animation continue without a jump.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.start();
        // The listener hears only actual state changes.
        if (open != toOpen) {
            open = toOpen;
            if (slideListener != null) {
                slideListener.onSlideChanged(open);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // A view that is reattached therefore starts closed; this reset does not notify
        // slideListener.
        scrollTo(0, 0);
        open = false;
        super.onDetachedFromWindow();
    }
}
