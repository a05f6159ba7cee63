/*
 * Holds a home video's url, kept from shrinking by @Keep.
 */
package cn.lorvidex.confirmed.services.entity.home

import androidx.annotation.Keep

@Keep
data class HomeVideo(
    var url: String? = null,
)
