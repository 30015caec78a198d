/*
 * Holds one message record: sender, name, recipient array, body map, text, labels, url, time, type
 * and seconds.
 */
package com.bean

class GroupSendBean  : Entity() {
    var _id: String? = null
    var callbackCommand: String? = null
    var fromAccount: String? = null
    var friendName: String? = null
    var toAccounts: Array<String>? = null

    /**
     * When Gson reads this field, nested JSON values come back as maps, lists, strings, Double or
     * Boolean.
     */
    var messageBody: Map<String,Any>? = null
    var text: String? = null
    var labels: String? = null
    var url: String? = null

    var msgTime: Int? = 0
    var msgType: String? = null
    var second: Int? = 0
}
