/*
 * Binds a String item to an item_update row, and when built with type 1 turns two phrases from
 * string resources into tappable colored links. onBindItem sets 14sp text, finds the agreement and
 * legal_statement substrings in the item, and puts a TextLinkSpan and a color span over each. It
 * also sets LinkMovementMethod on the text view, which lets those spans receive taps. A tap on
 * either link goes through TextLinkSpan, which passes the adapter position and a link code, 1 or
 * 2, to the shared ActionListener.
 */
package com.android.jxr.common.binder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.android.jxr.R
import com.android.jxr.databinding.ItemUpdateBinding
import com.common.base.BaseItemViewBinder
import app.util.ClickDebouncer
import app.listener.ActionListener
import app.image.Logger

class UpdateBinder(
    private val type: Int =0,private val clickListener: ActionListener? =null
) : BaseItemViewBinder<String, ItemUpdateBinding>() {

    override fun getVariableId(): Int {
        return 30
    }

    override fun getLayoutId(): Int {
        return R.layout.item_update
    }

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: String?,
        mBind: ItemUpdateBinding?
    ) {
        /**设置点击监听**/
        when(type){
            // Any other type, including the default 0, leaves the row as the layout and binding
            // set it.
            1 -> {
                mBind?.textView?.setTextSize(14f)
                val user= getString(R.string.agreement)
                val legalStatement= getString(R.string.legal_statement)
                item?.let{
                    // Only items that contain the agreement phrase get spans; other items keep
                    // whatever text the binding set.
                    if(it.contains(user,true)){
                        val ss = SpannableStringBuilder(it)
                        var boldSpan = TextLinkSpan(adapterPosition,1,clickListener)
                        var a =it.indexOf(user,0,false)
                        // The end index is exclusive: a phrase found at 10 with length 4 covers
                        // indices 10 to 14.
                        var e =a+user.length
                        ss?.setSpan(boldSpan, a,e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss?.setSpan(ForegroundColorSpan(getColor(R.color.c_ec2c64)), a,e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        var boldSpan2= TextLinkSpan(adapterPosition,2,clickListener)
                        var a2 =it.indexOf(legalStatement,0,false)
                        var e2 =a2+legalStatement.length
                        ss?.setSpan(boldSpan2,a2 , e2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss?.setSpan(ForegroundColorSpan(getColor(R.color.c_ec2c64)),a2 , e2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        mBind?.textView?.setText(ss)
                        mBind?.textView?.movementMethod = LinkMovementMethod.getInstance()
                    }

                }
            }
        }
    }

    class TextLinkSpan(private val position: Int,private val type: Int,private val clickListener:ActionListener?): ClickableSpan(), View.OnClickListener {
        override fun onClick(v: View) {
            Logger.debug("TextClickable")
            // Returns without notifying the listener when ClickDebouncer.isFastClick reports true
            // for this view.
            if(ClickDebouncer.isFastClick(v))return
            clickListener?.onItemClick(position,type)

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.run {
                //去除超链接的下划线
                isUnderlineText = false
            }
        }
    }
}
