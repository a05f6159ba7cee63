/*
 * Holds a single optional url, null by default; @Keep keeps it through code shrinking.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class Cover(
    var url: String? = null
)
