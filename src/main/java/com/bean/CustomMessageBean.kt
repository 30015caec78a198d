/*
 * Holds the custom payload of a chat message and builds its display texts. An adviceType equal to
 * eat_drug_advice selects the medication reminder wording, and every other value, null included,
 * selects the examination schedule wording. whetherUpdate picks between the shared and updated
 * variants in msgContent, title and content.
 */
package com.bean

import app.image.DateUtils

class CustomMessageBean : Entity() {
    var userId: String? = null//用户id
    var userName: String? = null
    var doctorId: String? = null//医生id
    var doctorName: String? = null
    var id: String? = null// 消息id
    var title: String? = null//"医生名称+的体检行程、姓名+的体检行程（有更新）"
    var content: String? = null
    var healthExaminationDate: String? = null// "体检日期"
    var healthExaminationProjectType = 0// "体检项目类型数"
    var healthExaminationProject = 0// "体检数"
    var sendType = 0//发送方
    var adviceType: String? = null
    var whetherUpdate = 0 //是否更新

    fun titleType(): String {
        return if (adviceType == "eat_drug_advice") {
            "${userName}的用药提醒"
        } else {
            "${userName}的体检行程"
        }
    }

    /**
     * whetherUpdate 0 gives the share tag, and any other value gives the update tag.
     */
    fun msgContent(): String {
        return if (adviceType == "eat_drug_advice") {
            "[" + (if (whetherUpdate == 0) "分享" else "更新") + "]用药提醒"
        } else {
            "[" + (if (whetherUpdate == 0) "分享" else "更新") + "]体检行程"
        }
    }

    //"医生名称+的体检行程、姓名+的体检行程（有更新）";
    fun title(): String {
        // Only the exact value 1 appends the updated marker, whereas msgContent treats every
        // nonzero value as updated.
        val s = if (whetherUpdate == 1) "（有更新）" else ""
        return if (adviceType == "eat_drug_advice") {
            titleType() + s
        } else {
            titleType() + s
        }
    }

    fun content(): String {
        return if (adviceType == "eat_drug_advice") {
             // A null doctorName is concatenated as the text null.
             if (whetherUpdate == 0)
               "共$healthExaminationProject" + "个药品" else doctorName + "医生更新了你的用药清单点击查看详情"
        } else {
            // For type count 3 and item count 12, this branch ends with 有3个体检大项，共12个体检小项. The date
            // goes through DateUtils.formatDate with the source and target patterns shown.
            if (whetherUpdate == 0) "在${
                DateUtils.formatDate(
                    healthExaminationDate,
                    "yyyy-MM-dd",
                    "yyyy年MM月dd日"
                )
            }" + "，有" + healthExaminationProjectType + "个体检大项，共" + healthExaminationProject + "个体检小项" else doctorName + "医生更新了你的" + DateUtils.formatDate(
                healthExaminationDate,
                "yyyy-MM-dd",
                "yyyy年MM月dd日"
            ) + "的体检行程，点击查看详情"
        }
    }

    override fun toString(): String {
        // Prints the title and content fields, not the results of title() and content().
        return "自定义消息(" +
                "userId=$userId, " +
                "userName=$userName, " +
                "doctorId=$doctorId, " +
                "doctorName=$doctorName, " +
                "title=$title, " +
                "content=$content, " +
                "healthExaminationDate=$healthExaminationDate, " +
                "healthExaminationProjectType=$healthExaminationProjectType, " +
                "healthExaminationProject=$healthExaminationProject, " +
                "sendType=$sendType, " +
                "adviceType=$adviceType, " +
                "whetherUpdate=$whetherUpdate" +
                ")"
    }
}
