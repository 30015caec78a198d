/*
 * Serializable base for beans, whose toString prints them as JSON through one shared Gson.
 */
package com.bean

import java.io.Serializable
import com.google.gson.Gson

open class Entity: Serializable {
    companion object {
        val GSON: Gson = Gson()
    }

    override fun toString(): String {
        return GSON.toJson(this)
    }
}
