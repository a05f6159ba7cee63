/*
 * Mutable shipment record whose fields all start as null.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

data class Logistics(
    var logisticsOrderId: String? = null,
    var logisticsCompany: LogisticsCompany? = null,
    var logisticsNo: String? = null
)
