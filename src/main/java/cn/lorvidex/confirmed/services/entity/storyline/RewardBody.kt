/*
 * Serializable reward payload; every field is nullable, so callers must handle absence.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RewardBody(
    val text: String?,
    val total: Int?,
    val imageUrl: String?,
    val shareImageUrl: String?
) : Serializable
