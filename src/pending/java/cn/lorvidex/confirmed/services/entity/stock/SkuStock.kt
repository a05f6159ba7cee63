package cn.lorvidex.confirmed.services.entity.stock

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

private fun RegularSkuStock.toAccessorySkuList(): List<Sku> = articleStockSkuVOList
        .filter { it.skuReverseCode == "ACC/HW" }
        .map { Sku(it.skuId, it.available > 0L) }

private fun RegularSkuStock.toClothesSkuList(): List<Sku> = articleStockSkuVOList
        .filter { it.skuReverseCode == "APP" }
        .map { Sku(it.skuId, it.available > 0L) }

private fun RegularSkuStock.toShoesSkuList(): List<Sku> = articleStockSkuVOList
        .filter { it.skuReverseCode == "FTW" }
        .map { Sku(it.skuId, it.available > 0L) }

/**
 * Order is always FTW, APP, ACC/HW; empty groups are omitted and other reverse codes are dropped.
 * Available means a count above zero.
 */
fun RegularSkuStock.toSkuByReverseList(): List<SkuByReverseUI> {
    val skuByReverseList: MutableList<SkuByReverseUI> = ArrayList()
    if (toShoesSkuList().isNotEmpty()) {
        skuByReverseList.add(SkuByReverseUI("FTW", toShoesSkuList()))
    }
    if (toClothesSkuList().isNotEmpty()) {
        skuByReverseList.add(SkuByReverseUI("APP", toClothesSkuList()))
    }
    if (toAccessorySkuList().isNotEmpty()) {
        skuByReverseList.add(SkuByReverseUI("ACC/HW", toAccessorySkuList()))
    }
    return skuByReverseList
}

fun SkuByReverseUI.toSkuUIList(
    inventoryList: List<ProductInfo.Inventory>?,
    selectedId: String?
): Pair<List<SkuUI>, String?> {
    var toPressSkuId: String? = null
    val skuUIList = skuList.map { sku ->
        val matchedInventory = inventoryList?.find { inventory ->
            inventory.id == sku.skuId
        }
        SkuUI(
            id = sku.skuId,
            name = matchedInventory?.name ?: "",
            size = matchedInventory?.size ?: "",
            state = if (sku.available && matchedInventory?.disabled == false) {
                SkuState.IN_STOCK
            } else {
                SkuState.OUT_OF_STOCK
            },
            pressed = false, // default not pressed
        ).apply {
            // Only an enabled selected SKU is pressed, so the returned id is null otherwise.
            pressed = (sku.skuId == selectedId) && enabled
            if (pressed) toPressSkuId = sku.skuId
        }
    }
    return Pair(skuUIList, toPressSkuId)
}

fun HypeSkuStock.toSkuByReverseList(): List<SkuByReverseUI> = dataByReverse.map {
    // Only the exact state "AVAIL" counts as available.
    SkuByReverseUI(it.reverseCode, it.skuList.map { skuUi -> Sku(skuUi.skuId, skuUi.state == "AVAIL") })
}
