/*
 * Offers a bottom share sheet. Each share button hands a fixed title, description and link to
 * ShareHelper and then closes the sheet. showAtBottom places the sheet at the bottom centre, full
 * width and as tall as its content. onViewCreated wires the cancel icon and five share targets.
 * The IUiListener given at construction reaches only the two shareToQq calls.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.android.jxr.databinding.WindowShareBinding
import com.myivf.myyy.R
import com.tencent.tauth.IUiListener
import click.ClickBinder
import app.manager.ShareHelper
import ui.popup.BasePopup

class ShareDialog(context: Context?, private val listener: IUiListener?) :
    BasePopup<WindowShareBinding>(context) {
    override fun showAtBottom() {
        // Uses the sheet's own contentView as the parent view for showAtLocation, with zero x and
        // y offsets.
        showAtLocation(contentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getAnchorView(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_share
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun onViewCreated(view: View?) {
        ClickBinder.bind(mBinding.cancelIcon) {
            dismiss()
        }
        // The weChat and circle buttons make the same shareToWeChat call. They differ only in its
        // first argument, 0 here and 1 below.
        ClickBinder.bind(mBinding.weChat) {
            ShareHelper.instance.shareToWeChat(
                0,
                "测试title",
                "点击进入百度首页",
                "http://www.baidu.com"
            )
            dismiss()
        }
        ClickBinder.bind(mBinding.circle) {
            ShareHelper.instance.shareToWeChat(
                1,
                "测试title",
                "点击进入百度首页",
                "http://www.baidu.com"
            )
            dismiss()
        }
        ClickBinder.bind(mBinding.weibo) {
            ShareHelper.instance.shareToWeibo(
                "测试title",
                "点击进入百度首页",
                "http://www.baidu.com",
                "测试测试"
            )
            dismiss()
        }
        // The qq and qZone buttons differ only in the boolean argument, false here and true below.
        // Both pass the constructor's listener, which may be null.
        ClickBinder.bind(mBinding.qq) {
            ShareHelper.instance.shareToQq(
                context, "示例应用",
                "测试title",
                "点击进入百度首页",
                "http://www.baidu.com",
                false,
                listener
            )
            dismiss()
        }
        ClickBinder.bind(mBinding.qZone) {
            ShareHelper.instance.shareToQq(
                context, "示例应用",
                "测试title",
                "点击进入百度首页",
                "http://www.baidu.com",
                true,
                listener
            )
            dismiss()
        }
    }
    companion object {
        /**
         * listener defaults to null, which leaves the qq and qZone shares without a callback.
         */
        fun show(context: Context?, listener: IUiListener? = null) {
            ShareDialog(context,listener).showAtBottom()
        }
    }


}
