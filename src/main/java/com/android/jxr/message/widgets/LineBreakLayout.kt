/*
 * Lays out children left to right in rows, starting a new row when the next child would pass the
 * right padding edge, with a 10dp gap between children and between rows. setLabels fills it with
 * rounded chip TextViews. onMeasure adds up row widths and heights to size the layout, and
 * onLayout places the children by the same wrap rule. Gone children are skipped in both passes.
 */
package com.android.jxr.message.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import callback.LabelListener
import com.obrora.CompatTextView

/**
 * 自动换行的标签布局（搜索历史）：子 View 从左到右排列，一行放不下时换行
 */
class LineBreakLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val horizontalSpace = dp(10)
    private val verticalSpace = dp(10)

    /**
     * 显示一组标签，点击标签回调 listener
     */
    fun setLabels(labels: List<String>?, listener: LabelListener?) {
        // Old labels are removed first, so a null list leaves the layout empty.
        removeAllViews()
        labels?.forEach { label ->
            val view = CompatTextView(context)
            view.text = label
            view.setTextColor(Color.parseColor("#333333"))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.setPadding(dp(12), dp(5), dp(12), dp(5))
            view.background = GradientDrawable().apply {
                setColor(Color.parseColor("#F5F5F5"))
                cornerRadius = dp(14).toFloat()
            }
            view.setOnClickListener { listener?.onLabelChosen(label) }
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // An unspecified width never wraps, so all children then share one row.
        val unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            // Wraps only when the row is not empty and the gap plus the child exceeds the width;
            // with width 300, gap 10 and children of 120, the first row holds 120+10+120=250 and a
            // third child moves to the next row.
            if (lineWidth > 0 && !unlimited && lineWidth + horizontalSpace + childWidth > maxWidth) {
                width = maxOf(width, lineWidth)
                // Adds the finished row's tallest child plus the row gap before the new row
                // starts.
                height += lineHeight + verticalSpace
                lineWidth = childWidth
                lineHeight = child.measuredHeight
            } else {
                lineWidth += if (lineWidth > 0) horizontalSpace + childWidth else childWidth
                lineHeight = maxOf(lineHeight, child.measuredHeight)
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        width = maxOf(width, lineWidth)
        height += lineHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // A child that is first in its row is never moved down, so a child wider than the
            // layout still gets a row of its own.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpace
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            // x already includes the gap before the next child, and the wrap check above relies on
            // that.
            x += child.measuredWidth + horizontalSpace
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
