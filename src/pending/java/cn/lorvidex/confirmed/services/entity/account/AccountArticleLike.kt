package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest

@Keep
data class AccountArticleLike(
    var id: String? = null,
    var collection: List<ArticleLikeRequest>? = null
)
