package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadLinkCardProduct(
    link: LinkCardPageModule.LinkCard,
    module: LinkCardPageModule,
    repository: CmsRepository,
    hypeQueries: ArrayList<String>,
    hypeDeferred: HashMap<String, Deferred<Hype?>>
) {
    val productId = link.articleId ?: return
    // Any failure here drops this card's product and hype without a trace.
    try {
        // Skips blank ids and products the module already holds.
        if (productId.isBlank() || module.getProductById(productId) != null) return
        val product = repository.pdpRepository.getProductSync(productId)
        var hype: Hype? = null
        val hypeType = product?.hypeType
        // Only DRAW and RTB products carry a hype to fetch.
        if (product != null && (hypeType == "DRAW" || hypeType == "RTB")) {
            val hypeId = product.hypeId.orEmpty()
            if (hypeQueries.contains(hypeId)) {
                // Awaits the request an earlier card started for the same hype id.
                hype = hypeDeferred[hypeId]?.await()
            } else {
                // Share one pending hype request per hype id across link cards
                hypeQueries.add(hypeId)
                hypeDeferred[hypeId] = async { fetchHype(repository, hypeId) }
                hype = hypeDeferred[hypeId]?.await()
            }
        }
        // Reached only after the hype resolves, so a failed hype fetch leaves the product out too.
        product?.let { module.products += it }
        hype?.let { module.hypes += it }
    } catch (_: Exception) {
    }
}
