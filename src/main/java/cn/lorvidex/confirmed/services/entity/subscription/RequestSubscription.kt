/*
 * Request body that wraps a mutable list of subscription entries.
 */
package cn.lorvidex.confirmed.services.entity.subscription

import androidx.annotation.Keep

@Keep
data class RequestSubscription (
    val data: MutableList<SubscriptionInfo>
)
