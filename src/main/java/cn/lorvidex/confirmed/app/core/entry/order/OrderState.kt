/*
 * Holds the order state strings and maps a state to display facts: whether shipping info applies,
 * which text resource to show, and whether payment is still awaited.
 */
package cn.lorvidex.confirmed.app.core.entry.order

import cn.lorvidex.confirmed.app.core.R

object OrderState {

    const val NONE = "none"

    const val INITIALIZING = "INITIALIZING"

    const val CREATED = "CREATED"

    const val PAID = "PAID"

    const val PROCESSED = "PROCESSED"

    const val REFUNDED = "REFUNDED"

    const val CANCELED = "CANCELED"

    const val COMPLETED = "COMPLETED"

    const val UNRESOLVED = "UNRESOLVED"

    const val CLOSED = "CLOSED"

    const val SHIPPED = "SHIPPED"

    fun isShowShippingInfo(state:String):Boolean{
        return state == SHIPPED
                || state == COMPLETED
                || state == REFUNDED
    }

    /**
     * Several states share one text: CLOSED, CANCELED and UNRESOLVED all show order_cancelled,
     * while PAID and PROCESSED both show waiting for delivery. NONE, INITIALIZING and any other
     * string fall to order_unknown.
     */
    fun getStateText(state:String):Int{
        return when(state) {
            CREATED -> R.string.order_waiting_for_payment
            CLOSED -> R.string.order_cancelled
            COMPLETED -> R.string.order_received
            CANCELED -> R.string.order_cancelled
            PROCESSED -> R.string.order_waiting_for_delivery
            UNRESOLVED -> R.string.order_cancelled
            PAID -> R.string.order_waiting_for_delivery
            REFUNDED -> R.string.order_refunded
            SHIPPED -> R.string.order_dispatched
            else -> R.string.order_unknown
        }
    }

    /**
     * This returns true only for CREATED, so "CREATED" gives true and "PAID" gives false; the
     * match is exact and case-sensitive.
     */
    fun getStateColor(state: String):Boolean{
        return state == CREATED
    }
}
