package com.bean

/*****
 * @package com.bean
 * @className com.bean.UpdateBean
 * @description 版本更新
 */
class UpdateBean(var time: Long, var count: Int) : Entity()
