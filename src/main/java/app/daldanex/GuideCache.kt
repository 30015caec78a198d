/*
 * Keeps one shared, lazily created holder for course and guide lists, plus two flags for sort
 * state and whether the extra content is expanded, which callers read and set directly.
 */
package app.daldanex

import com.bean.HealthGuideBean
import com.bean.MedUseDrugCourseVos

class GuideCache private constructor() {
    companion object {
        val instance: GuideCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GuideCache() }
    }

    var courses: List<MedUseDrugCourseVos>? = null
    /**
     * Assigning a different list empties the old one in place, so any code still holding that old
     * reference sees it empty.
     */
    var guides: ArrayList<HealthGuideBean>? = null
        set(value) {
            // 替换前先清空旧列表
            if (field !== value) field?.clear()
            field = value
        }
    private var sorted = false //判断时间排序
    private var expanded = false //补充内容是否已展开或者折叠，默认折叠

    fun isSorted(): Boolean = sorted

    fun setSorted(sorted: Boolean) {
        this.sorted = sorted
    }

    fun isExpanded(): Boolean = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
