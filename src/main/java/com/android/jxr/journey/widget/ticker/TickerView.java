/*
 * Draws a string one character column at a time, scrolling each column from its old character to
 * its new one through a configured character list. setText builds one Column per position,
 * right-aligning old and new text, and restarts one shared animator that writes progress for all
 * columns. Each Column picks the first list holding both its characters and works out a start
 * index and a signed step count. Columns without such a list swap at once. Width assumes every
 * character is as wide as "0".
 */
package com.android.jxr.journey.widget.ticker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 滚动数字：setText 时每一位沿字符表滚动到新的字符。
 * 字符表由 setCharacterLists 给出，同一个表里的字符之间才滚动，否则直接切换
 */
public class TickerView extends View {

    public enum ScrollingDirection {
        ANY, UP, DOWN
    }

    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String[] characterLists = new String[0];
    private ScrollingDirection direction = ScrollingDirection.ANY;
    private String text = "";
    private Column[] columns = new Column[0];
    /**
     * A value of 1 means settled: columns draw their target character.
     */
    private float progress = 1f;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        // Indices 0 and 1 follow the order of ATTRS; text size defaults to 12 sp and color to
        // black.
        textPaint.setTextSize(a.getDimension(0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        textPaint.setColor(a.getColor(1, Color.BLACK));
        a.recycle();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = animation.getAnimatedFraction();
            invalidate();
        });
    }

    public void setCharacterLists(String... characterLists) {
        // Only affects Columns built by later setText calls, since each Column picks its list when
        // it is constructed.
        this.characterLists = characterLists;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setPreferredScrollingDirection(ScrollingDirection direction) {
        this.direction = direction;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        setText(text, true);
    }

    public void setText(String text, boolean animate) {
        String newText = text == null ? "" : text;
        if (animator.isRunning()) {
            animator.cancel();
        }
        // 从当前显示的字符滚到新字符，位数不同时右对齐
        int length = Math.max(this.text.length(), newText.length());
        Column[] newColumns = new Column[length];
        for (int i = 0; i < length; i++) {
            // Offsets align the texts on the right. From "99" to "100" gives length 3 and columns
            // (' ','1'), ('9','0'), ('9','0'), with blanks padding the shorter text.
            int oldIndex = i - (length - this.text.length());
            int newIndex = i - (length - newText.length());
            char from = oldIndex >= 0 ? this.text.charAt(oldIndex) : ' ';
            char to = newIndex >= 0 ? newText.charAt(newIndex) : ' ';
            // Without animation a column starts at its target, so it has no steps and draws the
            // new character at once.
            newColumns[i] = new Column(animate ? from : to, to);
        }
        boolean sizeChanged = newText.length() != this.text.length();
        this.text = newText;
        this.columns = newColumns;
        if (sizeChanged) {
            // Measured width depends on the character count, so layout is redone only when the
            // length changes.
            requestLayout();
        }
        if (animate) {
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
        }
        invalidate();
    }

    private float charWidth() {
        return textPaint.measureText("0");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = (int) Math.ceil(charWidth() * text.length()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float charHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float width = charWidth();
        // 列数可能多于当前文字位数，右对齐绘制
        float x = getPaddingLeft() + (text.length() - columns.length) * width;
        canvas.save();
        // Clipping to the padded area hides the parts of characters scrolled above or below the
        // line.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (Column column : columns) {
            column.draw(canvas, x, baseline, charHeight);
            x += width;
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float baseline) {
        // Spaces and control characters are skipped, so padding columns draw nothing.
        if (!Character.isISOControl(c) && c != ' ') {
            canvas.drawText(String.valueOf(c), x, baseline, textPaint);
        }
    }

    /**
     * 一位：在字符表里从 from 走 steps 步到 to（负数为倒着走）
     */
    private class Column {
        private final char from;
        private final char to;
        private String list;
        private int fromIndex;
        private int steps;

        Column(char from, char to) {
            this.from = from;
            this.to = to;
            for (String candidate : characterLists) {
                int f = candidate.indexOf(from);
                int t = candidate.indexOf(to);
                if (f >= 0 && t >= 0) {
                    int n = candidate.length();
                    // Forward distance wraps around the list. With list "0123456789", going from
                    // '1' to '8' gives forward 7. Under ANY the shorter way back wins, so steps
                    // becomes -3; under UP or DOWN it stays 7.
                    int forward = (t - f + n) % n;
                    list = candidate;
                    fromIndex = f;
                    steps = direction == ScrollingDirection.ANY && forward > n - forward ? forward - n : forward;
                    // Only the first list holding both characters is used; if none does, list
                    // stays null.
                    break;
                }
            }
        }

        void draw(Canvas canvas, float x, float baseline, float charHeight) {
            // Settled columns, columns with no list and zero-step columns draw one character. A
            // column with no list draws its target even mid-animation; a zero-step column draws
            // its start character.
            if (list == null || steps == 0 || progress >= 1f) {
                drawChar(canvas, progress >= 1f || list == null ? to : from, x, baseline);
                return;
            }
            int n = list.length();
            // Example: steps 7 at progress 0.5 gives offset 3.5, so the column shows list
            // positions 3 and 4 past the start, shifted by half a character height.
            float offset = Math.abs(steps) * progress;
            int passed = (int) offset;
            float fraction = offset - passed;
            int sign = steps > 0 ? 1 : -1;
            // The double modulo keeps the index in range when walking backward: fromIndex 1 with
            // sign -1 and 3 passed gives -2, which maps to 8 in a ten-character list.
            char current = list.charAt(((fromIndex + sign * passed) % n + n) % n);
            char next = list.charAt(((fromIndex + sign * (passed + 1)) % n + n) % n);
            // DOWN 和倒着走时新字符从上方进入，否则从下方进入
            boolean downward = direction == ScrollingDirection.DOWN || steps < 0;
            // The direction here is read at draw time, while steps were fixed when the column was
            // built.
            float shift = fraction * charHeight * (downward ? 1 : -1);
            drawChar(canvas, current, x, baseline + shift);
            drawChar(canvas, next, x, baseline + shift + (downward ? -charHeight : charHeight));
        }
    }
}
