/*
 * Fills one list row from a user status message, setting the send time, title and content, and
 * sends a tap on the row to the subscribe listener. The listener gets the message's unsubscribed
 * state and doctor id, which are read when the tap happens.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderUserStatusMessageBinding
import com.bean.UserStatusMessageBean
import com.common.base.BaseItemViewBinder
import app.image.DateUtils
import click.bindClick
import listener.DoctorSubscribeListener
import app.image.Logger
import java.util.Date

class UserInOutStatusMessageBinder(
    private val listener: DoctorSubscribeListener
) : BaseItemViewBinder<UserStatusMessageBean, BinderUserStatusMessageBinding>() {

    var TAG = "UserInOutStatusMessageBinder"

    override fun getLayoutId() = R.layout.binder_user_status_message

    override fun onBindItem(adapterPosition: Int, layoutPosition: Int, data: UserStatusMessageBean?, mBind: BinderUserStatusMessageBinding?) {
        // sendDate is in seconds
        data?.sendDate?.toLong()?.let { date ->
            mBind?.timeText?.text = DateUtils.formatTime(date)
        }
        Logger.debugWithTag(TAG, "setData doctorId: ${data?.doctorId}")
        mBind?.titleText?.text = data?.title
        mBind?.contentText?.text = data?.content
        mBind?.clickLayout?.bindClick {
            // A null data passes false and a null doctor id; the third argument is always an empty
            // string.
            listener.onSubscribeClick(data?.isUnsubscribed() ?: false, data?.doctorId, "")
        }
    }

    override fun getVariableId() = 0
}
