/*
 * Title bar view that inflates its own layout into itself. Its setters cover a back icon or left
 * text, a title with an optional smaller subtitle, a logo, and right-side text or icon. The left
 * text, right text, right icon and logo start hidden, and most setters make their view visible.
 * setRightLogo does not change visibility. The plain title is remembered separately from the
 * displayed text, so setSubtitle can rebuild the combined text from it.
 */
package com.android.jxr.common.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import com.android.jxr.R
import com.android.jxr.databinding.ViewCommonTitleBinding
import com.obrora.CompatTextView
import com.obrora.ImageView

/**
 * 页面通用标题栏：左侧返回键 / 文字，中间标题（可带副标题）和医院 logo，右侧文字 / 图标
 */
class CommonTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCommonTitleBinding =
        ViewCommonTitleBinding.inflateWithRoot(LayoutInflater.from(context), this, true)

    /**
     * Holds the title without any subtitle, so repeated setSubtitle calls replace the previous
     * subtitle instead of stacking them.
     */
    private var title: CharSequence? = null

    val titleTextView: CompatTextView get() = binding.titleTextView

    val rightTextView: CompatTextView get() = binding.titleRightText

    val rightIconView: ImageView get() = binding.titleRightIcon

    val leftTextView: CompatTextView get() = binding.titleLeftText

    val logoIcon: ImageView get() = binding.logoIcon

    init {
        binding.titleBackIcon.setImageResource(R.mipmap.back_icon)
        binding.titleLeftText.visibility = View.GONE
        binding.titleRightText.visibility = View.GONE
        binding.titleRightIcon.visibility = View.GONE
        binding.logoIcon.visibility = View.GONE
    }

    fun setTitleText(res: Int) {
        setTitleText(context.getString(res))
    }

    fun setTitleText(text: CharSequence?) {
        title = text
        binding.titleTextView.text = text
    }

    /**
     * 带参数的标题，如 “编辑%s的就诊行程”
     */
    fun setTitle(res: Int, arg: Any?) {
        // A null argument is formatted as an empty string rather than as the text null.
        setTitleText(context.getString(res, arg ?: ""))
    }

    /**
     * Only stores the title. The text view is written by setSubtitle.
     */
    fun setTitleWithSubtitle(res: Int, subtitle: String?) {
        title = context.getString(res)
        setSubtitle(subtitle, null)
    }

    /**
     * 标题下方的一行小字，为空时只显示标题
     */
    fun setSubtitle(subtitle: String?, listener: OnClickListener?) {
        // For example, title Visit and subtitle Today give Visit, a newline, then Today, with the
        // newline and Today at 75% size. A null or empty subtitle leaves just the title.
        val text = SpannableStringBuilder(title ?: "")
        if (!subtitle.isNullOrEmpty()) {
            val start = text.length
            text.append("\n").append(subtitle)
            text.setSpan(RelativeSizeSpan(0.75f), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.titleTextView.text = text
        // The listener applies to the whole title view, and null removes any listener set earlier.
        binding.titleTextView.setOnClickListener(listener)
    }

    fun setLeftIcon(res: Int, listener: OnClickListener?) {
        binding.titleBackIcon.setImageResource(res)
        binding.titleBackIcon.visibility = View.VISIBLE
        binding.titleBackIcon.setOnClickListener(listener)
    }

    fun setLeftIconListener(listener: OnClickListener?) {
        binding.titleBackIcon.visibility = View.VISIBLE
        binding.titleBackIcon.setOnClickListener(listener)
    }

    /**
     * 左侧文字代替返回键
     */
    @JvmOverloads
    fun setLeftText(res: Int, listener: OnClickListener? = null) {
        // The back icon is hidden because the left text takes its place. A null listener keeps
        // whatever listener the text already had.
        binding.titleBackIcon.visibility = View.GONE
        binding.titleLeftText.setText(res)
        binding.titleLeftText.visibility = View.VISIBLE
        if (listener != null) {
            binding.titleLeftText.setOnClickListener(listener)
        }
    }

    @JvmOverloads
    fun setRightText(res: Int, listener: OnClickListener? = null) {
        setRightText(context.getString(res), listener)
    }

    @JvmOverloads
    fun setRightText(text: CharSequence?, listener: OnClickListener? = null) {
        binding.titleRightText.text = text
        binding.titleRightText.visibility = View.VISIBLE
        if (listener != null) {
            binding.titleRightText.setOnClickListener(listener)
        }
    }

    fun setRightTextListener(listener: OnClickListener?) {
        binding.titleRightText.setOnClickListener(listener)
    }

    fun setRightTextColor(colorRes: Int) {
        binding.titleRightText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * 带圆角边框的右侧文字按钮（完成、保存）
     */
    fun setRightBorderText(res: Int) {
        // Sizes are dp multiplied by density. For example, density 3 gives a 42px corner radius, a
        // 3px stroke and padding of 30px horizontally by 9px vertically.
        val density = resources.displayMetrics.density
        binding.titleRightText.background = GradientDrawable().apply {
            cornerRadius = 14 * density
            // The stroke copies the current text color, so a later setRightTextColor does not
            // recolor the border. The width is at least 1px, so density 0.75 still gives a 1px
            // stroke.
            setStroke(density.toInt().coerceAtLeast(1), binding.titleRightText.currentTextColor)
        }
        val h = (10 * density).toInt()
        val v = (3 * density).toInt()
        binding.titleRightText.setPadding(h, v, h, v)
        setRightText(res)
    }

    @JvmOverloads
    fun setRightIcon(res: Int, listener: OnClickListener? = null) {
        binding.titleRightIcon.setImageResource(res)
        binding.titleRightIcon.visibility = View.VISIBLE
        if (listener != null) {
            binding.titleRightIcon.setOnClickListener(listener)
        }
    }

    /**
     * 右侧显示网络图片（医院 logo）
     */
    fun setRightLogo(url: String?, listener: OnClickListener?) {
        // Visibility is left unchanged, so the icon stays hidden unless showRight or setRightIcon
        // has already made it visible.
        ImageLoader.loadObject(binding.titleRightIcon, url)
        binding.titleRightIcon.setOnClickListener(listener)
    }

    /**
     * 显示右侧的文字和图标
     */
    fun showRight() {
        // Both views become visible even if one of them was never given content.
        binding.titleRightText.visibility = View.VISIBLE
        binding.titleRightIcon.visibility = View.VISIBLE
    }

    /**
     * 标题左侧的医院 logo
     */
    @JvmOverloads
    fun setLogoIcon(url: String?, listener: OnClickListener? = null) {
        ImageLoader.loadObject(binding.logoIcon, url)
        binding.logoIcon.visibility = View.VISIBLE
        binding.logoIcon.setOnClickListener(listener)
    }

    fun setBackGroundRes(res: Int) {
        binding.titleBgView.setBackgroundResource(res)
    }

    fun setVisibilityDivider(visible: Boolean) {
        // Hiding uses GONE, so the divider takes up no space.
        binding.commonTitleDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
