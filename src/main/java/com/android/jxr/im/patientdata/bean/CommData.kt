/*
 * Serializable entity pairing a code and numeric id with a name.
 */
package com.android.jxr.im.patientdata.bean

import com.bean.Entity

import java.io.Serializable

class CommData(
        var code: String,
        var id: Int,
        var name: String
) : Entity(), Serializable
