/*
 * Wraps one required, non-null location string in an Entity subclass.
 */
package com.bean.user.body

import com.bean.Entity

class PlaceBody(var location : String):Entity()
