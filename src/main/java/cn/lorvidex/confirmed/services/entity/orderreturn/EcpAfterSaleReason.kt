/*
 * Pairs a refund type code with the return reasons listed under it.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

@Keep
class EcpAfterSaleReason(val refundTypeCode: String, val refundReason: List<ReturnReasonData>)
