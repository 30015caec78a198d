package com.bean

/*****
 * @package com.bean
 * @className com.bean.UserNodeDateBean
 * @description 学习进度
 */
data class UserNodeDateBean(
    var day: Int = 0,  //进度时间第几天
    var initCoordinateX: Int = 0, //中间x坐标
    var initCoordinateY: Int = 0, //中间y坐标
    var nowCoordinateX: Int = 0,
    var nowCoordinateY: Int = 0, //用户当前坐标y
    var branchs: ArrayList<CoordinateBean>? = null,
    var initNodeTime: Long
) : Entity()
