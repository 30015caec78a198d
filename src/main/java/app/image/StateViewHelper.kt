/*
 * Replaces a view's background with a drawable that paints shrinking filled shapes, fading from
 * colorEnd at the outer edge toward colorStart, and then fills the inner shape with the view's
 * previous solid colour or white. bind converts the dp sizes to pixels with the config's context,
 * or the view's own if that is null. The private drawable recomputes every ring from its bounds on
 * each draw.
 */
package app.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

/**
 * 卡片阴影背景：圆角卡片四周由 colorStart 渐变到 colorEnd 的阴影
 */
object StateViewHelper {

    /**
     * @param radius 圆角(dp)
     * @param shadowSize 阴影宽度(dp)
     * @param oval 是否画成椭圆
     */
    class StateViewConfig(
        val context: Context?,
        val colorStart: Int,
        val colorEnd: Int,
        val radius: Int,
        val shadowSize: Int,
        val oval: Boolean
    )

    @JvmStatic
    fun bind(config: StateViewConfig, view: View?) {
        if (view == null) return
        val context = config.context ?: view.context
        val old = view.background
        /**
         * Only a plain ColorDrawable keeps its colour; any other background, or none, becomes a
         * white fill and is replaced.
         */
        val fill = if (old is ColorDrawable) old.color else Color.WHITE
        view.background = ShadowDrawable(
            config.colorStart, config.colorEnd, fill,
            DensityHelper.dpToPxFloat(context, config.radius.toFloat()),
            DensityHelper.dpToPxFloat(context, config.shadowSize.toFloat()),
            config.oval
        )
    }

    private class ShadowDrawable(
        private val colorStart: Int,
        private val colorEnd: Int,
        private val fillColor: Int,
        private val radius: Float,
        private val shadowSize: Float,
        private val oval: Boolean
    ) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = RectF()

        override fun draw(canvas: Canvas) {
            val b = bounds
            // One ring per pixel of shadow width, with at least one ring. For example, 8.4 px
            // rounds to 8 rings, each inset 1.05 px more than the last.
            val steps = Math.max(1, Math.round(shadowSize))
            paint.style = Paint.Style.FILL
            // 由外向内画一圈圈渐变阴影
            for (i in 0 until steps) {
                // Each ring is painted over the larger one before it, so only its outer band stays
                // visible. The fraction runs from 0 to (steps - 1) / steps and never reaches 1.
                val fraction = i.toFloat() / steps
                paint.color = blend(colorEnd, colorStart, fraction)
                val inset = shadowSize * fraction
                rect.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
                // The corner radius shrinks as the inset grows, so every ring stays parallel to
                // the outer edge: radius + shadowSize at inset 0, and radius at the fill.
                drawShape(canvas, rect, radius + shadowSize - inset)
            }
            paint.color = fillColor
            rect.set(b.left + shadowSize, b.top + shadowSize, b.right - shadowSize, b.bottom - shadowSize)
            drawShape(canvas, rect, radius)
        }

        private fun drawShape(canvas: Canvas, r: RectF, corner: Float) {
            // When oval is set, the corner argument is unused.
            if (oval) canvas.drawOval(r, paint) else canvas.drawRoundRect(r, corner, corner, paint)
        }

        private fun blend(from: Int, to: Int, fraction: Float): Int {
            // Linear interpolation per channel, truncated toward zero; blending 0 to 255 at 0.5
            // gives 127.
            val a = Color.alpha(from) + ((Color.alpha(to) - Color.alpha(from)) * fraction).toInt()
            val r = Color.red(from) + ((Color.red(to) - Color.red(from)) * fraction).toInt()
            val g = Color.green(from) + ((Color.green(to) - Color.green(from)) * fraction).toInt()
            val bl = Color.blue(from) + ((Color.blue(to) - Color.blue(from)) * fraction).toInt()
            return Color.argb(a, r, g, bl)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
