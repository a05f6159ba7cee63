/*
 * Holds a payment option: its code, name, default flag and optional installment entries.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaymentType(
        val paymentTypeCode: String,
        val paymentTypeName: String,
        val defaultFlag: Int,
        val huabeiFenQiInfo: List<HuabeiInstallmentInfo>? = null) : Serializable {

    /**
     * True whenever the list is present, even if it is empty.
     */
    val hasHuabeiFenQi: Boolean
        get() = huabeiFenQiInfo != null
}
