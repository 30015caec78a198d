/*
 * Holds a button's label, type and clickToPageNum string, all nullable.
 */
package com.bean

data class Button(var clickToPageNum: String? = null, var label: String? = null, var type: String? = null):Entity()
