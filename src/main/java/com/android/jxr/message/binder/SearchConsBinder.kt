/*
 * Binds one doctor search result: name, avatar with a default doctor image while loading, remark
 * and subtitle text, plus a label icon showing whether that user is already known to UserHelper.
 * Clicking the row hands the adapter position and bean to the listener.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderItemSearchConsBinding
import com.bean.DoctorUserBean
import com.common.base.BaseItemViewBinder
import app.image.ImageLoader
import app.tag.UserHelper
import click.ClickBinder
import app.listener.ActionListener

class SearchConsBinder(private val listener: ActionListener) :
    BaseItemViewBinder<DoctorUserBean, BinderItemSearchConsBinding>() {
    override fun getSpanSize(): Int {
        return 0
    }


    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: DoctorUserBean,
        mBind: BinderItemSearchConsBinding
    ) {
        mBind.userName.text = item.nickName
        ImageLoader.loadUrlWithHolderRes(
            mBind.userHeadView, item.avatarUrl, R.mipmap.default_doctor_icon_female
        )
        mBind.userState.text = item.getDRemark()
        mBind.userSubtitle.text = item.getDTube()
        // The selected icon appears only when UserHelper already holds this id; every other id
        // gets the unselected one.
        mBind.ivLabel.setImageResource(
            if (UserHelper.instance.hasUser(item.id)) R.mipmap.search_user_s else R.mipmap.search_user_u
        )
        // Bound on every bind, so the handler always reports the latest position and bean for this
        // view.
        ClickBinder.bind(mBind.root) {
            listener.onItemClick(adapterPosition, item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_item_search_cons
    }
}
