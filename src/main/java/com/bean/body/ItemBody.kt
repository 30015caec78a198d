/*
 * Holds doctor, set meal and treatment option and stage lists sharing one code/id/name item type,
 * plus illness categories with code, name and URL.
 */
package com.bean.body

import com.bean.Entity

import java.util.ArrayList

class ItemBody(
    var attendingDoctoattendingDoctors: ArrayList<CommData>? = null,
    var illnessClassifys: ArrayList<IllnessClassifys>? = null,
    var setMeals: ArrayList<CommData>? = null,
    var treatmentOptions: ArrayList<CommData>? = null,
    var treatmentStages: ArrayList<CommData>? = null
):Entity(){
    /**
     * These fields, like those in IllnessClassifys, are non-null with no defaults, so every value
     * must be supplied.
     */
    inner class CommData(
        var code:String,
        var id: Int,
        var name: String
    ):Entity()
    inner class IllnessClassifys(
        var illnessCode:String,
        var illnessName: String,
        var illnessUrl:String
    ):Entity()
}
