/*
 * Binds one tag chip whose look and click behaviour depend on the type given at construction.
 * Global state in AppConfig drives it: tags whose code is in codes are dimmed to 40% and, outside
 * type 1, do not report clicks, while hasTag decides the selected colours in type 1. Type 3 with
 * editing enabled opens a menu whose edit and delete actions reach back into this binder. An
 * optional keyword is highlighted inside tag names in type 1.
 */
package com.android.jxr.message.binder

import android.graphics.Typeface
import android.view.View
import com.android.jxr.R
import com.android.jxr.common.window.MoreFuncWindow
import com.android.jxr.databinding.BinderTagBinding
import com.bean.TagBean
import com.common.base.BaseItemViewBinder
import app.image.Logger
import app.image.StyledText
import app.image.ViewUtils
import app.tag.AppConfig
import app.listener.TagClickListener
import click.ClickBinder
import app.listener.ActionListener

class TagBinder(
    private var listener: ActionListener? = null,
    internal var tagListener: TagClickListener? = null,
    private var type: Int = 0,
    private var text: String? = null,
) : BaseItemViewBinder<TagBean, BinderTagBinding>() {
    override fun getSpanSize(): Int {
        return 0
    }


    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: TagBean,
        mBind: BinderTagBinding
    ) {
        mBind.tagText.text = item.name
        // The add view shows only for type 0; type 3 also hides it explicitly below.
        ViewUtils.setVisible(mBind.addView, type == 0)
        if (type == 1) {
            mBind.tagText.setBackgroundResource(
                if (AppConfig.instance.hasTag(item.code)) R.drawable.border_tag_c5
                else R.drawable.border_tag_f5
            )
            mBind.tagText.setTextColorRes(if (AppConfig.instance.hasTag(item.code)) R.color.c_ff5b00 else R.color.c_333333)
            mBind.root.alpha =
                if (AppConfig.instance.codes.contains(item.code)) 0.4f else 1.0f
            text?.let {
                // Example: name "diabetes" with keyword "bet" gives index 2, so characters 2 to 5
                // are coloured; a name without the keyword keeps its plain text.
                val index = item.name?.indexOf(it)
                if (index == -1) return@let
                StyledText.setStyledText(
                    mBind.tagText,
                    item.name, 12, index!!, index + it.length, R.color.c_ec2c64, Typeface.NORMAL
                )

            }

        } else if (type == 2) {
            mBind.tagText.setTextColorRes(R.color.c_333333)
            mBind.tagText.setBackgroundResource(R.drawable.border_tag_f5)
            mBind.root.alpha =
                if (AppConfig.instance.codes.contains(item.code)) 0.4f else 1.0f
        } else if (type == 3) {
            mBind.tagText.setTextColorRes(R.color.c_333333)
            mBind.tagText.setBackgroundResource(R.drawable.border_tag_f5)
            // Type 3 sets no alpha, so its tags are never dimmed here.
            mBind.addView.visibility = View.GONE
        } else {
            mBind.root.alpha =
                if (AppConfig.instance.codes.contains(item.code)) 0.4f else 1.0f
        }

        ClickBinder.bind(mBind.root) {
            // Type 1 forwards every click, dimmed or not, and never opens the edit menu.
            if (type == 1) {
                listener?.onItemClick(layoutPosition, item)
                return@bind
            }
            Logger.infoWithTag("TagBinder", "click: $type")
            // Dimmed tags still log the click but are not forwarded.
            if (!AppConfig.instance.codes.contains(item.code)) {
                listener?.onItemClick(layoutPosition, item)
            }
            // The menu opens in addition to any forwarded click, since the forward above does not
            // return.
            if (AppConfig.instance.editable && type == 3) {
                MoreFuncWindow.show(
                    context, arrayOf(
                        EditTagAction(this, item),
                        DeleteTagAction(this, item),
                    )
                ).show()

            }

        }

    }

    /**
     * Only type 1 reads the keyword, and only when an item is bound again after this call.
     */
    fun setKeyword(str: String?) {
        this.text = str
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_tag
    }
}
