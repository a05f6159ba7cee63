/*
 * Carries an optional collection code, name and pinyin.
 */
package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

@Keep
data class EcpCollection(
        val collectionCode: String? = null,
        val collectionName: String? = null,
        val collectionPinyin: String? = null
)
