package com.bean

/**
 * 待处理的好友申请数
 */
class ApplyCountBean(var count: Int = 0) : Entity()
