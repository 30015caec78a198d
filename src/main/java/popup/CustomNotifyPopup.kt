/*
 * Shows a popup at the top of the screen, with no animation, holding an avatar loaded from a URL,
 * a user name and a time. The companion show builds and displays it in one call. The init block
 * fills the views straight away, so mBinding must already be populated by the BasePopup
 * constructor, which Kotlin runs first.
 */
package popup

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.image.ImageLoader
import ui.popup.BasePopup
import com.android.jxr.databinding.CustomNotifyBinding
import com.myivf.myyy.R

class CustomNotifyPopup(context: Context?, url: String, name: String, time: String) :
    BasePopup<CustomNotifyBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.custom_notify
    }

    override fun createAnimation(): Nothing? {
        return null
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    init {
        ImageLoader.loadUrlWithDefaultHolder(mBinding.customNotifyView, url)
        mBinding.userNameView.text = name
        mBinding.timeView.text = time
    }

    companion object {

        fun show(context: Context?, url: String, name: String, time: String) {
            val popup = CustomNotifyPopup(context, url, name, time)
            popup.show()
        }
    }

    override fun isOutsideDismissable(): Boolean {
        return false
    }

    override fun show() {
        showAtLocation(contentView, Gravity.TOP, 0, 0)
    }

    /**
     * Runs after the base adjustments, so these full-screen width and height values override
     * whatever the base set.
     */
    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT //宽高
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

}
