/*
 * A text label that sits over an image and follows the finger when dragged. setTagViewText fills
 * it from a TagBean's name and places it at that bean's x and y. After that, onTouchEvent moves it
 * using raw screen coordinates, keeping the finger's offset from the touch-down.
 */
package com.dorrevio.photoselector.edit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.bean.TagBean;

/**
 * 图片上的文字标签贴纸，可拖动
 */
public class IMGStickerTextView extends AppCompatTextView {
    private Object tagBean;
    private float downX;
    private float downY;

    public IMGStickerTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x88000000);
        // Padding is given in raw pixels, not dp, so it shrinks on denser screens.
        setPadding(16, 8, 16, 8);
    }

    public Object getTagBean() {
        return tagBean;
    }

    public void setTagBean(Object tagBean) {
        this.tagBean = tagBean;
    }

    /**
     * 显示标签文字，并放到标签记录的位置
     */
    public void setTagViewText(TagBean bean) {
        tagBean = bean;
        setText(bean.getName());
        setX(bean.getX());
        setY(bean.getY());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the gap between the finger and the view's position, so the label does not
                // jump its corner under the finger. Returning true here is what makes later MOVE
                // events arrive.
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are needed because the event's own x and y are relative to this
                // view, which itself moves on every step.
                setX(event.getRawX() - downX);
                setY(event.getRawY() - downY);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
