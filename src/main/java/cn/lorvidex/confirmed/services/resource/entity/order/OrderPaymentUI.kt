/*
 * Serializable value describing an order's payment method for display.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import java.io.Serializable

/**
 * hasHuabeiFenQi defaults to false, but huabeiFenQiInfo has no default, so every constructor call
 * must pass it, even as null.
 */
@Keep
data class OrderPaymentUI(
    val iconResId: Int,
    val paymentMethodNameResId: Int,
    val paymentTypeCode: String,
    val paymentMethodName: String,
    val hasHuabeiFenQi: Boolean = false,
    val huabeiFenQiInfo: HuabeiInstallmentInfo?
) : Serializable
