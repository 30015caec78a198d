/*
 * Shows up to four avatars from a list of AccountHeadBean, plus a "more" icon when the list has
 * more than four entries. The views are bound in findViewById from the view_head layout. Because
 * all fields are lateinit, that binding must happen before setImages is called.
 */
package com.android.jxr.message.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.image.ImageLoader
import app.image.ViewUtils
import com.android.jxr.R
import com.bean.AccountHeadBean
import com.common.base.BaseFrameLayout2
import com.makeramen.roundedimageview.RoundedImageView
import com.obrora.ImageView

class HeadView : BaseFrameLayout2 {
    private lateinit var head1: RoundedImageView
    private lateinit var head2: RoundedImageView
    private lateinit var head3: RoundedImageView
    private lateinit var head4: RoundedImageView
    private lateinit var moreIcon: ImageView
    /**
     * These are the four avatar views in display order; setImages fills slot i from list item i.
     */
    private lateinit var views: Array<RoundedImageView>

    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun initView() {}
    override fun findViewById(root: View) {
        head1 = root.findViewById(R.id.head1)!!
        head2 = root.findViewById(R.id.head2)!!
        head3 = root.findViewById(R.id.head3)!!
        head4 = root.findViewById(R.id.head4)!!
        moreIcon = root.findViewById(R.id.more_icon)!!
        views = arrayOf(head1, head2, head3, head4)
    }

    /**
     * Every avatar is hidden first so that slots filled by an earlier, longer list are cleared.
     * For example, a list of 6 shows all four avatars plus moreIcon, while a list of 2 shows only
     * head1 and head2.
     */
    fun setImages(lists: List<AccountHeadBean>) {
        for (k in views) {
            ViewUtils.setVisible(k, false)
        }
        ViewUtils.setVisible(moreIcon, lists.size > 4)
        var i = 0
        while (i < lists.size) {
            // The loop stops at 4 because views has only four slots; further items are signalled
            // only by moreIcon.
            if (i >= 4) {
                break
            }
            ViewUtils.setVisible(views[i], true)
            ImageLoader.loadUrlWithDefaultHolder(
                views[i], lists!![i].avatarUrl
            )
            i++
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_head
    }
}
