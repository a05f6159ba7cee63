/*
 * Wraps one nullable url string, which defaults to null.
 */
package cn.lorvidex.confirmed.app.core.entry.account

import androidx.annotation.Keep

@Keep
data class Cover(var url: String? = null)
