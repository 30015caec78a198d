/*
 * Describes one foldable group of examination projects. It holds a name, a type code, its project
 * entries and two ids. The icon has no default value, so callers must always pass one.
 */
package com.bean

/**
 * 检查项目
 */
class FoldBean(
    var name: String? = "",
    var icon: String?,//图标
    var type: Int = 0,//{1:普通，2:搜索结果，3:无法查询}
    var project: List<ExaminationProjectVos>? = null,//检查项目
    var typeId: String? = null,
    var id:String? = null
):Entity() {
    var mode:Int = 0//折叠是否展示检查项


    /**
     * Fields are listed by hand so that mode, which is declared outside the constructor, appears
     * too.
     */
    override fun toString(): String {
        return "(name=$name, icon=$icon, type=$type, project=$project, typeId=$typeId, " +
            "id=$id, mode=$mode)"
    }
}
