/*
 * Holds an optional image url; calling Cover() with no argument leaves url null.
 */
package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

@Keep
data class Cover(
    val url: String? = null,
)
