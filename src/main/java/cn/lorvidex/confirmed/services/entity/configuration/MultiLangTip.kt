/*
 * Pairs two Tip values under en and zh, neither of which may be null.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class MultiLangTip(
    val en: Tip,
    val zh: Tip
)
