/*
 * Cover holding an optional url, which is null when not given.
 */
package cn.lorvidex.confirmed.app.core.entry.plp

import androidx.annotation.Keep

@Keep
data class Cover(
    val url: String? = null
)
