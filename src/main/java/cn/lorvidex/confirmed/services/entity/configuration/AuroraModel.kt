/*
 * Same shape as Aurora, but each checkout and pdp tip is a single Tip.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class AuroraModel(
    val articleIds: MutableList<String>,
    val checkoutTips: MutableList<Tip>,
    val pdpTips: MutableList<Tip>
)
