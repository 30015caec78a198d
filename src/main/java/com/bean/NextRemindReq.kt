/*
 * Request body naming a drug frequency id; whetherEvery defaults to 1.
 */
package com.bean

class NextRemindReq(
    var useDrugFrequencyId: String? = null,
    var whetherEvery: Int? = 1
) : Entity()
