/*
 * Tracks product subscriptions as unique WorkManager work, named by the product id.
 */
package cn.lorvidex.confirmed.app.shop.utils

import com.taltarex.lib.utils.WorkManagerHelper

object SubscribeHelper {

    fun isSubscribed(productId: String): Boolean {
        val infoList = WorkManagerHelper.getWorkInfosForUniqueWork(productId)
        // A product counts as subscribed only while the first work under that name has not
        // finished; succeeded, failed or cancelled work counts as unsubscribed.
        return infoList.isNotEmpty() && infoList.first().state.isFinished.not()
    }

    fun subscribe(productId: String?, productName: String?, isHype: Boolean, timestamp: Long?) {
        // A null id becomes an empty work name, so all subscriptions without an id share one name.
        WorkManagerHelper.enqueueUniqueWork(
            productId.orEmpty(),
            WorkRequestHelper.getSubscriptionWorkRequest(productId, productName, isHype, timestamp)
        )
    }
}
