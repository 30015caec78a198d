/*
 * Lets a view pager report confirmed single taps without taking touch events away from its pages.
 * Each event that reaches the pager's intercept check is also fed to a gesture detector. When the
 * detector confirms a single tap, the registered listener, if any, is notified.
 */
package com.android.jxr.common.widgets.imageselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class GestureDetectViewPager extends ViewPager {

    private GestureDetector gestureDetector;
    private OnSingleTouchListener singleTouchListener;

    public GestureDetectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public GestureDetectViewPager(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector only observes here, and the return value still comes from the pager, so
        // swiping and clicks on child views behave as usual.
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }


    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Called only after the double-tap timeout passes without a second tap, so a double tap
        // never reports a single tap.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (getSingleTouchListener() != null) {
                getSingleTouchListener().onSingleTap();
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

    };

    OnSingleTouchListener getSingleTouchListener() {
        return singleTouchListener;
    }

    public interface OnSingleTouchListener {
        void onSingleTap();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        singleTouchListener = listener;
    }
}
