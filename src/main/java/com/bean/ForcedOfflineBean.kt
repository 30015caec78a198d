/*
 * Carries one nullable content string, and toString prints it as JSON.
 */
package com.bean

class ForcedOfflineBean:Entity() {
    var content: String? = null
}
