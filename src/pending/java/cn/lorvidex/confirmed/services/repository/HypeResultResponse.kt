package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.hype.Hype
import retrofit2.Response

suspend fun getHypeResultResponse(
    hypeType: String?,
    repository: HypeRepository,
    commodityId: String
): Response<Hype> {
    // Same type-to-endpoint mapping as getHypeResponse. Null or unmatched types use the plain hype
    // endpoint.
    return when (hypeType) {
        "SURPRISE" -> {
            repository.mApi.getSurpriseHype(commodityId)
        }
        "CGS" -> {
            repository.mApi.getCgsHype(commodityId)
        }
        else -> {
            repository.mApi.getHype(commodityId)
        }
    }
}
