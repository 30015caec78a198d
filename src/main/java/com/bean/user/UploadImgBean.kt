/*
 * Holds the image URL returned for an upload.
 */
package com.bean.user

import com.bean.Entity

class UploadImgBean(var imgUrl: String? = null) : Entity()
