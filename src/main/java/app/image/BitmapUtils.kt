/*
 * Static helpers for Android bitmaps: Base64 JPEG encoding, a RenderScript blur on a downscaled
 * copy, a reuse check for decode options, grayscale conversion, EXIF rotation, JPEG saving,
 * size-capped compression into the cache directory, and insertion into the shared image
 * collection. readOrientation and rotateBitmap work as a pair: the first yields the degree that
 * the second applies. Most failures come back as null, false, 0 or the input path rather than as
 * exceptions.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSInvalidStateException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64
import androidx.annotation.FloatRange
import java.io.ByteArrayOutputStream
import java.io.IOException
import android.content.ContentValues
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * Compresses at JPEG quality 100 into memory and returns Base64.DEFAULT text, which contains
     * line breaks. A null bitmap gives null, and a caught IOException is printed and also yields
     * null. Closing a ByteArrayOutputStream leaves its buffer readable, so toByteArray still works
     * after close.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                //将位图的压缩功能添加到指定的输出流中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                //刷新该输出流
                baos.flush()
                //关闭该输出流
                baos.close()

                val bitmapBytes = baos.toByteArray()
                //base64编码
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }


    /**
     * 图片模糊处理
     *
     * @param context    上下文
     * @param image      需要模糊的图片
     * @param blurRadius 模糊度（1~25）
     * @return 模糊处理后的图片
     */
    fun blurBitmap(context: Context, image: Bitmap, @FloatRange(from = 1.0, to = 25.0) blurRadius: Float): Bitmap {
        // 将缩小后的图片做为预渲染的图片。
        val inputBitmap = Bitmap.createScaledBitmap(image, Math.round((image.width / 10).toFloat()), Math.round((image.height / 10).toFloat()), false)
        // 创建RenderScript内核对象
        val rs = RenderScript.create(context)
        // 创建一个模糊效果的RenderScript的工具对象
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        // The output allocation reuses the input's type, so it matches the downscaled bitmap
        // exactly and copyTo can write straight back into inputBitmap.
        val tmpOut = Allocation.createTyped(rs, tmpIn.type)
        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(blurRadius)
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn)
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut)

        // 将输出数据复制回位图
        tmpOut.copyTo(inputBitmap)
        // Teardown runs in this order: the input's type, both allocations, the script, then the
        // RenderScript context. Each step is wrapped on its own, so a failure is printed and the
        // remaining steps still run.
        if (tmpIn.type != null) {
            try {
                tmpIn.type.destroy()
            } catch (e: RSInvalidStateException) {
                e.printStackTrace()
            }

        }
        try {
            tmpIn.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            tmpOut.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            blurScript.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (rs != null) {
            try {
                rs.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // The result is the reduced copy at a tenth of each side, so 1080×1920 becomes 108×192.
        // Callers needing the source size must scale it up, and a given radius blurs a far larger
        // share of the original picture than it would at full size.
        return inputBitmap
    }

    /**
     * 判断两个bitmap当新的bitmap设置options能否复用加载
     *
     * @param candidate 源 bitmap
     * @param targetOpt 需要返回的新解码出来的 bitmap 的options
     * @return true(可以复用) false(不能复用)
     */
    fun canReuseBitmap(candidate: Bitmap, targetOpt: BitmapFactory.Options): Boolean {
        // From KITKAT onward, reuse only needs enough allocated bytes. With outWidth 2000,
        // outHeight 1000 and inSampleSize 4, the decode is 500×250; with a candidate in ARGB_8888
        // that needs 500,000 bytes. The byte size per pixel comes from the candidate's config, and
        // a sample size of 0 or less counts as 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val width = targetOpt.outWidth / (if (targetOpt.inSampleSize > 0) targetOpt.inSampleSize else 1)
            val height = targetOpt.outHeight / (if (targetOpt.inSampleSize > 0) targetOpt.inSampleSize else 1)
            val byteCount = width * height * bytesPerPixel(candidate.config)
            return byteCount <= candidate.allocationByteCount
        }

        // On earlier versions, the dimensions must match exactly and the inSampleSize must be 1
        return candidate.width == targetOpt.outWidth && candidate.height == targetOpt.outHeight && targetOpt.inSampleSize == 1
    }

    /**
     * Any config other than the four listed, including null, counts as 1 byte per pixel.
     */
    private fun bytesPerPixel(config: Bitmap.Config?): Int {
        return if (config == Bitmap.Config.ARGB_8888) {
            4
        } else if (config == Bitmap.Config.RGB_565) {
            2
        } else if (config == Bitmap.Config.ARGB_4444) {
            2
        } else if (config == Bitmap.Config.ALPHA_8) {
            1
        } else 1
    }


    /**
     * 生成灰度bitmap
     */
    fun toGrayscale(bmpOriginal: Bitmap): Bitmap? {
        val width: Int
        val height: Int
        height = bmpOriginal.height
        width = bmpOriginal.width
        // The output is always ARGB_8888 at the source size and is never null. A ColorMatrix with
        // saturation 0 turns each pixel gray while keeping its alpha.
        val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmpOriginal, 0f, 0f, paint)
        return bmpGrayscale
    }

    /**
     * 拍照保存目录
     */
    fun getPhotoDir(context: Context?): String {
        // Falls back to the cache directory when external storage gives null. The returned string
        // ends with the separator so that a file name can be appended directly.
        val dir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context?.cacheDir
        dir?.mkdirs()
        return dir?.absolutePath + File.separator
    }

    /**
     * 读取图片的旋转角度
     */
    fun readOrientation(path: String): Int {
        return try {
            // Only the three rotation tags map to degrees. Normal, missing, flipped and transposed
            // orientations all give 0, and so does an unreadable file.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }

    fun rotateBitmap(degree: Int, bitmap: Bitmap): Bitmap {
        // A zero degree returns the same instance rather than a copy. For 90 or 270, the new
        // bitmap has its width and height swapped.
        if (degree == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun saveBitmap(path: String, bitmap: Bitmap): Boolean {
        return try {
            // Returns compress's own success flag. use closes the stream either way, and a failure
            // to open or close the file gives false.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * 压缩图片(长边不超过 1280, JPEG 80), 返回压缩后的文件路径; 失败时返回原路径
     */
    fun compress(path: String): String {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        // The bounds-only decode above fills outWidth and outHeight without pixels. sample doubles
        // until the long side divided by it is at most 1280. For 4000×3000, 4000/2 is 2000 and
        // 4000/4 is 1000, so sample is 4 and the decode is 1000×750.
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return path
        // Each call writes a new timestamp-named file in the cache directory. Any IOException
        // returns the original path instead, and so does a failed decode.
        val out = File(ContextProvider.context.cacheDir, "compress_" + System.currentTimeMillis() + ".jpg")
        return try {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            out.absolutePath
        } catch (e: IOException) {
            path
        }
    }

    /**
     * 保存图片到系统相册
     */
    fun saveToGallery(context: Context, bitmap: Bitmap): Boolean {
        // The row carries only a display name and a MIME type. A null URI or a null output stream
        // gives false, and any exception is caught as false.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        return try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
