/*
 * Return request pairing an order id with a logistics company code and logistics order id.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

@Keep
class SubmitReturnRequest(
    val orderId: String,
    val logisticsCompanyCode: String,
    val logisticsOrderId: String
)
