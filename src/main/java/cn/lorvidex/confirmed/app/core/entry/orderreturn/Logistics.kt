/*
 * Holds shipment details; every field starts null and can be filled in later.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

data class Logistics(
    var logisticsOrderId: String? = null,
    var logisticsCompany: LogisticsCompany? = null,
    var logisticsNo: String? = null
)
