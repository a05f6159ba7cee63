/*
 * Sends analytics events when an order product is shared through a channel, reading the tracker
 * and screen from the fragment and the product fields from the order line.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI

/**
 * The type is fixed per instance, while the channel id comes with each call.
 */
class ShareTrackingAction(
    private val type: Int,
    private val fragment: OrderDetailScreenFragment,
    private val product: OrderProductUI
) : (Int) -> Unit {
    /**
     * Tracks the share; type 1 is also tracked as a screenshot share.
     */
    override fun invoke(channelId: Int) {
        if (type == 1) {
            fragment.mTracker.trackScreenshotShare(
                fragment.getSensorScreen(),
                channelId
            )
        }
        // This PDP share event is always sent, after any screenshot event, and a null color is
        // sent as empty text.
        fragment.mTracker.trackPdpShare(
            fragment.getSensorScreen(),
            product.articleNumber,
            "",
            "",
            product.productTitle,
            product.color ?: "",
            product.originalPriceAmount,
            product.discountAmount,
            channelId
        )
    }
}
