/*
 * Launches the app's image picker screens and the camera, and scans device images in the
 * background. open stores the SelectorConfig in a shared field before navigating, so the picker
 * screen can read it back through getConfig. pickImages builds a config from plain arguments and
 * goes through open, while select starts a separate picker activity with intent extras.
 * cameraIntent inserts an empty JPEG entry into MediaStore and points the capture intent at it,
 * and openCamera starts that intent and logs any failure. loadFolders queries MediaStore on a new
 * thread, groups the results by parent directory name and passes them to the callback.
 */
package photo

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import app.image.Logger
import app.navigation.Navigator
import com.android.jxr.common.widgets.imageselector.ui.ImageSelectorActivityFragment
import com.dorrevio.photoselector.ImageSelectorForCircleActivity
import model.ImageFolder
import model.ImageItem
import java.io.File
import java.io.IOException

/**
 * 选图、拍照、扫描相册: 打开项目自己的选图页面
 */
object PhotoSelector {

    private const val TAG = "PhotoSelector"

    /**
     * Request code that openCamera passes to startActivityForResult; result handling matches on
     * it.
     */
    const val REQUEST_CAMERA = 1002

    /**
     * Holds the config from the most recent open call and stays at defaults until open runs;
     * getConfig returns whatever is stored here at that moment.
     */
    private var config = SelectorConfig()

    /**
     * Invoked on the scanning worker thread, not the main thread, so UI work inside it has to be
     * posted.
     */
    fun interface FolderCallback {
        fun onLoaded(folders: ArrayList<ImageFolder>)
    }

    /**
     * 当前选图页面的参数
     */
    @JvmStatic
    fun getConfig(): SelectorConfig = config

    /**
     * 按参数打开选图页面, 结果在 "select_result"
     */
    @JvmStatic
    fun open(context: Context?, config: SelectorConfig) {
        // Stored before navigating, so the picker screen finds the new parameters when it calls
        // getConfig.
        this.config = config
        Navigator.openFragment(context, ImageSelectorActivityFragment::class.java.name, null, config.requestCode)
    }

    @JvmStatic
    fun pickImages(context: Context?, selected: List<Any?>?, maxCount: Int, requestCode: Int, crop: Boolean) {
        // A fresh config means fields this method does not set keep their defaults, such as the
        // 500x500 output size and isCamera false, instead of values left by an earlier open.
        val config = SelectorConfig()
        config.selectedImages = paths(selected)
        config.maxCount = maxCount
        config.requestCode = requestCode
        config.isCrop = crop
        open(context, config)
    }

    /**
     * 发帖选图(可排序、编辑)
     */
    @JvmStatic
    fun select(context: Context?, selected: List<Any?>?, maxCount: Int, single: Boolean, position: Int) {
        // A null context starts nothing.
        context ?: return
        val intent = Intent(context, ImageSelectorForCircleActivity::class.java)
        intent.putExtra("max_selected_count", maxCount)
        intent.putExtra("single", single)
        intent.putExtra("position", position)
        // Only String entries survive paths, so other element types in selected are dropped.
        intent.putStringArrayListExtra("selected_images", paths(selected))
        Navigator.startActivity(context, intent, ImageSelectorForCircleActivity.REQUEST_CODE)
    }

    /**
     * 拍照 Intent, 照片存入系统相册
     */
    @JvmStatic
    @Throws(IOException::class)
    fun cameraIntent(context: Context): Intent {
        val values = ContentValues()
        // The name follows the pattern IMG_<current millis>.jpg, so two captures in different
        // milliseconds get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // insert returns null when the row cannot be created; that becomes an IOException, so
        // callers never receive an intent without an output Uri.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("cannot create photo")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT set, the camera app writes the full image into the inserted MediaStore
        // row.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        return intent
    }

    @JvmStatic
    fun openCamera(activity: Activity?) {
        activity ?: return
        // Catches the IOException from cameraIntent and also launch errors such as having no
        // camera activity; both are only logged.
        try {
            activity.startActivityForResult(cameraIntent(activity), REQUEST_CAMERA)
        } catch (e: Exception) {
            Logger.errorWithTag(TAG, "openCamera failed: $e")
        }
    }

    /**
     * 后台扫描相册, 第一个文件夹为全部图片(按时间倒序)
     */
    @JvmStatic
    fun loadFolders(context: Context?, callback: FolderCallback) {
        // The application context keeps the worker thread from holding an activity; a null context
        // returns before any scan, and the callback is never called.
        val appContext = context?.applicationContext ?: return
        Thread {
            val all = ArrayList<ImageItem>()
            // Insertion order is kept, and rows arrive newest first, so the folder holding the
            // newest image comes first after the all-images entry.
            val dirs = LinkedHashMap<String, ArrayList<ImageItem>>()
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE
            )
            try {
                appContext.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows without a DATA path are skipped.
                        val path = cursor.getString(0) ?: continue
                        val file = File(path)
                        // Skips entries whose file no longer exists or is empty on disk even
                        // though MediaStore still lists them.
                        if (!file.exists() || file.length() <= 0) continue
                        val item = ImageItem(path, cursor.getLong(2), cursor.getString(1) ?: file.name, cursor.getString(3) ?: "")
                        all.add(item)
                        // The key is only the directory name, so same-named directories under
                        // different parents merge into one folder; a file with no parent goes
                        // under the key "".
                        dirs.getOrPut(file.parentFile?.name ?: "") { ArrayList() }.add(item)
                    }
                }
            } catch (e: Exception) {
                // After a failure, the items collected so far are still delivered below.
                Logger.errorWithTag(TAG, "loadFolders failed: $e")
            }
            val folders = ArrayList<ImageFolder>()
            // The all-images folder always comes first, even when the scan found nothing.
            folders.add(ImageFolder("全部图片", all))
            for ((name, images) in dirs) {
                folders.add(ImageFolder(name, images))
            }
            callback.onLoaded(folders)
        }.start()
    }

    /**
     * Keeps only String elements in order; for example, ["a.jpg", null, 3] gives ["a.jpg"], and a
     * null list gives an empty list.
     */
    private fun paths(selected: List<Any?>?): ArrayList<String> {
        val paths = ArrayList<String>()
        selected?.forEach { if (it is String) paths.add(it) }
        return paths
    }
}
