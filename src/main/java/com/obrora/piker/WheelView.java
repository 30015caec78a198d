/*
 * A vertical picker that shows five rows of text from a WheelViewAdapter, with the current item in
 * the middle row between two lines. Dragging builds up a pixel offset that only shifts the
 * drawing. On release, that offset plus a share of the fling velocity is rounded to whole items
 * and applied through setCurrentItem. That method clamps or wraps the index, clears the offset and
 * notifies change listeners. With cyclic set, indexes wrap around instead of stopping at the ends.
 */
package com.obrora.piker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.obrora.piker.adapter.WheelViewAdapter;
import com.obrora.piker.listener.WheelChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动在条目间滚动，松手停在最近的一项，中间一项为当前项
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float density;
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();

    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * Pixels dragged since the finger went down. A positive value means a downward drag, which
     * brings earlier items toward the centre. It is reset to 0 whenever the current item is set.
     */
    private float scrollOffset;
    private float lastY;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        linePaint.setStrokeWidth(density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        int count = itemsCount();
        if (currentItem >= count) {
            // Keeps the index inside a shorter adapter without notifying listeners; an empty
            // adapter leaves it at 0.
            currentItem = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                // Out-of-range indexes are clamped when not cyclic and wrapped when cyclic: with 5
                // items, -1 becomes 4 and 7 becomes 2.
                index = Math.max(0, Math.min(count - 1, index));
            } else {
                index = ((index % count) + count) % count;
            }
        }
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // A copy is iterated so a listener may add or remove listeners during its callback.
            for (WheelChangeListener listener : new ArrayList<>(changingListeners)) {
                listener.onValueChanged(this, old, index);
            }
        }
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelChangeListener listener) {
        changingListeners.remove(listener);
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * 释放监听
     */
    public void release() {
        // Also recycles any tracker left over from an unfinished gesture.
        changingListeners.clear();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return (int) (40 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, itemHeight() * VISIBLE_ITEMS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed, so the parent gets them.
        if (itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A quarter of the velocity, in px per second, is added as extra travel. With 40dp
                // items at density 2 (80 px), an offset of 100 px and a velocity of 200 px/s give
                // (100 + 50) / 80 = 1.875. That rounds to 2, so the current item moves back by
                // two.
                float extra = velocityTracker.getYVelocity() / 4;
                int steps = Math.round((scrollOffset + extra) / itemHeight());
                velocityTracker.recycle();
                velocityTracker = null;
                scrollOffset = 0;
                // Steps are subtracted because dragging down shows earlier items.
                setCurrentItem(currentItem - steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        int itemHeight = itemHeight();
        // VISIBLE_ITEMS / 2 is integer division (2), so the centre row starts two item heights
        // from the top.
        float centerTop = itemHeight * (VISIBLE_ITEMS / 2);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
        if (count == 0) {
            return;
        }
        // Whole items dragged become an index shift and the remainder stays a pixel offset. Both
        // truncate toward zero, so rest keeps the drag's sign.
        int shift = (int) (scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        // One extra row beyond each edge (i from -3 to 3) is drawn, so items sliding in during a
        // drag are visible.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem - shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = adapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float top = centerTop + i * itemHeight + rest;
            // The centre style applies only while the slot-0 item is less than half an item from
            // the middle.
            boolean center = i == 0 && Math.abs(rest) < itemHeight / 2f;
            paint.setTextSize((center ? 18 : 15) * density);
            paint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // The baseline is the row's middle plus 6dp, so the text looks vertically centred.
            canvas.drawText(text.toString(), getWidth() / 2f, top + itemHeight / 2f + 6 * density, paint);
        }
    }
}
