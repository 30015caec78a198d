/*
 * Callback for a close event, given a position and nullable payload.
 */
package com.orange.lion.common.listener

interface OnCloseListener {
    fun onClose(position: Int, any: Any?)
}
