/*
 * Title, subtitle and body text of one language's unlock-code prompt.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class StorylineGainUnlockCodeData(
    val title: String,
    val subTitle: String,
    val content: String
)
