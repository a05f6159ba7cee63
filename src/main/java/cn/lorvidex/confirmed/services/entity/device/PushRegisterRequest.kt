/*
 * Immutable pair of model and language strings, which @Keep protects from shrinking and renaming.
 */
package cn.lorvidex.confirmed.services.entity.device

import androidx.annotation.Keep

@Keep
data class PushRegisterRequest(
    val model: String,
    val language: String
)
