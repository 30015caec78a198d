/*
 * One callback without arguments, so the implementer gets no position or source.
 */
package listener

/**
 * 点击了"添加图片"
 */
interface UploadImageListener {
    fun onAddImageClick()
}
