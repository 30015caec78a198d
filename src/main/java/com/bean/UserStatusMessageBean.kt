/*
 * Carries a doctor's subscription status message (title, content, send date) and a status code
 * that isUnsubscribed checks.
 */
package com.bean

/*****
 * @package com.bean
 * @className com.bean.UserStatusMessageBean
 * @description 订阅状态详情
 */
class UserStatusMessageBean(
    var content: String? = null,
    var doctorId: String? = null,
    var sendDate: Int? = 0,
    var title: String? = null,
    var doctorStatus: Int = 0
) : Entity() {
    /**
     * True only when doctorStatus is exactly 99; the default 0 and every other value return false.
     */
    fun isUnsubscribed(): Boolean {
        /**
         * 取消订阅
         */
        return doctorStatus == 99
    }
}
