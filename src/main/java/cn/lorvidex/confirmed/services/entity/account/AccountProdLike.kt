/*
 * Pairs an optional id with an optional list of liked products; both default to null.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class AccountProdLike(
    var id: String? = null,
    var collection: List<LikeProduct>? = null
)
