/*
 * One subscription entry; every field is nullable, and the status defaults to "accept" when not
 * given.
 */
package cn.lorvidex.confirmed.services.entity.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionInfo(
val addition:MutableList<Addition>? = null,
val key: String? = null,
val subscribeStatusString: String? = "accept",
val templateID: String? = null,
val type: String? = null,
val value: String? = null,
val date:String? = null
    )
