/*
 * Carries drug search filters plus paging, starting at page 1 with 50 results per page; every
 * filter stays null until set.
 */
package com.bean

class SearchDrugReq: Entity()  {
    var pageNo: Int? = 1
    var pageSize: Int? = 50
    var drugName: String? = null
    var productName: String? = null
    var fdaGestationSafeMedication: String? = null
    var prescription: String? = null
    var lactationSafeMedication: String? = null
    var drugType: String? = null
    var drugBigType: String? = null
    var homePageContent: String? = null
    var medicalInsuranceDrugType: String? = null
}
