/*
 * Holds one optional code, which stays null unless the constructor is given one.
 */
package com.bean

class SmsBean(var code: String?=null) : Entity()
