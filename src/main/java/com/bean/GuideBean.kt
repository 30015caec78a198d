/*
 * One guide entry with an id, its text content and an image.
 */
package com.bean

class GuideBean : Entity() {
    var id: String? = null
    var guideContentText: String? = null
    var guideContentImg: String? = null
}
