/*
 * Data class pairing an id with a name, so equality compares both.
 */
package com.bean

data class DictBean(var id: String? = null,var name: String? = null):Entity()
