package cn.lorvidex.confirmed.services.entity.order

import android.content.Context

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.ktx.EcpProduct

import java.io.Serializable

@Keep
data class EcpOrderProduct(
    val skuTitle: String,
    val mediaUrl: String,
    val quantity: Int,
    val salePrice: Double,
    val discountPrice: Double,
    val subSaleTotalAmount: Double,
    val subDiscountAmount: Double,
    val sizeDescription: String,
    val colorDescription: String,
    val discountAmount: Double,
    val paidAmount: Double,
    val actualPaidAmount: Double,
    val actualPaidUnitPrice: Double,
    val hypeProduct: Int,
    val hypeLevel: String?,
    val skuId: String? = "",
    val articleId: String = "",
    val actualPaidPrice: Double,
    val canBeExchanged: Int,
    val canBeReturned: Int,
    val getPointFlag: Int,
    val canCancel: Int,
    val commentFlag: Int,
    val coverImageUrl: String?,
    val embellishmentFlag: Int,
    val giftFlag: Int,
    val itemId: String,
    val orderEntryStatusCode: String,
    val platformOrderEntryId: String,
    val subTotalAmount: Double,
    val refundOrderInfos: List<AfterSaleOrderInfo>?,
    val transCode: String?,
    val remainQuantity: Int,
    val mysteryPreferSize: List<MysteryPreferSizeInfo>?,
) : Serializable {

    // Falls back to the average paid amount per item when no unit price is set
    private val price: Double
        get() = if (actualPaidUnitPrice > 0) {
            // A unit price of zero or below counts as unset.
            actualPaidUnitPrice
        } else {
            // Example: 300.0 paid for 3 items gives 100.0. A quantity of 0 yields Infinity, or NaN
            // when the amount is also 0, since this is Double division.
            actualPaidAmount / quantity
        }

    val originalPriceString: String
        get() {
            return PriceUtil.format(salePrice, null, fromDecimal = true)
        }

    val priceString: String
        get() {
            return PriceUtil.format(price, null, fromDecimal = true)
        }

    val originalPriceDecimalString: String
        get() {
            return PriceUtil.format(salePrice, null, fromDecimal = true)
        }

    val priceDecimalString: String
        get() {
            return PriceUtil.format(price, null, fromDecimal = true)
        }

    // Two entries are the same product when both SKU and article match
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EcpOrderProduct) {
            return false
        }
        // Quantity, prices and status flags are ignored, so entries differing only in those
        // compare equal.
        return skuId == other.skuId && articleId == other.articleId
    }

    override fun hashCode(): Int {
        // A null skuId hashes like an empty one, which keeps equal objects on equal hashes.
        return (skuId ?: "").hashCode() + articleId.hashCode()
    }

    val isYeezy: Boolean
        get() = EcpProduct.isYeezy(hypeLevel)

    val isMysteryBox: Boolean
        get() = !mysteryPreferSize.isNullOrEmpty()

    val getNoticeList: MutableList<Int>
        get() {
            val list = arrayListOf<Int>()
            // Any flag value other than 1 counts as earning no points.
            if (getPointFlag != 1) {
                list.add(R.string.crm_point_pdp)
            }
            // Exchangeable items add no notice. Because exchange is checked first, returnability
            // only matters when exchange is not allowed.
            if (canBeExchanged == 1) {
            } else if (canBeReturned == 1) {
                list.add(R.string.checkout_not_exchangable)
            } else {
                list.add(R.string.checkout_not_returnable_and_exchangeable)
            }
            return list
        }

    fun getMysteryBoxSizeInfo(context: Context) = mysteryPreferSize?.getMysteryBoxSizeDesc(context)
}
