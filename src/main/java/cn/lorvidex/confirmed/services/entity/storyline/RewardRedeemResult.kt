/*
 * Serializable redemption result; the codes and both date strings may be null.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RewardRedeemResult(
    val codes: List<String>?,
    val expiredAt: String?,
    val effectedAt: String?
) : Serializable
