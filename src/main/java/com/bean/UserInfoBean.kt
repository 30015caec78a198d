package com.bean

/*****
 * @package com.bean
 * @className com.bean.UserInfoBean
 */
data class UserInfoBean(var isAttention: Int = 0) : Entity()
