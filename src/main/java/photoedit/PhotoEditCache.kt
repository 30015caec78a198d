/*
 * Singleton holding photo-editing state: which output paths came from which originals, and the
 * text sticker views placed on each image. The getters return the live maps, so a caller's changes
 * affect the cache.
 */
package photoedit

import android.content.Context
import com.bean.TagBean
import com.dorrevio.photoselector.edit.view.IMGStickerTextView

class PhotoEditCache {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PhotoEditCache()
        }
    }

    private val paths: HashMap<String, String> = HashMap()

    var pageCount: Int = 0

    fun getPaths(): HashMap<String, String> {
        return this.paths
    }

    /**
     * 标识哪些图片被编辑过 , key：新地址，value：原地址
     */
    fun putPath(newPath: String, path: String) {
        this.paths[newPath] = path
    }

    private val stickers: HashMap<String, List<IMGStickerTextView>> = HashMap()

    fun getStickers(): HashMap<String, List<IMGStickerTextView>> {
        return this.stickers
    }

    fun putStickers(path: String, list: List<IMGStickerTextView>) {
        this.stickers[path] = list
    }

    //为每个贴纸新建视图，并把原视图的位置写入标签数据
    fun rebuildStickers(context: Context): HashMap<String, List<IMGStickerTextView>> {
        // Replacing the value of an existing key is not a structural change, so writing into
        // stickers inside this forEach does not throw ConcurrentModificationException.
        stickers.forEach {
            val newList = ArrayList<IMGStickerTextView>()
            it.value.forEach { imgStickerTextView ->
                val newImgStickerTextView = IMGStickerTextView(context)
                if (imgStickerTextView.tagBean != null && imgStickerTextView.tagBean is TagBean) {
                    val b2 = (imgStickerTextView.tagBean as TagBean)
                    // Copies the old view's position into its bean before handing the bean to the
                    // new view.
                    b2.x = imgStickerTextView.x
                    b2.y = imgStickerTextView.y
                    newImgStickerTextView.setTagViewText(b2)
                    newList.add(newImgStickerTextView)
                }
            }
            // If no sticker in a list has a TagBean, the old list stays in place rather than being
            // emptied.
            if (newList.isNotEmpty()) {
                stickers[it.key] = newList
            }
        }
        return stickers
    }

    fun clearPaths() {
        paths.clear()
    }

    fun clearAll() {
        paths.clear()
        stickers.clear()
    }

}
