/*
 * Pairs a name and id with a check flag that defaults to false.
 */
package com.bean

class MedicalCheckBean(
        var check: Boolean = false,
        var name: String? = null,
        var id: String? = null
) : Entity()
