/*
 * Carries one drug's usage details as mutable, nullable fields on an Entity, with no logic of its
 * own.
 */
package com.bean

class DrugDetailsBean(
    var drugUseDays: Int? = 0,
    var drugUseDosage: String? = null, //使用剂量
    var drugUseFrequencyId: String? = null,
    var drugUseWay: String? = null,
    var highlight: String? = null,
    var id: String? = null,
    var phases: Int? = 0,
    var remark: String? = null,
    var useDrugRemind: String? = null, //使用提醒
    var drugUseFrequency: String? = null,
    var wikiDrugInfoId: String? = null //药品ID
) : Entity()
