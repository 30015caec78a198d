/*
 * Holds four nullable text fields for one entry.
 */
package com.bean

import android.text.TextUtils

data class Possible(
    var bighead :String ?= null,
    var bigcontent :String ?= null,
    var content :String ?= null,
    var subhead :String ?= null,
) : Entity() {
    /**
     * True only when bighead is neither null nor empty.
     */
    fun isBig():Boolean{
        return !TextUtils.isEmpty(bighead)
    }
}
