/*
 * Describes one examination project by name, the whetherHave flag and id, and prints plain fields
 * rather than JSON.
 */
package com.bean

/**
 * 检查项目
 * */
class ExaminationProjectVos(
    var healthExaminationProjectName: String? = null,//项目名称
    var whetherHave: Int = 0,//- 0：没有 - 1：有
    var id: String? = null
) : Entity() {

    /**
     * FoldBean's toString prints its project list through this method.
     */
    override fun toString(): String {
        return "(healthExaminationProjectName=$healthExaminationProjectName, whetherHave=$whetherHave, id=$id)"
    }
}
