/*
 * Fades the bottom 200 pixels of a RecyclerView. onDraw runs before the items are drawn, opens an
 * offscreen layer and stores its id. onDrawOver runs after the items, blends a gradient strip into
 * that layer with the given transfer mode and then restores the layer. The gradient, paint and
 * layer id live in objects the caller supplies.
 */
package com.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference

class ViewUtilCompanionDoBottomGradualEffectClosure(gradient:AtomicReference<LinearGradient?>,
    paint:Paint,xfermode:PorterDuffXfermode,layerId:AtomicReference<Int?>)
    : RecyclerView.ItemDecoration() {

    private val gradient = gradient
    private val paint = paint
    private val xfermode = xfermode
    private val layerId = layerId
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // 开启离屏缓冲区
        layerId.set(c.saveLayer(0F, 0F, parent.width.toFloat(), parent.height.toFloat(), paint, Canvas.ALL_SAVE_FLAG))
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // The gradient is built once from the first height seen and then reused. It is transparent
        // up to 40 px above the bottom and black from 160 px up.
        if (gradient.get() == null) {
            gradient.set(LinearGradient(
                0F, parent.height.toFloat(),
                0F, parent.height.toFloat() - 200f,
                intArrayOf(Color.TRANSPARENT, Color.BLACK),
                floatArrayOf(0.2f, 0.8f),
                Shader.TileMode.CLAMP
            ))
        }

        paint.xfermode = xfermode
        paint.shader = gradient.get()

        canvas.drawRect(0F, parent.height.toFloat() - 200f, parent.width.toFloat(), parent.height.toFloat(), paint)

        // Clearing the mode lets the shared paint, which is also passed to saveLayer, composite
        // normally on the next frame.
        paint.xfermode = null

        // 释放离屏缓冲区
        canvas.restoreToCount(layerId.get() ?: 0)
    }
}
