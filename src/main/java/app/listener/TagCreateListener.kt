/*
 * Single no-argument callback invoked when a new tag is requested.
 */
package app.listener

/**
 * 新建标签回调
 */
fun interface TagCreateListener {
    fun onCreate()
}
