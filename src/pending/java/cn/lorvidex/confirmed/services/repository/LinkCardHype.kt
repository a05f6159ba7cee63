package cn.lorvidex.confirmed.services.repository

/**
 * A standalone suspend call, so it can run inside async and be awaited by several link cards.
 */
internal suspend fun fetchHype(repository: CmsRepository, hypeId: String) =
    repository.pdpRepository.getProductHypeSync(hypeId)
