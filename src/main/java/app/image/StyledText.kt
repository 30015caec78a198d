/*
 * Builds styled text for TextViews. A StyledText wraps a SpannableStringBuilder, and each setter
 * attaches one span over [start, end) and returns the same instance so calls chain. The companion
 * helpers build such text from a string: they apply size, colour and style over a range, or colour
 * every keyword match with R.color.c_ec2c64, then assign the result to a TextView. All spans use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not take on the style.
 */
package app.image

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.orange.base_library.R
import java.util.regex.Pattern

/**
 * 对给定字符串指定长度文本样式（一部分字符串的样式）
 *
 *
 * 相关class:
 * @see AbsoluteSizeSpan
 *
 * @see BackgroundColorSpan
 *
 * @see ForegroundColorSpan
 *
 * @see RelativeSizeSpan
 *
 * @see StrikethroughSpan
 *
 * @see StyleSpan
 *
 * @see SubscriptSpan
 *
 * @see SuperscriptSpan
 *
 * @see UnderlineSpan
 */
class StyledText {

    /**
     * Null after the no-argument constructor or setSpannable(null). Every setter uses a safe call,
     * so in that state styling is silently skipped.
     */
    private var spannable: SpannableStringBuilder? = null

    constructor() {
    }

    constructor(str: String) {
        spannable = SpannableStringBuilder(str)
    }

    fun getSpannable(): SpannableStringBuilder? {
        return spannable
    }

    /**
     * Stores the given builder itself, so later setters change the caller's object.
     */
    fun setSpannable(spannable: SpannableStringBuilder?) {
        this.spannable = spannable
    }

