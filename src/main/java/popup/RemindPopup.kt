/*
 * Shows a full-screen reminder popup, with no animation, holding the current session user's name
 * and avatar and a single OK button that dismisses it. All content is read from
 * UserSession.instance in the init block, after the BasePopup constructor has run. Outside taps do
 * not close it.
 */
package popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image.ImageLoader
import app.image.StyledText
import ui.popup.BasePopup
import click.ClickBinder
import com.android.jxr.databinding.WindowRemindBinding
import com.myivf.myyy.R
import app.account.UserSession

class RemindPopup(context: Context?) : BasePopup<WindowRemindBinding>(context) {

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.window_remind
    }

    override fun createAnimation(): Nothing? {
        return null
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun isOutsideDismissable(): Boolean {
        return false
    }

    companion object {
        fun show(context: Context?) {
            val popup = RemindPopup(context)
            popup.show()
        }
    }

    init {
        val okBtn: View = mBinding.okBtn
        ClickBinder.bind(okBtn) {
            dismiss()
        }
        UserSession.instance.apply {
            val name = getDisplayText()
            // A null display text leaves the name view untouched, and the avatar is still loaded.
            if (name != null) {
                val end = name.length
                // Styles the whole name, from index 0 to its length, at size 14 with the c_333333
                // colour.
                StyledText.highlightWords(mBinding.userName, name, 14, 0, end, R.color.c_333333, -1)
            }
            ImageLoader.loadObject(mBinding.userHead, doctorAvatar)
        }
    }
}
