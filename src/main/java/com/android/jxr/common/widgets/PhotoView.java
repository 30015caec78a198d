/*
 * Shows an image that can be pinch-zoomed, double-tap zoomed and dragged while zoomed. Every touch
 * goes to both a ScaleGestureDetector and a GestureDetector, and their callbacks either call zoom
 * or add a translation to zoomMatrix. displayMatrix builds a fit-center base matrix and applies
 * zoomMatrix after it. The scale and zoomMatrix fields are shared by these paths: at scale 1 the
 * matrix is reset and the view falls back to FIT_CENTER.
 */
package com.android.jxr.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、双击放大、放大后拖动的图片
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Upper bound for the cumulative scale; zoom keeps scale * factor within [1, MAX_SCALE].
     */
    private static final float MAX_SCALE = 4f;

    /**
     * User zoom and pan in view pixels, applied after the fit-center base through postConcat.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Cumulative zoom, where 1 means unzoomed; panning and blocking the parent from intercepting
     * both depend on scale > 1.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, a factor of 1 / scale brings the scale back to exactly 1 (scale 3
                // gives a factor of 1/3 and a target of 1). Otherwise the image doubles to 2
                // around the tap point.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Returning false leaves the scroll unconsumed while the image is unzoomed.
                if (scale <= 1f) {
                    return false;
                }
                // distanceX is the previous X minus the current X, so negating it moves the image
                // with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(displayMatrix());
                return true;
            }
        });
    }

    private void zoom(float factor, float focusX, float focusY) {
        // The requested factor is clamped, then the factor actually applied is recomputed from the
        // clamped scale. For example, scale 3 with factor 2 gives a target of min(4, 6) = 4 and an
        // applied factor of 4/3. Scale 1.2 with factor 0.5 gives a target of 1.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        // The lower clamp returns exactly 1f, so this equality holds, and the reset also discards
        // any accumulated pan.
        if (scale == 1f) {
            zoomMatrix.reset();
        } else {
            zoomMatrix.postScale(factor, factor, focusX, focusY);
        }
        setImageMatrix(displayMatrix());
    }

    private Matrix displayMatrix() {
        if (scale == 1f || getDrawable() == null) {
            setScaleType(ScaleType.FIT_CENTER);
            return getImageMatrix();
        }
        Matrix base = new Matrix();
        // Uses the smaller ratio so the whole drawable fits, then centers it. For example, a
        // 1080x1920 view and a 2000x1000 image give fit = min(0.54, 1.92) = 0.54. The image
        // becomes 1080x540, shifted down by (1920 - 540) / 2 = 690.
        float fit = Math.min(getWidth() / (float) getDrawable().getIntrinsicWidth(), getHeight() / (float) getDrawable().getIntrinsicHeight());
        base.postScale(fit, fit);
        base.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f, (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        base.postConcat(zoomMatrix);
        // ImageView honours setImageMatrix only with ScaleType.MATRIX.
        setScaleType(ScaleType.MATRIX);
        return base;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture stream coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, asks the parent not to intercept, so drags pan the image instead of
        // scrolling the container.
        if (scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
