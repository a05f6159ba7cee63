package cn.lorvidex.confirmed.services.entity.home

import androidx.annotation.Keep

/**
 * Kept intact so reflection sees field names; elements may be null.
 */
@Keep
data class HomeElements(
    var elements: List<HomeElement>? = null,
    var filePath: String? = null,
    var id: String? = null,
    var language: String? = null,
    var name: String? = null
)
