package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.hype.Hype
import retrofit2.Response

suspend fun getHypeResponse(hypeType: String?, repository: HypeRepository, commodityId: String): Response<Hype> {
    // The type is matched case-sensitively. Null or any other value falls back to the plain hype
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
