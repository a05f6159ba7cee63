/*
 * Serializable payment details for an order, with an optional installment section.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayInfo(
    val merchantOrderNum: String?,
    val payAmount: Double?,
    val paymentTypeCode: String?,
    val payTime: String?,
    val huabeiFenQiInfo: HuabeiInstallmentInfo?
) : Serializable{
    /**
     * True whenever huabeiFenQiInfo is non-null, whatever that object holds.
     */
    val hasHuabeiFenQi: Boolean
        get() = huabeiFenQiInfo != null
}
