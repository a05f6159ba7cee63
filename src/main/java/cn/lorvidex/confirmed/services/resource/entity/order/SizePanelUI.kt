package cn.lorvidex.confirmed.services.resource.entity.order

import java.io.Serializable
import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeProduct

data class SizePanelUI(
    val productImageUrl: String,
    val productTitle: String,
    val articleNumber: String,
    val size: String,
    val availableSizes: List<InventorySizeUI>, //可供选择的尺码
    var sizeChart: String?, //尺码表信息
    val originalSizeId: String //原尺码id
): Serializable {
    /**
     * Equality uses only articleNumber, size and originalSizeId. Panels that differ in image,
     * title, available sizes or sizeChart still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizePanelUI) return false
        return articleNumber == other.articleNumber
                && size == other.size
                && originalSizeId == other.originalSizeId
    }

    /**
     * Hashes the same three fields as equals, so changing the mutable sizeChart never alters the
     * hash.
     */
    override fun hashCode(): Int {
        var result = articleNumber.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + originalSizeId.hashCode()
        return result
    }
}

fun EcpExchangeApplyInfo.mapToSizePanelUI(): SizePanelUI {
    val inventorySizeList = this.exchangeProducts.map {
        InventorySizeUI(
            description = it.sizeDescription,
            skuId = it.skuId,
            stockLevel = it.stockLevel,
        )
    }
    // Header fields come from the apply info itself and rows from exchangeProducts; the size
    // chart is always left null here, and the item's own sku is the original size.
    return SizePanelUI(
        productImageUrl = mediaUrl,
        productTitle = skuTitle,
        articleNumber = articleId,
        size = sizeDescription,
        availableSizes = inventorySizeList,
        sizeChart = null,
        originalSizeId = skuId,
    )
}
