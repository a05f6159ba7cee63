/*
 * Key-value pair attached to a subscription entry as extra data.
 */
package cn.lorvidex.confirmed.services.entity.subscription

import androidx.annotation.Keep

@Keep
data class Addition (
    val key:String,
    val value:String
)
