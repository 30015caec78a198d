/*
 * Holds the file URL of a user image.
 */
package com.bean.user

import com.bean.Entity

class UserImageBean(var fileUrl: String? = null) : Entity()
