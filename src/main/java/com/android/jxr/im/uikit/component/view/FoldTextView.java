/*
 * A text view that folds to two lines with an end ellipsis and switches between folded and full
 * text on a short tap. setText resets to folded, applyFold turns the expand flag into max lines
 * and ellipsizing, and onTouchEvent decides what counts as a tap, then asks isFolded whether
 * folding hides anything before it toggles.
 */
package com.android.jxr.im.uikit.component.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文字：收起时最多显示 FOLD_LINES 行（末尾省略），轻点展开 / 收起，并回调 OnFoldTouchListener
 */
public class FoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 2;

    private boolean expand;
    private OnFoldTouchListener onFoldTouchListener;
    private float downX;
    private float downY;
    private final int touchSlop;

    public interface OnFoldTouchListener {
        void onFoldTouch(View v);
    }

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        applyFold();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setOnFoldTouchListener(OnFoldTouchListener onFoldTouchListener) {
        this.onFoldTouchListener = onFoldTouchListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 新的文字从收起状态开始
        expand = false;
        super.setText(text, type);
        applyFold();
    }

    private void applyFold() {
        setMaxLines(expand ? Integer.MAX_VALUE : FOLD_LINES);
        setEllipsize(expand ? null : TextUtils.TruncateAt.END);
    }

    /**
     * 收起时文字是否被截断
     */
    private boolean isFolded() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        // Either check means text is hidden: the layout has more lines than FOLD_LINES, or its
        // last line is ellipsized. Before the first layout this returns false, so a tap then
        // cannot expand the text.
        return layout.getLineCount() > FOLD_LINES || layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees every event; its result is returned only for events not
        // consumed below.
        boolean handled = super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claiming DOWN makes sure this view receives the matching UP even when the
                // superclass would not handle the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is an UP within touch slop of the DOWN point on both axes and before the
                // long-press timeout. Example: with a 16px slop, a 20px horizontal move counts as
                // a drag and falls through to the superclass result.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                    // Expanded text can always fold back, while folded text expands only when
                    // something is hidden; the listener is told of every tap either way.
                    if (expand || isFolded()) {
                        expand = !expand;
                        applyFold();
                    }
                    if (onFoldTouchListener != null) {
                        onFoldTouchListener.onFoldTouch(this);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
