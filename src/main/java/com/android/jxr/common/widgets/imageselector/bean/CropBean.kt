/*
 * Pairs an image path with a mutable enable flag that starts false.
 */
package com.android.jxr.common.widgets.imageselector.bean

import com.bean.Entity

class CropBean(var path: String) : Entity() {
    var enable = false
}
