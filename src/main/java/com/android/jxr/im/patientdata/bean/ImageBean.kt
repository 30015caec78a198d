/*
 * Entity pairing an image URL with its width, height and bitmap.
 */
package com.android.jxr.im.patientdata.bean

import android.graphics.Bitmap

import com.bean.Entity

class ImageBean(
        var url: String,
        var width: Int,
        var height: Int,
        var bitmap: Bitmap
) : Entity()
