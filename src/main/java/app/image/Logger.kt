/*
 * A process-wide logging wrapper over android.util.Log that drops every call unless a shared
 * enabled flag, false at start, has been switched on. Most outputs come in pairs, where the
 * tag-less form passes this object's class name as the tag. logLong runs text through formatJson,
 * a character-level pretty printer that breaks lines after braces, brackets and commas and indents
 * with tabs. It then logs the result at error level, either whole or in 2000-character pieces.
 */
package app.image

import android.util.Log

object Logger {

    private val TAG = Logger::class.java.simpleName
    private const val MAX_CHUNK_LENGTH = 2000
    /**
     * Both setEnabled and setDebugEnabled write this one flag, so either call turns all logging on
     * or off.
     */
    private var enabled = false

    private fun formatJson(json: String?): String {
        if (json.isNullOrEmpty()) return ""
        val out = StringBuilder()
        var depth = 0
        val newline = '\n'
        // Remembers the previous character so that a comma directly after a backslash gets no line
        // break.
        var prev = '\u0000'
        for (ch in json) {
            when (ch) {
                '{', '[' -> {
                    out.append(ch).append(newline)
                    depth++
                    appendIndent(out, depth)
                }
                '}', ']' -> {
                    out.append(newline)
                    // Depth drops before indenting so the closer lines up with its opener, and a
                    // negative depth from unbalanced input simply yields no indent.
                    depth--
                    appendIndent(out, depth)
                    out.append(ch)
                }
                ',' -> {
                    out.append(ch)
                    if (prev != '\\') {
                        out.append(newline)
                        appendIndent(out, depth)
                    }
                }
                else -> out.append(ch)
            }
            prev = ch
        }
        return out.toString()
    }

    fun debug(msg: String) {
        debugWithTag(TAG, msg)
    }

    fun debugWithTag(tag: String, msg: String?) {
        if (!isEnabled() || msg == null) return
        Log.d(tag, msg)
    }

    fun isEnabled(): Boolean = enabled

    fun error(msg: String?) {
        errorWithTag(TAG, msg)
    }

    fun errorWithTag(tag: String?, msg: String?) {
        if (!isEnabled() || msg == null) return
        Log.e("------>>$tag", msg)
    }

    fun errorWithThrowable(tag: String, msg: String, error: Throwable?) {
        if (!isEnabled()) return
        // A null error makes the string template append the text "null".
        Log.e("------>>$tag", "$msg${error?.toString()}")
    }

    private fun appendIndent(target: StringBuilder, level: Int) {
        for (i in 0 until level) {
            target.append('\t')
        }
    }

    fun info(msg: String) {
        infoWithTag(TAG, msg)
    }

    fun infoWithTag(tag: String, msg: String?) {
        if (!isEnabled() || msg == null) return
        Log.i(tag, msg)
    }

    // With split set, the message is logged in chunks of MAX_CHUNK_LENGTH characters.
    fun logLong(tag: String?, longMessage: String, split: Boolean) {
        if (!split) {
            errorWithTag(tag, formatJson(longMessage))
            return
        }
        val total = longMessage
        // For example, length 4500 gives 2, so the loop makes pieces 0–2000, 2000–4000 and
        // 4000–4500.
        val chunks = total.length / MAX_CHUNK_LENGTH
        for (i in 0..chunks) {
            val start = i * MAX_CHUNK_LENGTH
            val end = start + MAX_CHUNK_LENGTH
            val chunk = if (end < total.length) total.substring(start, end) else total.substring(start, total.length)
            // Each piece is formatted separately, so indentation restarts at zero after every
            // boundary.
            errorWithTag(tag, formatJson(chunk))
        }
    }

    fun setDebugEnabled(value: Boolean) {
        enabled = value
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun printStackTrace(throwable: Throwable?) {
        if (!isEnabled() || throwable == null) return
        // Prints to standard error rather than through Log, so no tag applies.
        throwable.printStackTrace()
    }

    fun webSocketError(tag: String?, msg: String?) {
        if (!isEnabled() || msg == null) return
        Log.e("webSocket:$tag", msg)
    }

    fun verbose(msg: String) {
        verboseWithTag(TAG, msg)
    }

    fun verboseWithTag(tag: String, msg: String?) {
        if (!isEnabled() || msg == null) return
        Log.v(tag, msg)
    }

    fun warn(msg: String) {
        warnWithTag(TAG, msg)
    }

    fun warnWithTag(tag: String, msg: String?) {
        if (!isEnabled() || msg == null) return
        Log.w(tag, msg)
    }
}
