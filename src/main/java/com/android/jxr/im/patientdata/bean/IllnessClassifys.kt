/*
 * Serializable entity holding one illness's code, display name and URL string.
 */
package com.android.jxr.im.patientdata.bean

import com.bean.Entity

import java.io.Serializable

class IllnessClassifys(
        var illnessCode: String,
        var illnessName: String,
        var illnessUrl: String
): Entity(), Serializable
