/*
 * Maps emoji codes of the form [name] to bitmaps decoded once from the assets emoji folder. It
 * also renders the known codes inside a text as image spans sized to that text. The map is built
 * lazily on first use from ContextProvider's context, so that context has to be ready before any
 * emoji lookup. Files that cannot be listed or decoded are skipped, which leaves an empty or
 * partial map.
 */
package emoji

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import app.image.ContextProvider
import com.android.jxr.im.uikit.AppContext
import com.android.jxr.im.uikit.component.face.FaceGroup
import java.util.regex.Pattern

/**
 * 表情: "[名称]" 对应 assets/emoji/名称.png
 */
object EmojiManager {

    private const val EMOJI_DIR = "emoji"

    /**
     * Matches a bracketed run of non-whitespace, shortest first, so "[a][b]" yields the two codes
     * [a] and [b], while "[a b]" yields none.
     */
    private val pattern = Pattern.compile("\\[(\\S+?)\\]")

    @JvmStatic
    val emojiMap: HashMap<String, Bitmap> by lazy { loadEmojis() }

    private fun loadEmojis(): HashMap<String, Bitmap> {
        val map = HashMap<String, Bitmap>()
        val assets = ContextProvider.context.assets
        val files = try {
            assets.list(EMOJI_DIR)
        } catch (e: Exception) {
            null
        } ?: return map
        for (file in files) {
            val bitmap = try {
                assets.open("$EMOJI_DIR/$file").use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: continue
            // A file named smile.png is stored under the key [smile]; only the text after the last
            // dot is dropped.
            map["[" + file.substringBeforeLast('.') + "]"] = bitmap
        }
        return map
    }

    @JvmStatic
    fun isEmoji(text: String?): Boolean = text != null && emojiMap.containsKey(text)

    /**
     * Returns a new list holding the configured face groups, so callers can change the list
     * without touching the configuration.
     */
    @JvmStatic
    fun getCustomFaceList(): ArrayList<FaceGroup?> = ArrayList(AppContext.getConfigs().faceConfig.faceGroups)

    /**
     * 把文字里的表情码显示成表情图
     * @param typing 输入框里时把光标放到末尾
     */
    @JvmStatic
    fun setEmojiText(textView: TextView?, text: String?, typing: Boolean) {
        if (textView == null) return
        if (text == null) {
            textView.text = null
            return
        }
        // Each emoji is drawn as a square at the text size in pixels; the size is at least 1, so
        // scaling never gets zero.
        val size = textView.textSize.toInt().coerceAtLeast(1)
        val builder = SpannableStringBuilder(text)
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            // Bracketed text with no matching image stays as plain text.
            val bitmap = emojiMap[matcher.group()] ?: continue
            // Each match is scaled on its own, so a code that appears twice gets two scaled
            // bitmaps.
            val scaled = Bitmap.createScaledBitmap(bitmap, size, size, true)
            builder.setSpan(
                ImageSpan(textView.context, scaled),
                matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = builder
        // Only an EditText has its cursor moved to the end, after all the spans are in place.
        if (typing && textView is EditText) {
            textView.setSelection(builder.length)
        }
    }
}
