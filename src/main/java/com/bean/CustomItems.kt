/*
 * Holds one name/value string pair, an entry of Custom's items list.
 */
package com.bean

data class CustomItems(var name:String? = null,var value:String? = null): Entity()
