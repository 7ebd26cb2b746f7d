/*
 * Mutable logistics record whose defaults are zero for the positions and the id and empty for
 * every string, so LogisticsInfo() needs no arguments.
 */
package com.alrelio.app.middlegolds.data

data class LogisticsInfo(
    var expressCompanyPosition: Int = 0,
    var companyAddressPosition: Int = 0,
    var orderNumber: String = "",
    var platformName: String = "",
    var weight: String = "",
    var remark: String = "",
    var expressCompanyName: String = "",
    var companyAddressId: Int = 0)