    /**
     * 设置文本字体大小

     * @param size 文本字体大小
     * *
     * @param dip  true,表示前面的字体大小单位为dip，否则为像素，同上。
     * *
     * @return [StyledText]
     */
    fun setAbsoluteSize(size: Int, start: Int, end: Int, dip: Boolean): StyledText {
        // setSpan throws IndexOutOfBoundsException when start or end falls outside the text or end
        // precedes start. The same holds for every setter below.
        spannable?.setSpan(AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置文本背景颜色

     * @param color int型颜色值，不是具体的r,g,b等值。
     * *
     * @return [StyledText]
     */
    fun setBackgroundColor(color: Int, start: Int, end: Int): StyledText {
        spannable?.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置文本前景颜色

     * @param color
     * *
     * @return [StyledText]
     */
    fun setForegroundColor(color: Int, start: Int, end: Int): StyledText {
        spannable?.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 对应size占了多少TextView的字体

     * @param size
     * *
     * @return [StyledText]
     */
    fun setRelativeSize(size: Float, start: Int, end: Int): StyledText {
        // size multiplies the TextView's text size, so 1.5f makes the range half again as large.
        spannable?.setSpan(RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置删除线

     * @param start
     * *
     * @param end
     * *
     * @return [StyledText]
     */
    fun setStrikethrough(start: Int, end: Int): StyledText {
        spannable?.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置文本样式
     *
     *
     * is one of [android.graphics.Typeface.BOLD]([Typeface.ITALIC], [Typeface.BOLD_ITALIC], or [Typeface.NORMAL].

     * @param style
     * *
     * @return [StyledText]
     */
    fun setStyle(start: Int, end: Int, style: Int): StyledText {
        // style takes the Typeface constants NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3.
        spannable?.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置下标

     * @param start
     * *
     * @param end
     * *
     * @return [StyledText]
     */
    fun setSubscript(start: Int, end: Int): StyledText {
        spannable?.setSpan(SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置上标

     * @param start
     * *
     * @param end
     * *
     * @return [StyledText]
     */
    fun setSuperscript(start: Int, end: Int): StyledText {
        spannable?.setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 设置下划线

     * @param start
     * *
     * @param end
     * *
     * @return [StyledText]
     */
    fun setUnderline(start: Int, end: Int): StyledText {
        spannable?.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {

        /**
         * 设置字体加粗
         */
        fun setFakeBold(textView: TextView, isBold: Boolean) {
            // Works through the view's Paint, so it affects all of the view's text rather than a
            // range.
            textView.paint.isFakeBoldText = isBold
        }

        /**
         * @param keyWord  关键字
         * *
         * @param chatText 需要高亮关键字的文本
         */
        fun highlightKeyword(chatText: String?, keyWord: String?): SpannableString {
            // Pattern.quote makes the keyword match literally. find resumes after each match, so
            // matches never overlap: "aa" in "aaa" is coloured once, over 0–2. The colour is
            // resolved through ContextProvider's context, not a view, and a null or empty keyword
            // returns the text without spans.
            val spannableString = SpannableString(chatText)
            if (keyWord.isNullOrEmpty()) return spannableString
            val pattern = Pattern.compile(Pattern.quote(keyWord))
            val matcher = pattern.matcher(spannableString)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableString
                        .setSpan(
                                ForegroundColorSpan(ContextProvider.context.resources.getColor(R.color.c_ec2c64)),
                                start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            return spannableString
        }

        /**
         * @param textView
         * *
         * @param keyWord  关键字
         * *
         * @param chatText 需要高亮关键字的文本
         */
        fun highlightText(textView: TextView?, keyWord: String?, chatText: String?) {
            if (textView == null) {
                return
            }
            // Matches literally, as highlightKeyword does, but resolves the colour through the
            // TextView's context and sets the result on the view.
            val spannableString = SpannableString(chatText)
            val pattern = Pattern.compile(Pattern.quote(keyWord))
            val matcher = pattern.matcher(spannableString)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableString
                        .setSpan(
                                ForegroundColorSpan(textView.context.resources.getColor(R.color.c_ec2c64)),
                                start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            textView.text = spannableString
        }


        /**
         * @param textView   文本组件
         * *
         * @param lists      关键字
         * *
         * @param remarkText 需要高亮关键字的文本
         */
        fun highlightKeywords(textView: TextView?, remarkText: String?, lists: List<String>?) {
            // With no keywords the plain remarkText is still assigned, so the view shows the text
            // unstyled.
            if (lists == null || lists.isEmpty() || textView == null) {
                textView?.text = remarkText
                return
            }
            val spannableString = SpannableString(remarkText)
            // Each keyword scans the whole text independently, so overlapping matches from
            // different keywords each get their own span.
            for (keyword in lists) {
                val pattern = Pattern.compile(Pattern.quote(keyword))
                val matcher = pattern.matcher(spannableString)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableString
                            .setSpan(
                                    ForegroundColorSpan(textView.context.resources.getColor(R.color.c_ec2c64)),
                                    start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
            }
            textView.text = spannableString
        }

        /**
         * 对特定字符串指定文字样式
         *
         * @param textView [TextView]
         * *
         * @param str      进行样式转换的String
         * *
         * @param size     -1表示不修改大小（dp）
         * *
         * @param start    样式修改起始点(include)
         * *
         * @param end      样式修改结束点(exclude)
         * *
         * @param color    color_id
         * *
         * @param style    [-1,1,2,3]
         */
        fun setStyledText(textView: TextView?,
                          str: String?, size: Int, start: Int, end: Int,
                          color: Int, style: Int) {
            // -1 skips size, colour or style, each checked independently. Size is in dip because
            // true is passed, and color is a resource id resolved through the view's context.
            if (str == null || str.isEmpty() || textView == null)
                return
            val styledText = StyledText(str)

            if (size != -1)
                styledText.setAbsoluteSize(size, start, end, true)
            if (color != -1)
                styledText.setForegroundColor(textView.context
                        .resources.getColor(color), start, end)
            if (style != -1)
                styledText.setStyle(start, end, style)
            textView.text = styledText.getSpannable()
        }

        /**
         * 对特定字符串指定文字样式
         *
         * @param textView [TextView]
         * *
         * @param str      进行样式转换的String
         * *
         * @param size     -1表示不修改大小（dp）
         * *
         * @param start    样式修改起始点(include)
         * *
         * @param end      样式修改结束点(exclude)
         * *
         * @param color    color_id
         * *
         * @param style    [-1,1,2,3]
         * *
         * @param underline 是否加下划线
         */
        fun setStyledTextUnderline(textView: TextView,
                                   str: String, size: Int, start: Int, end: Int,
                                   color: Int, style: Int, underline: Boolean) {
            // Unlike setStyledText, the colour is always applied, so color has to be a valid
            // resource id. The underline covers the text after the styled range: "Agree to terms"
            // with start 0 and end 9 underlines "terms".
            if (TextUtils.isEmpty(str)) return

            val styledText = StyledText(str)
            if (size != -1)
                styledText.setAbsoluteSize(size, start, end, true)

            styledText.setForegroundColor(textView.context.resources.getColor(color), start, end)

            if (style != -1)
                styledText.setStyle(start, end, style)
            if (underline)
                styledText.setUnderline(end, str.length)
            textView.setText(styledText.getSpannable())
        }

        /**
         *
         * @param textView      文本组件
         * @param str           字符串文本
         * @param textSize      文字大小
         * @param textStart     文本开始位置
         * @param textEnd       文本结束位置
         * @param colorId       高亮颜色
         * @param styleInt
         * @param keywords      关键词
         *
         */
        fun highlightWords(textView: TextView, str: String?, textSize: Int, textStart: Int, textEnd: Int,
                           colorId: Int, styleInt: Int, vararg keywords: String) {
            // The range styling is applied first and the keyword colours are laid on top of it.
            if (str == null || str.isEmpty())
                return
            val styledText = StyledText(str)

            if (textSize != -1)
                styledText.setAbsoluteSize(textSize, textStart, textEnd, true)
            if (colorId != -1)
                styledText.setForegroundColor(textView.context
                        .resources.getColor(colorId), textStart,
                        textEnd)
            if (styleInt != -1)
                styledText.setStyle(textStart, textEnd, styleInt)

            for (str in keywords) {
                // Here keywords are compiled without quoting, so characters such as '.' or '('
                // keep their regex meaning.
                val pattern = Pattern.compile(str)
                val matcher = pattern.matcher(styledText.getSpannable())
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    styledText.setForegroundColor(textView.context.resources.getColor(R.color.c_ec2c64), start, end)
                }
            }

            textView.text = styledText.getSpannable()
        }
    }
}
