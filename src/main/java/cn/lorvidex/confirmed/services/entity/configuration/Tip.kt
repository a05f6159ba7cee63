/*
 * Tip text with an optional deeplink and optional text for it.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class Tip(
    val deeplink: String?,
    val deeplinkText: String?,
    val text: String,
)
