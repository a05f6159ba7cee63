/*
 * Holds one order line for display, with prices both as text and as numbers, return and exchange
 * flags, and mystery-box size preferences. The state property returns an assigned state, and while
 * that is UNKNOWN it derives one from entryStatusCode on each read. Equality and hashing rely on a
 * fixed subset of identity, size, price text, quantity and status fields rather than on every
 * property.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.order.MysteryPreferSizeInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.order.getMysteryBoxSizeDesc
import com.taltarex.lib.utils.WclUtils
import java.io.Serializable

@Keep
data class OrderProductUI(
    val productId: String,
    val orderEntryId: String,
    val imageThumbnail: String,
    val productTitle: String,
    val size: String,
    val skuId: String,
    val articleNumber: String,
    val originalPriceDecimal: String,
    val originalPrice: String,
    val originalPriceAmount: Double,
    val discountPriceDecimal: String,
    val discountPrice: String,
    val discountAmount: Double,
    val isYeezy: Boolean,
    val color: String?,
    val exchangeable: Boolean,
    val returnable: Boolean,
    val quantity: Int = 0,
    val entryStatusCode: String = "",
    val canCancel: Boolean = false,
    val refundStatus: OrderStatusUI? = null,
    val remainQuantity: Int = 0,
    val isMysteryBox: Boolean = false,
    val mysteryPreferSize: List<MysteryPreferSizeInfo>? = null
) : Serializable {

    /**
     * Recomputed on every read, and empty when mysteryPreferSize is null.
     */
    val mysteryPreferSizeInfo: String
        get() = mysteryPreferSize?.getMysteryBoxSizeDesc(WclUtils.app).orEmpty()

    // Falls back to the state derived from entryStatusCode while no explicit state is set
    var state: OrderState = OrderState.UNKNOWN
        get() =
            if (field == null || field == OrderState.UNKNOWN) {
                // State lives in the class body, not the constructor, so copy() drops an assigned
                // state and the copy maps from entryStatusCode again; assigning UNKNOWN also falls
                // back to mapping.
                OrderState.mapOrderState(entryStatusCode)
            } else {
                field
            }

    /**
     * Compares nine fields, prices by their text only, and ignores the Double amounts, title,
     * image, color, flags, refundStatus, mystery fields and state, so entries differing only there
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderProductUI) return false

        if (productId != other.productId) return false
        if (orderEntryId != other.orderEntryId) return false
        if (size != other.size) return false
        if (skuId != other.skuId) return false
        if (articleNumber != other.articleNumber) return false
        if (originalPrice != other.originalPrice) return false
        if (discountPrice != other.discountPrice) return false
        if (quantity != other.quantity) return false
        if (entryStatusCode != other.entryStatusCode) return false

        return true
    }

    /**
     * Folds the same nine fields as equals using multiply-by-31 so equal entries hash alike; a
     * field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + orderEntryId.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + skuId.hashCode()
        result = 31 * result + articleNumber.hashCode()
        result = 31 * result + originalPrice.hashCode()
        result = 31 * result + discountPrice.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + entryStatusCode.hashCode()
        return result
    }
}
