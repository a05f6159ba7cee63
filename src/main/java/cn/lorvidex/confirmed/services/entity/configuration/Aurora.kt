/*
 * Holds article ids plus checkout and pdp tip lists whose entries each carry two language
 * variants.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class Aurora(
    val articleIds: MutableList<String>,
    val checkoutTips: MutableList<MultiLangTip>,
    val pdpTips: MutableList<MultiLangTip>
)
