/*
 * Serializable holder pairing an optional cancel reason code with its name.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CancelReason(
    val cancelReasonCode: Int?,
    val cancelReasonName: String?
) : Serializable
