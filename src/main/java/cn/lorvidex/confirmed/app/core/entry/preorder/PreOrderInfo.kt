/*
 * Carries one non-null order ID; @Keep preserves the class through code shrinking.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

import androidx.annotation.Keep

@Keep
data class PreOrderInfo(
    val orderId: String
)
