/*
 * Holds one drug entry's name, dosage, schedule and operation type as nullable strings, and time()
 * joins them into one display text.
 */
package com.bean

class MedicineContentEntity(
        var drugIcon: String? = null,//图标
        var drugId: String? = null,//药品ID
        var drugName: String? = null,//药品名称
        var explain: String? = null,//药品详细
        var frequencyRemark: String? = null,//用药频率
        var drugUseDosage: String? = null,//用药剂量
        var drugUseDays: String? = null,//用药天数
        var drugUseWay: String? = null,//用药方式
        var operateType: String? = null,//操作类型 1，2，3 分别对应新增、修改、删除
        var startTime: String? = null
) : Entity() {

    /**
     * Null fields print as "null"; e.g. drugUseDays "7" gives "共7天", followed by the start-time
     * line and explain.
     */
    fun time(): String {
        return "$frequencyRemark，$drugUseDosage，$drugUseWay，共$drugUseDays" + "天\n开始时间：$startTime\n$explain"
    }
}
