package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.page.CollectionPageModule
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI

/**
 * 加载plp商品
 *
 * @param plpRepository
 */
suspend fun PageModuleUI.loadPlpProducts(plpRepository: PlpRepository) {
    // The cast is unchecked, so any receiver that is not a CollectionPageModule throws
    // ClassCastException here.
    val mData = this as CollectionPageModule

    // The type is matched case-insensitively. A null plp, a null type or an unknown type clears
    // products.
    when (mData.plp?.type?.lowercase()) {
        "category" -> {
            // A missing plp id is sent as an empty string. A null result leaves products null.
            mData.products =
                plpRepository.getPlpSeriesForContent(mData.plp?.id ?: "", 5)?.toMutableList()
        }
        "collection" -> {
            mData.products =
                plpRepository.getPlpCollectionForContent(mData.plp?.id ?: "", 5)?.toMutableList()
        }
        else -> {
            mData.products = null
        }
    }

}
