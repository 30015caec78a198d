/*
 * Wraps a nullable list of UserImageBean entries held in fileUrls.
 */
package com.bean

import com.bean.user.UserImageBean

class FileUrlBean (var fileUrls: List<UserImageBean>? = null):Entity()
