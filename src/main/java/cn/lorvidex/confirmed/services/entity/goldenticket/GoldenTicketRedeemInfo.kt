/*
 * Serializable, Keep-annotated redemption details; every field is nullable, so any of them may be
 * absent.
 */
package cn.lorvidex.confirmed.services.entity.goldenticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoldenTicketRedeemInfo(
    val preorderId: String?,
    val articleId: String?,
    val hypeId: String?,
    val inventoryId: String?,
    val productId: String?,
) : Serializable
