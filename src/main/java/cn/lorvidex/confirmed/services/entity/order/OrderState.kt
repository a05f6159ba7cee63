/*
 * Maps order-state strings to a closed set of singleton states. From a state, it picks the text
 * resource, the color token and which shipping panels to show. Each state object holds one or more
 * strings: mapOrderState turns a string into an object, and toString gives back that object's
 * first string. Equality compares the held strings, and a state also equals any String it holds.
 * getStateForOrderList combines the state with the order's expiry time and the server clock to
 * choose the list text and color.
 */
package cn.lorvidex.confirmed.services.entity.order

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.time.ServerClock
import java.io.Serializable

/**
 * Every object passes at least one string, so states[0] in toString always exists, and that first
 * string maps back to the same object through mapOrderState.
 */
sealed class OrderState(vararg val states: String) : Serializable {

    object CREATED : OrderState("TO_BE_PAY")

    object TO_BE_PAY_BALANCE : OrderState("TO_BE_PAY_BALANCE")

    object TO_BE_PAY_DEPOSIT : OrderState("TO_BE_PAY_DEPOSIT")

    object DEPOSIT_PAID : OrderState("DEPOSIT_PAID")

    object TO_BE_GROUPED : OrderState("TO_BE_GROUPED")

    object PAID : OrderState("TO_BE_DELIVERED")

    object SHIPPED : OrderState("TO_BE_RECEIVED")

    /**
     * COMPLETED holds two strings, so both "COMPLETED" and "TO_BE_RATE" map to it and equal it,
     * while toString returns "COMPLETED".
     */
    object COMPLETED : OrderState("COMPLETED", "TO_BE_RATE")

    object CANCELED : OrderState("CANCEL")

    object AFTER_SALE_SERVICE : OrderState("BEING_REVIEWED_BY_CUSTOMER_SERVICE")

    object UNKNOWN : OrderState("UNKNOWN")

    companion object {

        private const val DISABLED_TEXT_COLOR_TOKEN = "color/bodytext/fill/disabled"

        @JvmStatic
        fun mapOrderState(state: String): OrderState = when (state) {
            "TO_BE_PAY" -> {
                CREATED
            }
            "TO_BE_PAY_BALANCE" -> {
                TO_BE_PAY_BALANCE
            }
            "TO_BE_PAY_DEPOSIT" -> {
                TO_BE_PAY_DEPOSIT
            }
            "DEPOSIT_PAID" -> {
                DEPOSIT_PAID
            }
            "TO_BE_GROUPED" -> {
                TO_BE_GROUPED
            }
            "TO_BE_DELIVERED" -> {
                PAID
            }
            "TO_BE_RECEIVED" -> {
                SHIPPED
            }
            "TO_BE_RATE", "COMPLETED" -> {
                COMPLETED
            }
            "CANCEL" -> {
                CANCELED
            }
            "BEING_REVIEWED_BY_CUSTOMER_SERVICE" -> {
                AFTER_SALE_SERVICE
            }
            else -> {
                UNKNOWN
            }
        }

        @JvmStatic
        fun getStateText(state: OrderState?) = when (state) {
            CANCELED -> R.string.order_cancelled
            CREATED -> R.string.order_waiting_for_payment
            PAID -> R.string.order_waiting_for_delivery
            SHIPPED -> R.string.order_shipped
            COMPLETED -> R.string.order_to_be_rate
            AFTER_SALE_SERVICE -> R.string.order_waiting_for_review
            else -> R.string.order_unknown
        }

        @JvmStatic
        fun getStateColor(state: OrderState?) = when (state) {
            CANCELED -> DISABLED_TEXT_COLOR_TOKEN
            else -> "color/bodytext/fill/title"
        }

        @JvmStatic
        fun isShowTopShippingInfo(state: OrderState?) = when (state) {
            SHIPPED -> true
            else -> false
        }

        @JvmStatic
        fun isShowBottomShippingInfo(state: OrderState?) = when (state) {
            COMPLETED, AFTER_SALE_SERVICE -> true
            else -> false
        }


        @JvmStatic
        fun isShowShippingInfo(state: OrderState?) = when (state) {
            SHIPPED, COMPLETED, AFTER_SALE_SERVICE -> true
            else -> false
        }

        @JvmStatic
        fun isShowDelayedDeliverInfo(state: OrderState?) = when (state) {
            CREATED, PAID, SHIPPED -> true
            else -> false
        }

        // An unpaid order past its expiry time is shown as cancelled.
        @JvmStatic
        fun getStateForOrderList(data: EcpOrderInfo): Pair<Int, String> = if (data.state == CREATED) {
            // The comparison is strict, so an expiry equal to the current server time still counts
            // as unpaid, with the accent color.
            if (data.expiryTimeStamp < ServerClock.now()) {
                Pair(getStateText(CANCELED), DISABLED_TEXT_COLOR_TOKEN)
            } else {
                Pair(getStateText(data.state), "color/bodytext/fill/accent")
            }
        } else {
            // Apart from the expired-unpaid case, these colors agree with getStateColor.
            val color = if (data.state == CANCELED) {
                DISABLED_TEXT_COLOR_TOKEN
            } else {
                "color/bodytext/fill/title"
            }
            Pair(getStateText(data.state), color)
        }
    }

    override fun toString(): String = states[0]

    /**
     * Builds the hash from the same strings that equals compares, so two states with equal strings
     * also hash alike.
     */
    override fun hashCode(): Int = states.contentHashCode()

    /**
     * Two states match when they hold the same strings. A String matches when it is any of the states, e.g.
     * COMPLETED.equals("TO_BE_RATE") is true, while "TO_BE_RATE".equals(COMPLETED) is false.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is OrderState -> this === other || this.states.contentEquals(other.states)
            is String -> this.states.contains(other)
            else -> super.equals(other)
        }
    }

}
