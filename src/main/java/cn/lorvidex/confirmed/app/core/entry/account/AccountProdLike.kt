/*
 * Pairs an id with a nullable, mutable list of LikeProduct entries.
 */
package cn.lorvidex.confirmed.app.core.entry.account

import androidx.annotation.Keep

@Keep
data class AccountProdLike(var id: String? = null, var collection: MutableList<LikeProduct>? = null)
