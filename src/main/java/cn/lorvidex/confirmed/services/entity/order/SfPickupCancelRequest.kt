/*
 * Request body naming the platform refund code of a pickup to cancel.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

@Keep
data class SfPickupCancelRequest(val platformRefundCode: String)
