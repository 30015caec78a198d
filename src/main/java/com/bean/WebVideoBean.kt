/*
 * Carries video query data: string identifiers plus an index and paging numbers.
 */
package com.bean

import java.io.Serializable

/**
 * Strings default to null and numbers to 0; Serializable allows Java serialization.
 */
class WebVideoBean(var type: String? = null,
                   var hospitalId: String? = null,
                   var doctorId: String? = null,
                   var collectionId: String? = null,
                   var index: Int = 0,
                   var page: Int = 0,
                   var pageSize: Int = 0): Entity(), Serializable
