/*
 * Keep-annotated model linking a hypeId to a nullable list of article ids.
 */
package cn.lorvidex.confirmed.services.entity.goldenticket

import androidx.annotation.Keep

@Keep
data class GoldenTicketProduct(
    val hypeId: String,
    val products: List<GoldenTicketProductArticleId>?
)
