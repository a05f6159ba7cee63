package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.time.ServerClock
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Keeps field names from being renamed, so Gson's reflective mapping still matches the JSON keys.
 */
@Keep
data class EcpOrderInfo(
    val platformOrderId: String,
    @SerializedName("orderStatusCode")
    val _state: String,
    val cancelable: Int,
    val returnable: Int,
    val totalAmount: Double,
    val paidAmount: Double,
    val discountAmount: Double,
    val actualFreightAmount: Double,
    val hypeId: String?,
    val preOrderId: String,
    val hypeType: String?,
    val transCode: String,
    val providerName: String,
    val mediaUrl: String,
    val skuTitle: String,
    val quantity: String,
    val cesStatus: Int,
    val paymentCutoffMinutes: String?,
    val orderEntries: List<EcpOrderProduct>,
    val platformCreatedTime: String,
    var addressInfo: AddressInfo?,
    val payInfos: List<PayInfo>,
    val logistics: List<Logistic>?,
    val virtualOrderType: String?,
    var invoiceInfo: InvoiceInfo?,
) : Serializable {

    val firstProduct: EcpOrderProduct?
        get() = orderEntries.firstOrNull()

    // Falls back to the server status code while no explicit state has been set;
    // the field can be null when the object was created by Gson without the constructor
    @Suppress("SENSELESS_COMPARISON")
    var state: OrderState = OrderState.UNKNOWN
        get() {
            // Any explicitly assigned state other than UNKNOWN wins over the server code;
            // assigning UNKNOWN brings back the mapped status.
            if (field != null && field != OrderState.UNKNOWN) {
                return field
            }
            return OrderState.mapOrderState(_state)
        }

    val orderCreateTime: String
        get() {
            return DateUtil.getDateYYMMDD(Date(DateUtil.getTimeStamp(platformCreatedTime)))
        }

    val originalTotalPriceString: String
        get() {
            return PriceUtil.format(totalAmount, null, false)
        }

    val originalTotalPriceDecimalString: String
        get() {
            return PriceUtil.format(totalAmount, null, true)
        }

    val toPayPriceString: String
        get() {
            return PriceUtil.format(paidAmount, null, false)
        }

    val toPayPriceDecimalString: String
        get() {
            return PriceUtil.format(paidAmount, null, true)
        }

    val deliveryPriceString: String
        get() {
            return PriceUtil.format(actualFreightAmount, null, false)
        }

    val deliveryPriceDecimalString: String
        get() {
            return PriceUtil.format(actualFreightAmount, null, true)
        }

    val discountString: String?
        get() {
            // Only an exact 0.0 yields null, so callers can hide the discount row; any other
            // value, negative included, is formatted.
            return if (discountAmount == 0.0) {
                null
            } else {
                PriceUtil.format(discountAmount, null, false)
            }
        }

    val discountDecimalsString: String?
        get() {
            return if (discountAmount == 0.0) {
                null
            } else {
                PriceUtil.format(discountAmount, null, true)
            }
        }

    val isPaidButNotShipped: Boolean
        get() {
            return state == OrderState.PAID
        }

    /**
     * True when payInfos is empty or its first entry has a null or empty payment type.
     */
    val isPaymentNotSet: Boolean
        get() = payInfos.firstOrNull()?.paymentTypeCode.isNullOrEmpty()

    val canPay: Boolean
        get() {
            // Needs CREATED status and a cutoff still ahead of server time; with no
            // paymentCutoffMinutes the expiry is 0, so payment is never offered.
            return state == OrderState.CREATED && expiryTimeStamp - ServerClock.now() > 0
        }

    val isMysteryBox: Boolean
        get() {
            return virtualOrderType == MYSTERY_BOX
        }

    val expiryTimeStamp: Long
        get() {
            return if (paymentCutoffMinutes != null) {
                DateUtil.getTimeStamp(paymentCutoffMinutes)
            } else {
                0
            }
        }

    // group orderEntries by logistic
    fun groupProductByLogistic() {
        // Entries whose transCode matches no logistic are left out, and a logistic with no
        // matching entries receives null.
        val groupedProductList = orderEntries.groupBy { it.transCode }
        logistics?.forEach {
            it.setProductImages(groupedProductList[it.transCode]?.map { product -> product.mediaUrl })
        }
    }

    /**
     * Identity is platformOrderId alone, so two copies of one order with different status or
     * amounts are equal and hash alike in sets, maps and list diffs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EcpOrderInfo
        return platformOrderId == other.platformOrderId
    }

    override fun hashCode(): Int {
        return platformOrderId.hashCode()
    }

    companion object {
        const val MYSTERY_BOX = "mysteryOrder"
    }
}
