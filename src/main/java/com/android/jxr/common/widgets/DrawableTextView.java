/*
 * Centers a text view's text together with its left or right compound drawable by shifting the
 * canvas before the normal text drawing runs. Gravity is pinned toward the drawable's side, and
 * the canvas is then moved by half the unused width so the text-plus-drawable block lands in the
 * middle. With no side drawable it falls back to plain centered gravity.
 */
package com.android.jxr.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.obrora.CompatTextView;

/**
 * Text view that keeps its text and its left or right compound drawable centered together.
 */
public class DrawableTextView extends CompatTextView {
    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        Drawable rightDrawable = drawables[2];
        // Measured from the whole string on one line, so wrapped text counts at its unwrapped
        // width.
        float contentWidth = getPaint().measureText(getText().toString());
        if (leftDrawable != null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            float drawableWidth = leftDrawable.getIntrinsicWidth();
            float textTotalWidth = contentWidth + getCompoundDrawablePadding() + drawableWidth;
            if (getWidth() - textTotalWidth > 0) {
                // Example: width 300, paddings 0, text 100, drawable padding 10 and drawable 20
                // give a total of 130 and a leftover of 170, so the canvas moves right by 85.
                float leftoverSpace = getWidth() - textTotalWidth - getPaddingRight() - getPaddingLeft();
                canvas.translate(leftoverSpace / 2, 0);
            }
        }

        if (rightDrawable != null) {
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            float drawableWidth = rightDrawable.getIntrinsicWidth();
            float textTotalWidth = contentWidth + getCompoundDrawablePadding() + drawableWidth;
            if (getWidth() - textTotalWidth > 0) {
                float leftoverSpace = getWidth() - textTotalWidth - getPaddingRight() - getPaddingLeft();
                // Mirrors the left case: END gravity puts the block against the right edge, so the
                // canvas moves left by half the leftover.
                canvas.translate(-leftoverSpace / 2, 0);
            }
        }
        if (rightDrawable == null && leftDrawable == null) {
            setGravity(Gravity.CENTER);
        }
        super.onDraw(canvas);
    }


}
