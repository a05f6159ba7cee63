/*
 * Wraps a single nullable video url that defaults to null.
 */
package cn.lorvidex.confirmed.app.core.entry.home

import androidx.annotation.Keep

@Keep
data class HomeVideo(
    var url: String? = null,
)
