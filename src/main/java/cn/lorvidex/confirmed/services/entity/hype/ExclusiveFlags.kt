/*
 * Wraps an optional HypeStatus whose nullable cgs and surprise flags default to false.
 */
package cn.lorvidex.confirmed.services.entity.hype

import androidx.annotation.Keep

@Keep
data class ExclusiveFlags(val hypeStatus: HypeStatus?) {
    @Keep
    data class HypeStatus(val cgs: Boolean? = false, val surprise: Boolean? = false)
}
