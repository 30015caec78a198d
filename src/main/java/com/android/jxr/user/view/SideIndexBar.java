/*
 * Draws a fixed column of 27 index labels ("#" then A to Z) in equal whole-pixel rows and turns
 * touches on it into row selections. onSizeChanged must run before drawing or touching gives
 * useful results, because it sets the row height that both onDraw and onTouchEvent use. While a
 * finger is down, onTouchEvent maps its y to a row, highlights that row in the darker paint, shows
 * the label in an optional overlay TextView and notifies the listener. Lifting or cancelling
 * clears the highlight and hides the overlay.
 */
package com.android.jxr.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.jxr.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {

    private static final String[] LETTERS = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * Labels in drawing order; a label's position in this list is the position reported to the
     * listener.
     */
    private List<String> items;
    private int viewWidth;
    private int viewHeight;
    private float itemHeight;
    private float topOffset;
    private Paint normalPaint;    // 非选中
    private Paint selectedPaint;  // 选中

    private int textSize;
    private int grayColor;
    private int darkGrayColor;
    private TextView overlayView;
    private OnIndexChangedListener listener;
    /**
     * -1 means no row is highlighted; a row is set only during a touch that has a listener.
     */
    private int selectedIndex = -1;
    /**
     * Height change that onSizeChanged accepts as a real resize; it stays 0 until
     * setNavigationBarHeight is called.
     */
    private int navigationBarHeight;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        items = new ArrayList<>();
        items.addAll(Arrays.asList(LETTERS));

        textSize = context.getResources().getDimensionPixelSize(R.dimen.cp_index_bar_text_size);
        grayColor = context.getResources().getColor(R.color.cp_color_gray);
        darkGrayColor = context.getResources().getColor(R.color.cp_color_gray_dark);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(grayColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(darkGrayColor);
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public SideIndexBar setOverlayView(TextView overlayView) {
        this.overlayView = overlayView;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < items.size(); i++) {
            String text = items.get(i);
            // Both paints share the same text size, so the metrics and width taken from
            // normalPaint also fit the selected paint.
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float x = (viewWidth - normalPaint.measureText(text)) / 2;
            // Baseline that centres the glyph box in a row: e.g. itemHeight 37, top -28 and bottom
            // 7 give 18.5 + 17.5 - 7 = 29.
            float y = itemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float h = itemHeight * i;
            Paint paint = i == selectedIndex ? selectedPaint : normalPaint;
            y = y + h + topOffset;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = getWidth();
        // A change equal to the navigation bar height is taken as the new height. Any other change
        // keeps the larger of the new and old heights, so the rows do not shrink when the view is
        // squeezed by some other amount. On first layout oldh is 0, so h is used.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            this.viewHeight = h;
        } else {
            this.viewHeight = Math.max(getHeight(), oldh);
        }
        // whole-pixel row height; the leftover space is split above and below the letters
        itemHeight = viewHeight / items.size();
        // Example: 1000 px high with 27 rows gives itemHeight 37, so 999 px are used and topOffset
        // is 0.5.
        topOffset = (viewHeight - itemHeight * items.size()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = items.size();
                // Row under the finger, measured from the view's top; touches above or below the
                // bar are clamped to the first or last row, e.g. y 100 with itemHeight 37 gives
                // row 2, "B".
                int index = (int) (y / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }

                // Without a listener nothing is highlighted or shown; with one, a move that stays
                // in the same row fires nothing again.
                if (listener != null) {
                    if (index >= 0 && index < size && index != selectedIndex) {
                        selectedIndex = index;
                        if (overlayView != null) {
                            overlayView.setVisibility(VISIBLE);
                            overlayView.setText(items.get(selectedIndex));
                        }
                        listener.onIndexChanged(items.get(index), index);
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending the gesture clears the highlight, so the next DOWN on the same row fires
                // the listener again.
                selectedIndex = -1;
                if (overlayView != null) {
                    overlayView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after the DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Takes effect only at the next onSizeChanged.
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }


    /**
     * Receives the label text and its position in items.
     */
    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }
}
