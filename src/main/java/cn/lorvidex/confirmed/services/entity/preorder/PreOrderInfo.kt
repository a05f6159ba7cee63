/*
 * Wraps a pre-order id; @Keep keeps the field name through shrinking.
 */
package cn.lorvidex.confirmed.services.entity.preorder

import androidx.annotation.Keep

@Keep
data class PreOrderInfo(val id: String)
