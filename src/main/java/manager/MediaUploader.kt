package manager

import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import app.api.ApiUrls
import app.image.Logger
import okhttp3.Call
import okhttp3.Callback as HttpCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * 对象存储(OSS)的上传与下载: 文件按对象名 PUT 到 OSS, 地址为 endpoint/对象名
 */
class MediaUploader private constructor() {

    companion object {
        private const val TAG = "MediaUploader"

        /**
         * The single instance is created lazily, under a lock, on first use.
         */
        private val sInstance: MediaUploader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaUploader() }

        @JvmStatic
        fun getInstance(): MediaUploader = sInstance
    }

    /**
     * Upload results; upload always delivers them on the main thread.
     */
    interface UploadCallback {
        fun onSuccess(url: String)

        fun onFailure(errorMsg: String)
    }

    /**
     * Download events. They are called on OkHttp's worker thread, except that an empty url calls
     * onError on the caller's thread.
     */
    interface Callback {
        fun onProgress(currentSize: Long, totalSize: Long)

        fun onError()

        fun onComplete()
    }

    /**
     * One client is shared by every call, so connections and threads are reused.
     */
    private val client = OkHttpClient()

    /**
     * Used to post upload results onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 上传文件, 完成后回调文件地址
     */
    fun upload(path: String?, callback: UploadCallback?) {
        // A null, empty or missing path fails without making a request. The failure is still
        // posted, so it arrives on the main thread like every other result.
        val file = if (path.isNullOrEmpty()) null else File(path)
        if (file == null || !file.exists()) {
            mainHandler.post { callback?.onFailure("file not found: $path") }
            return
        }
        // The key is fixed before the PUT, so the URL reported on success is the one that was
        // uploaded to.
        val objectKey = objectKey(file)
        put(file, objectKey) { error ->
            mainHandler.post {
                if (error == null) callback?.onSuccess(getImageUrl(objectKey)) else callback?.onFailure(error)
            }
        }
    }

    /**
     * 上传图片, 立即返回对象名
     */
    fun uploadImage(path: String): String {
        val file = File(path)
        val objectKey = objectKey(file)
        // This returns before the upload finishes, so a returned key does not mean the upload
        // succeeded; failures only reach the log.
        put(file, objectKey) { error -> if (error != null) Logger.errorWithTag(TAG, error) }
        return objectKey
    }

    private fun put(file: File, objectKey: String, done: (String?) -> Unit) {
        // The content type comes from the file extension; an unknown extension sends the body with
        // no type.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)?.toMediaTypeOrNull()
        val request = Request.Builder().url(getImageUrl(objectKey)).put(file.asRequestBody(type)).build()
        client.newCall(request).enqueue(object : HttpCallback {
            override fun onFailure(call: Call, e: IOException) {
                done("upload failed: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is closed right away because only the status matters. Any 2xx counts as
                // success, while 404, for example, gives "upload failed: 404".
                val code = response.code
                response.close()
                done(if (code in 200..299) null else "upload failed: $code")
            }
        })
    }

    /**
     * 对象名对应的访问地址
     */
    fun getImageUrl(objectKey: String): String = ApiUrls.getOssEndpoint().trimEnd('/') + "/" + objectKey

    /**
     * 下载文件到 path
     */
    fun download(url: String?, path: String, callback: Callback?) {
        // A null or empty url reports onError at once, without a request.
        if (url.isNullOrEmpty()) {
            callback?.onError()
            return
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(object : HttpCallback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.errorWithTag(TAG, "download failed: $e")
                callback?.onError()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    // A non-2xx status or a missing body is an error; use closes the response on
                    // every path.
                    if (!it.isSuccessful || body == null) {
                        callback?.onError()
                        return
                    }
                    try {
                        // Total is -1 when the server gives no length, and progress is still
                        // reported with that value.
                        val total = body.contentLength()
                        val file = File(path)
                        // Missing parent folders are created, and an existing file at path is
                        // overwritten.
                        file.parentFile?.mkdirs()
                        var current = 0L
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                    current += read
                                    // Progress is reported after every read of up to 8192 bytes,
                                    // with the running total.
                                    callback?.onProgress(current, total)
                                }
                            }
                        }
                        callback?.onComplete()
                    } catch (e: IOException) {
                        Logger.errorWithTag(TAG, "download failed: $e")
                        callback?.onError()
                    }
                }
            }
        })
    }

    /**
     * The random UUID without dashes keeps keys apart even for files with the same name, giving
     * for example files/<32 hex chars>/photo.jpg.
     */
    private fun objectKey(file: File): String = "files/" + UUID.randomUUID().toString().replace("-", "") + "/" + file.name
}
