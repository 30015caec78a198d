/*
 * Holds whetherBeHospitalized, an integer that defaults to 1 when omitted.
 */
package com.bean

class InHospitalBean(var whetherBeHospitalized: Int = 1) :
    Entity()
