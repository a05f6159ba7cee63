/*
 * Pairs Chinese and English versions of the unlock-code prompt text.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class StorylineGainUnlockCode(
    val dataZh: StorylineGainUnlockCodeData,
    val dataEn: StorylineGainUnlockCodeData
)
