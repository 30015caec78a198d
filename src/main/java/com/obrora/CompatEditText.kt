/*
 * Extends AppCompatEditText so that one registered listener hears every selection or cursor change
 * the widget reports. Each constructor passes its arguments to the matching super constructor and
 * then to init.
 */
package com.obrora

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class CompatEditText : AppCompatEditText {

    /**
     * Holds a single listener: setting a new one replaces the old one, and null removes it.
     */
    private var listener: OnSelectionListener? = null

    interface OnSelectionListener {
        fun onSelection(selStart: Int, selEnd: Int)
    }

    fun setOnSelectionListener(onSelection: OnSelectionListener?) {
        listener = onSelection
    }

    /**
     * Super runs first, so the listener is told only after the widget has handled the change.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        listener?.onSelection(selStart, selEnd)
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

}
