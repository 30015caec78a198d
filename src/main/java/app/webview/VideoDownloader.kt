/*
 * Starts a direct download of an image or video to a local path through the IM SDK message center.
 * It reports success at once when PathUtils.isDownloaded accepts the file. The caller's callback
 * is wrapped twice, for progress and for completion.
 */
package app.webview

import com.tencent.imsdk.message.DownloadParam
import com.tencent.imsdk.message.MessageCenter
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import app.util.PathUtils

object VideoDownloader {
    fun download(videoUrl: String?, videoPath: String, dataType: Int, callback: V2TIMDownloadCallback?) {
        val param = DownloadParam()
        param.setDownloadFlag(DownloadParam.DOWNLOAD_FLAG_REQUEST_DIRECT_DOWNLOAD)
        param.setDownloadUrl(videoUrl)
        param.setFileSavePath(videoPath)
        var fileName=""
        // dataType 0 strips the image directory from the path; any other value strips the video
        // directory, leaving the name isDownloaded checks.
        if(dataType==0){
            fileName = videoPath.replace(PathUtils.IMAGE_PATH, "")
        }else{
            fileName = videoPath.replace(PathUtils.VIDEO_PATH, "")
        }

        if (PathUtils.isDownloaded(fileName,dataType)){
            callback?.onSuccess()
            return
        }
        val innerUICb = DownloadValueCallback(callback)
        val callbackAdapter = DownloadErrorCallback(callback)
        MessageCenter.getInstance().downloadMessageElement(
            param,
            DownloadProgressCallback(innerUICb),
            DownloadCallback(callbackAdapter)
        )
    }
}
