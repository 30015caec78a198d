package com.bean

import app.result.PlayerListener
import com.google.gson.Gson

open class Entity: PlayerListener {
    companion object {
        val GSON: Gson = Gson()
    }

    override fun toString(): String {
        return GSON.toJson(this)
    }
}
