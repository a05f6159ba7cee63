/*
 * Carries a category code with an optional name and type.
 */
package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

@Keep
data class EcpCategory(
        val categoryCode: String,
        val categoryName: String? = null,
        val categoryType: String? = null
)
