/*
 * Makes an image view whose height follows its width at a set ratio, 16:9 unless layout attributes
 * or setRatio say otherwise. Each constructor reads the ratio from the XML attributes, and
 * onMeasure then takes the offered width and derives the height from it.
 */
package com.android.jxr.common.widgets.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.android.jxr.R;
import com.obrora.ImageView;

public class RatioImageView extends ImageView {

    private int ratioWidth = 16;
    private int ratioHeight = 9;

    public RatioImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.RatioImageView);
            // styleable index 1 holds the width ratio, index 0 the height ratio
            ratioWidth = a.getInt(1, 16);
            ratioHeight = a.getInt(0, 9);
            a.recycle();
        }
    }

    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioHeight = ratioHeight;
        this.ratioWidth = ratioWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math runs before the float conversion, so the fraction is dropped: a width of
        // 1080 at 16:9 gives 9 * 1080 / 16 = 607, not 607.5.
        float f = ratioHeight * widthSize / ratioWidth;
        // Both specs are rewritten as EXACTLY, so the parent's height rule is ignored and the
        // superclass measures against the offered width and the derived height.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) f, MeasureSpec.EXACTLY)
        );
    }
}
