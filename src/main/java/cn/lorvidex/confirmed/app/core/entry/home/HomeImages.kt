/*
 * Holds one image's label, link, title and url, all nullable and defaulting to null.
 */
package cn.lorvidex.confirmed.app.core.entry.home

import androidx.annotation.Keep

@Keep
data class HomeImages(
    var label: String? = null,
    var link: String? = null,
    var title: String? = null,
    var url: String? = null,
)
