/*
 * Wraps a single order id in an immutable, serializable-friendly value class.
 */
package cn.lorvidex.confirmed.app.core.entry.order

import androidx.annotation.Keep

@Keep
data class VerifyPaid(val orderId: String)
