/*
 * Tells a listener when the soft keyboard opens or closes by watching this layout's height change
 * by more than a threshold while its width stays the same.
 */
package com.android.jxr.video.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 监听软键盘弹出 / 收起的根布局（窗口随键盘调整大小时，高度明显变小为弹出，恢复为收起）
 */
class KeyboardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface KeyboardChangeListener {
        fun onKeyboardStateChanged(state: Int)
    }

    private var listener: KeyboardChangeListener? = null

    /**
     * 100dp in pixels, which is 300px at density 3.
     */
    private val threshold = (100 * resources.displayMetrics.density).toInt()

    fun setOnKeyboardChangeListener(listener: KeyboardChangeListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips the first layout, where the old height is 0, and any width change such as a
        // rotation.
        if (oldh == 0 || w != oldw) {
            return
        }
        // Smaller changes are ignored. At density 3, going from 2000px to 1200px reports the
        // keyboard as shown, and going from 1200px back to 2000px reports it as hidden.
        if (oldh - h > threshold) {
            listener?.onKeyboardStateChanged(KEYBOARD_STATE_SHOW)
        } else if (h - oldh > threshold) {
            listener?.onKeyboardStateChanged(KEYBOARD_STATE_HIDE)
        }
    }

    companion object {
        const val KEYBOARD_STATE_SHOW = 2
        const val KEYBOARD_STATE_HIDE = 3
    }
}
