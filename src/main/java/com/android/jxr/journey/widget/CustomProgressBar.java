/*
 * Draws a horizontal rounded bar whose filled part matches a float progress clamped to 0..100.
 * setProgress jumps straight to a value, and animateProgress runs a decelerating 800 ms animation
 * from the current value. Each cancels any running animation first, so only one animator drives
 * the value.
 */
package com.android.jxr.journey.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 行程进度条（0~100）：圆角灰色底条上画进度，animateProgress 从当前进度动画到目标进度
 */
public class CustomProgressBar extends View {

    private static final int MAX = 100;
    private static final long DURATION = 800;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#F0F0F0"));
        progressPaint.setColor(Color.parseColor("#EC2C64"));
    }

    public int getProgress() {
        // Truncates the float, so mid-animation a value of 42.7 reads as 42.
        return (int) progress;
    }

    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void animateProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current value, even mid-animation, so retargeting does not jump; e.g.
        // animateProgress(150) animates toward 100.
        animator = ValueAnimator.ofFloat(this.progress, Math.max(0, Math.min(MAX, progress)));
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 6 dp, e.g. 18 px at density 3, used unless the parent's spec decides
        // otherwise.
        int defaultHeight = (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // Fill width scales with progress: a 300 px wide bar at progress 40 fills 120 px.
            rect.set(0, 0, getWidth() * progress / MAX, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // end() jumps the animation to its target, so the stored progress is final if the view
            // is attached again.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
