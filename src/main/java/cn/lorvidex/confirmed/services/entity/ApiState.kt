/*
 * Immutable result of an API call: a success flag and an optional message.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
data class ApiState(
    val success: Boolean,
    val message: String?
)
