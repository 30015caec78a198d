package com.bean

/**
 *  描述 : 用途选择实体类
 */
class UseBean(var drugWayInfo: String? = null, var id: String? = null) : Entity()
