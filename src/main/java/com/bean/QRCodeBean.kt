/*
 * Holds a single nullable id, which stays null until set.
 */
package com.bean

class QRCodeBean:Entity() {
    var id: String? = null
}
