/*
 * Groups a nullable list of HomeElement with their file path, id, language and name.
 */
package cn.lorvidex.confirmed.app.core.entry.home

import androidx.annotation.Keep

@Keep
data class HomeElements(
    var elements: List<HomeElement>? = null,
    var filePath: String? = null,
    var id: String? = null,
    var language: String? = null,
    var name: String? = null,
)
