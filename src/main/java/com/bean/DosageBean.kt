/*
 * Holds a drug dosage description and its id on an Entity.
 */
package com.bean

class DosageBean(
        var drugDosageInfo: String? = null,
        var id: String? = null) : Entity()
