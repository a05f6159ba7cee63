/*
 * Carries one cart entry's product data as a serializable value, and derives a formatted sale
 * price and a CartProductStatus from the raw fields on each read. The state getter combines
 * statusCode with stock. equals and hashCode use only cartEntryCode, skuId, articleName,
 * salePrice, quantity, mediaUrl, statusCode, stock and subTotalAmount. So entries that differ only
 * in articleId, discountPrice, purchaseLimit or the size fields count as equal.
 */
package cn.lorvidex.confirmed.services.entity.cart

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.PriceUtil
import java.io.Serializable

@Keep
data class EcpCartProductInfo(
    val cartEntryCode: String,
    val skuId: String,
    val articleName: String,
    val articleId: String,
    val salePrice: Double,
    val discountPrice: Double,
    val quantity: Int,
    val mediaUrl: String,
    val statusCode: Int, // 商品状态（1代表有效 2代表无货 3代表下架 4代表失效）
    val stock: Int, // 库存
    val purchaseLimit: Int?, // 限购数量
    val subTotalAmount: Double,
    val sizeName: String?,
    val sizeAlias: String?,
    val sizeDescription: String?
) : Serializable {
    val priceString get() = PriceUtil.format(salePrice, null, true)
    /** 商品状态 */
    val state: CartProductStatus
        get() = when {
            statusCode == 1 -> CartProductStatus.EFFICIENT
            // Status 2 means out of stock only while stock is nonzero; status 2 with stock 0 skips
            // this and the next branch and yields SOLD_OUT.
            statusCode == 2 && stock != 0 -> CartProductStatus.OUT_OF_STOCK
            statusCode == 3 -> CartProductStatus.OFF_THE_SHELF
            // Only codes other than 1 and 3 reach here, so status 4 with stock 0 gives SOLD_OUT;
            // DISABLED needs stock to be nonzero.
            stock == 0 -> CartProductStatus.SOLD_OUT
            statusCode == 4 -> CartProductStatus.DISABLED
            else -> CartProductStatus.UN_KNOW
        }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is EcpCartProductInfo) {
                false
            } else {
                cartEntryCode == other.cartEntryCode &&
                        skuId == other.skuId &&
                        articleName == other.articleName &&
                        salePrice == other.salePrice &&
                        quantity == other.quantity &&
                        mediaUrl == other.mediaUrl &&
                        statusCode == other.statusCode &&
                        stock == other.stock &&
                        subTotalAmount == other.subTotalAmount
            }
        }
    }

    /**
     * Hashes exactly the fields compared in equals, so equal entries always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cartEntryCode.hashCode()
        result = 31 * result + skuId.hashCode()
        result = 31 * result + articleName.hashCode()
        result = 31 * result + salePrice.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + stock.hashCode()
        result = 31 * result + subTotalAmount.hashCode()
        return result
    }
}
