/*
 * Shows a friend-request popup for one DoctorUserBean, with its avatar, nickname and an optional
 * hint, and reports the user's choice through an ActionListener. Accepting or refusing calls
 * onItemClick with the caller's list position and an action code, then dismisses. This tells the
 * caller which row was answered and how.
 */
package popup

import app.listener.ActionListener
import android.content.Context
import android.view.View
import app.image.ImageLoader
import ui.popup.BasePopup
import com.android.jxr.databinding.WindowFriendApplyBinding
import com.bean.DoctorUserBean
import com.myivf.myyy.R

class FriendApplyPopup(context: Context?, bean: DoctorUserBean, pos: Int, listener: ActionListener) :
    BasePopup<WindowFriendApplyBinding>(context) {

    private fun acceptInvite(
        listener: ActionListener,
        pos: Int,
        popup: FriendApplyPopup,
        view: View
    ) {
        // Action code 3 marks acceptance, and the popup closes only after the listener returns.
        listener.onItemClick(pos, 3)
        popup.dismiss()
    }

    private fun rejectInvite(
        listener: ActionListener,
        pos: Int,
        popup: FriendApplyPopup,
        view: View
    ) {
        // Action code 4 marks refusal.
        listener.onItemClick(pos, 4)
        popup.dismiss()
    }

    override fun createAnimation(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_friend_apply
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    companion object {

        fun show(context: Context?, bean: DoctorUserBean, pos: Int, listener: ActionListener) {
            FriendApplyPopup(context, bean, pos, listener).show()
        }
    }

    init {
        ImageLoader.loadDoctorUrl(mBinding.avatarView, bean.avatarUrl)
        mBinding.userNameView.text = bean.nickName
        // Only firstInHospital == 1 swaps in the hospital-invite hint, and any other value keeps
        // the layout's default text.
        if (bean.firstInHospital == 1) {
            mBinding.hintView.text = getString(R.string.invite_join_hospital)
        }

        mBinding.okButton.setOnClickListener { acceptInvite(listener, pos, this, it) }
        mBinding.refuseButton.setOnClickListener { rejectInvite(listener, pos, this, it) }
    }
}
