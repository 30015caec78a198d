/*
 * Two callbacks without arguments: the selection changed, or the limit was reached.
 */
package listener

/**
 * 图片选择变化回调
 */
interface ImageSelectListener {
    fun onSelectionChanged()

    fun onSelectLimitReached()
}
