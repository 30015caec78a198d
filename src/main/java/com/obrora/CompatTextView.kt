/*
 * Extends AppCompatTextView to pick a font from the application's shared typefaces according to
 * the typefaceStyle attribute, and turns off font padding at construction. Every constructor
 * reaches applyTypeface, which maps 0 to the light font, 2 to the regular font and any other value
 * to the medium font. If the chosen font is null, the current font stays. setTypeface repeats that
 * mapping at run time, and the other helpers set text, colour or a system style.
 */
package com.obrora

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.BaseApplication
import com.orange.base_library.R

open class CompatTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyTypeface(context, attrs, defStyleAttr)
    }

    private fun init(context: Context) {
        applyTypeface(context, null, 0)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        applyTypeface(context, attrs, 0)
    }

    @SuppressLint("RestrictedApi")
    private fun applyTypeface(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CompatTextView, defStyleAttr, 0)

        val styledTypefaceStyle = a.getInt(R.styleable.CompatTextView_typefaceStyle, 0)

        // A missing attribute reads as 0, so views without typefaceStyle get the light font.
        if (styledTypefaceStyle == 0) {

            if (BaseApplication.typefaceLight != null) {
                this.typeface = BaseApplication.typefaceLight
            }

        } else if (2 == styledTypefaceStyle) {

            if (BaseApplication.typefaceRegular != null) {
                this.typeface = BaseApplication.typefaceRegular
            } else {
                // With no regular font loaded, style 2 falls back to a synthetic bold stroke
                // instead of a font change, and later font changes do not clear it.
                paint.isFakeBoldText = true
            }
        } else {

            if (BaseApplication.typefaceMedium != null) {
                this.typeface = BaseApplication.typefaceMedium
            }
        }

        a.recycle()

        includeFontPadding = false
    }

    fun setTextStyle(typeface: Int) {
        this.typeface = Typeface.defaultFromStyle(typeface)
    }

    fun refresh() {
        invalidate()
        requestLayout()
    }

    /**
     * 设置文本颜色
     */
    fun setTextColorRes(color: Int) {
        this.setTextColor(context.resources.getColor(color))
    }

    fun setTextRes(@StringRes res: Int) {
        this.text = context.resources.getString(res)
    }

    /**
     * Converts the number to decimal text, so 5 shows as "5"; an Int passed straight to setText
     * would be taken as a string resource ID.
     */
    fun setTextInt(text: Int) {
        this.text = text.toString()
    }

    fun setTypeface(typefaceStyle: Int) {


        if (typefaceStyle == 0) {

            if (BaseApplication.typefaceLight != null) {
                this.typeface = BaseApplication.typefaceLight
            }

        } else if (2 == typefaceStyle) {

            if (BaseApplication.typefaceRegular != null) {
                this.typeface = BaseApplication.typefaceRegular
            } else {
                paint.isFakeBoldText = true
            }
        } else {

            if (BaseApplication.typefaceMedium != null) {
                this.typeface = BaseApplication.typefaceMedium
            }
        }
    }
}
