/*
 * Serializable entity for one archive image: nullable id and image URL.
 */
package com.android.jxr.im.patientdata.bean

import com.bean.Entity

import java.io.Serializable

class ImageRecords(
        var id: String?,
        var imgUrl: String?
) : Entity(), Serializable
