/*
 * Carries two nullable lists of date strings, both null until filled.
 */
package com.bean

/**
 * 医嘱时间
 */
class RemindDateBean : Entity() {
    var haveProcedureDate: List<String>? = null //含手术通知时间
    var haveRemindDate: List<String>? = null
}
