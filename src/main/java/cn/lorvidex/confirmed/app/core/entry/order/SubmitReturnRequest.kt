/*
 * Carries a return's order id, logistics company code and logistics order id.
 */
package cn.lorvidex.confirmed.app.core.entry.order

import androidx.annotation.Keep

@Keep
class SubmitReturnRequest(val orderId: String, val logisticsCompanyCode: String, val logisticsOrderId: String)
