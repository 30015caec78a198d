/*
 * Paging request with doctorUserId, pageNo and pageSize, each null by default.
 */
package com.bean

class PagePharmacyBean(
    var doctorUserId: String? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
) : Entity()
