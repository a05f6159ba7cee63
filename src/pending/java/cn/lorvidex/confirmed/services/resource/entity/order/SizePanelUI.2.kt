package cn.lorvidex.confirmed.services.resource.entity.order

import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeProduct

fun EcpExchangeApplyInfo.mapToSizePanelUI(): SizePanelUI {
    val inventorySizeList = this.exchangeProducts.map {
        InventorySizeUI(
            sizeName = it.sizeDescription,
            skuId = it.skuId,
            inventory = it.stockLevel,
        )
    }
    // Header fields come from the apply info itself and rows from exchangeProducts; skuSizeId is
    // always left null here.
    return SizePanelUI(
        skuImg = mediaUrl,
        skuTitle = skuTitle,
        skuStyleCode = articleId,
        skuSizeName = sizeDescription,
        inventorySizeList = inventorySizeList,
        skuId = skuId,
        skuSizeId = null,
    )
}
