/*
 * Single-method callback that reports the clicked item's position.
 */
package app.listener

/**
 * 列表项点击回调
 */
fun interface ItemClickListener {
    fun onItemClick(position: Int)
}
