/*
 * Shows a four-column grid of three actions: pick a photo, take a photo and pick a video. Each
 * action starts an activity for result through the activity that hosts the InputLayout. The
 * hosting activity passes the result to onActivityResult here, which turns the chosen file into an
 * image or video message. The panels are then hidden and the message is sent through the same
 * InputLayout. setInputLayout must be called before any action is tapped; the camera Uri is kept
 * between the launch and the result.
 */
package com.android.jxr.im.uikit.modules.chat.layout.inputmore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.Logger
import app.result.IMessage
import app.util.PathUtils
import com.android.jxr.R
import com.android.jxr.im.uikit.modules.chat.layout.input.InputLayout
import com.android.jxr.im.uikit.modules.message.MessageFactory
import com.drakeet.multitype.MultiTypeAdapter
import photo.PhotoSelector

/**
 * 更多面板：相册、拍照、视频；选好的图片或视频作为消息发出
 * 选图页面由页面（Activity）打开，结果由页面转给 onActivityResult
 */
class InputMoreFragment : Fragment() {

    companion object {
        private const val TAG = "InputMoreFragment"
        /**
         * The request codes are the only values onActivityResult handles; any other request code
         * is ignored there.
         */
        const val REQUEST_CODE_PHOTO = 1011
        const val REQUEST_CODE_VIDEO = 1012
        const val REQUEST_CODE_CAMERA = 5
    }

    /**
     * Gives both the activity used to launch pickers and the place messages are sent; while it is
     * null, takePhoto and pickVideo return without doing anything.
     */
    private var inputLayout: InputLayout? = null

    /**
     * The camera intent's output Uri, saved at launch so the result can fall back to it when the
     * returned data carries no saved path.
     */
    private var cameraUri: Uri? = null

    fun setInputLayout(layout: InputLayout) {
        inputLayout = layout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = GridLayoutManager(inflater.context, 4)
        val adapter = MultiTypeAdapter()
        adapter.register(InputMoreItem::class.java, InputMoreBinder())
        adapter.items = listOf(
            InputMoreItem(R.drawable.chat_more_photo, R.string.photo_title) { pickPhoto() },
            InputMoreItem(R.drawable.chat_more_camera, R.string.take_photo) { takePhoto() },
            InputMoreItem(R.mipmap.video_play_icon, R.string.chat_video) { pickVideo() }
        )
        recyclerView.adapter = adapter
        return recyclerView
    }

    /**
     * Launches use this activity, not the fragment, so the results reach the activity first and
     * must be passed on to onActivityResult here.
     */
    private fun activity(): Activity? = inputLayout?.context as? Activity

    private fun pickPhoto() {
        PhotoSelector.pickImages(activity(), null, 1, REQUEST_CODE_PHOTO, false)
    }

    private fun takePhoto() {
        val activity = activity() ?: return
        try {
            val intent = PhotoSelector.cameraIntent(activity)
            // The Uri is read before launching because the camera may return no data Intent with
            // the file location.
            cameraUri = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA)
        } catch (e: Exception) {
            Logger.errorWithTag(TAG, "takePhoto: $e")
        }
    }

    private fun pickVideo() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        activity()?.startActivityForResult(intent, REQUEST_CODE_VIDEO)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks return before any request code is examined.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val message: IMessage? = when (requestCode) {
            REQUEST_CODE_PHOTO, REQUEST_CODE_VIDEO -> {
                // A multi-select picker result under "select_result" comes first, and its first
                // entry is used; otherwise the plain content Uri from ACTION_GET_CONTENT is
                // resolved to a path.
                val path = data?.getStringArrayListExtra("select_result")?.firstOrNull()
                    ?: PathUtils.getPath(data?.data)
                mediaMessage(path)
            }
            REQUEST_CODE_CAMERA -> {
                // A path under "IMAGE_SAVE_NEW_PATH" wins over the Uri saved at launch, so an
                // edited copy of the photo is the one that is sent.
                val uri = PathUtils.toUri(data?.getStringExtra("IMAGE_SAVE_NEW_PATH")) ?: cameraUri
                uri?.let { MessageFactory.createImageMessage(it, true) }
            }
            else -> return
        }
        if (message == null) {
            Logger.errorWithTag(TAG, "onActivityResult: no media, requestCode $requestCode")
            return
        }
        // The panels are hidden before sending, so the grid closes even if sending fails later.
        inputLayout?.hidePanels()
        inputLayout?.sendMessage(message)
    }

    private fun mediaMessage(path: String?): IMessage? {
        path ?: return null
        // The message kind comes from the extension alone. For example, "/x/a.mp4" gives "mp4",
        // then "video/mp4", which contains "video", so a video message is built. "/x/a.jpg", or a
        // path with no known extension, falls through to an image message.
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return if (mimeType != null && mimeType.contains("video")) {
            MessageFactory.createVideoMessage(path)
        } else {
            PathUtils.toUri(path)?.let { MessageFactory.createImageMessage(it, true) }
        }
    }
}
