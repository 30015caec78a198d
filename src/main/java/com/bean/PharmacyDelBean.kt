/*
 * Carries one mutable, nullable string id, null by default, extending Entity.
 */
package com.bean

class PharmacyDelBean(var id: String? = null) : Entity()
