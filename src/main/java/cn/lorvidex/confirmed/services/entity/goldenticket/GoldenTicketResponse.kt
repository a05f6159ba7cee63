/*
 * Serializable, Keep-annotated ticket record with string timestamps, nullable ids and redeemInfo,
 * and a free-form state string. The state checks lowercase the state before comparing it with the
 * lowercase constants, so "AVAILABLE" and "available" both match.
 */
package cn.lorvidex.confirmed.services.entity.goldenticket

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GoldenTicketResponse(
    val id: String,
    val hypeId: String?,
    val userId: String,
    val crmMemberId: String,
    val productId: String?,
    val effectiveAt: String,
    val expiredAt: String,
    val createdAt: String,
    val updatedAt: String,
    val articleId: String?,
    val state: String,
    val redeemInfo: GoldenTicketRedeemInfo?
) : Serializable {
    companion object {
        const val GOLDEN_TICKET_AVAILABLE = "available"
        const val GOLDEN_TICKET_REDEEMED = "redeemed"
        const val GOLDEN_TICKET_REGISTERED = "registered"
    }

    /**
     * A state outside the three constants makes all three checks false.
     */
    fun getAvailable() = this.state.lowercase() == GOLDEN_TICKET_AVAILABLE
    fun getRedeemed() = this.state.lowercase() == GOLDEN_TICKET_REDEEMED
    fun getRegistered() = this.state.lowercase() == GOLDEN_TICKET_REGISTERED
}
