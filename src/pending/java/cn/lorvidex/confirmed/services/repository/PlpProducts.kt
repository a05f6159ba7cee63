package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.page.PlpPageModule

internal suspend fun loadPlpProducts(
    module: PlpPageModule,
    plpRepository: PlpRepository
) {
    // The type is matched case-insensitively. A null or unknown type clears products.
    when (module.plp?.type?.lowercase()) {
        "category" -> {
            // A missing plp id is sent as an empty string. A null result leaves products null.
            module.products = plpRepository.getPlpSeriesForContent(module.plp?.id ?: "", 1000)?.toMutableList()
        }
        "collection" -> {
            module.products = plpRepository.getPlpCollectionForContent(module.plp?.id ?: "", 1000)?.toMutableList()
        }
        else -> module.products = null
    }
}
