/*
 * Holds a labelled, typed list of name/value items plus page fields.
 */
package com.bean

data class Custom(var type:String? = null,var label:String? = null, var items:List<CustomItems>? = null, var pageNum:String? = null, var pageTemplate:String? = null): Entity()
