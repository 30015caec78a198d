/*
 * Callbacks for an account row in a switch list, each given the row position and that row's
 * account data.
 */
package listener

import com.bean.AccountDoctorBean

/**
 * 切换账号弹窗里点击账号：切换到该账号，或对已取消关联的账号重新申请关联
 */
interface AccountActionListener {
    fun onSwitchAccount(position: Int, data: AccountDoctorBean)

    fun onApplyDoctor(position: Int, data: AccountDoctorBean)
}
