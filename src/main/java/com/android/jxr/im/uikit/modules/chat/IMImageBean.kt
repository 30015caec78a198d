/*
 * Serializable entity carrying an image's width, height, url, uuid and size; every field is
 * nullable, with zero or empty defaults.
 */
package com.android.jxr.im.uikit.modules.chat

import com.bean.Entity

import java.io.Serializable

class IMImageBean(
        var width: Int? = 0,
        var height: Int? = 0,
        var url: String? = "",
        var uuid: String? = "",
        var size: Int? = 0,
) : Entity(), Serializable
