/*
 * Models return-order states as singleton objects, each holding its backend name, and maps them to
 * progress steps and text resources. Raw strings enter through mapOrderState, which yields one of
 * these objects or UNKNOWN. That result then feeds mapOrderStep for a step, and getStateText or
 * getStateForOrderDetail for a string. The when branches rely on the custom equals, which compares
 * object classes.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.StringRes

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.aftersale.AfterSaleSteps

import java.io.Serializable
import java.util.Arrays

/**
 * Each object passes exactly one name, so states[0] is always present for toString, and the array
 * is what hashCode hashes.
 */
sealed class ReturnOrderState(vararg val states: String) : Serializable {
    object BEING_REVIEWED_BY_CUSTOMER_SERVICE : ReturnOrderState("BEING_REVIEWED_BY_CUSTOMER_SERVICE")
    object WAITING_FOR_RETURN_1 : ReturnOrderState("WAITING_FOR_RETURN_1")
    object WAITING_FOR_RETURN_2 : ReturnOrderState("WAITING_FOR_RETURN_2")
    object TO_BE_PICKED : ReturnOrderState("TO_BE_PICKED")
    object WAITING_FOR_REFUND : ReturnOrderState("WAITING_FOR_REFUND")

    object REFUND_COMPLETED : ReturnOrderState("REFUND_COMPLETED")

    object REFUSED_TO_RETURN : ReturnOrderState("REFUSED_TO_RETURN")
    object CANCELED_TO_RETURN : ReturnOrderState("CANCELED_TO_RETURN")
    object CLOSED_TO_RETURN : ReturnOrderState("CLOSED_TO_RETURN")

    object UNKNOWN : ReturnOrderState("UNKNOWN")

    /**
     * Two states are equal when they are of the same object class; a String is equal when it is listed in states.
     * "TO_BE_PICKED".equals(state) stays false, so keep the state on the left.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ReturnOrderState -> this.javaClass == other.javaClass
            is String -> this.states.contains(other)
            else -> super.equals(other)
        }
    }

    /**
     * True only for TO_BE_PICKED; every other state, UNKNOWN included, gives false.
     */
    fun canCancelSfPickup(): Boolean {
        return this == TO_BE_PICKED
    }

    /**
     * Hashes the names array, so each object keeps a fixed hash that matches class-based equality
     * between states.
     */
    override fun hashCode() = Arrays.hashCode(this.states)

    /**
     * Returns the backend name, which mapOrderState compares against incoming strings.
     */
    override fun toString() = this.states[0]

    companion object {
        @JvmStatic
        fun mapOrderState(state: String, hasLogistics: Boolean): ReturnOrderState {
            return when (state) {
                TO_BE_PICKED.toString() -> TO_BE_PICKED
                REFUSED_TO_RETURN.toString() -> REFUSED_TO_RETURN
                WAITING_FOR_REFUND.toString() -> WAITING_FOR_REFUND
                // the backend has a single waiting state, split by whether logistics exist
                "WAITING_FOR_RETURN" -> if (hasLogistics) WAITING_FOR_RETURN_2 else WAITING_FOR_RETURN_1
                CLOSED_TO_RETURN.toString() -> CLOSED_TO_RETURN
                CANCELED_TO_RETURN.toString() -> CANCELED_TO_RETURN
                REFUND_COMPLETED.toString() -> REFUND_COMPLETED
                BEING_REVIEWED_BY_CUSTOMER_SERVICE.toString() -> BEING_REVIEWED_BY_CUSTOMER_SERVICE
                else -> UNKNOWN
            }
        }

        @JvmStatic
        fun mapOrderStep(state: ReturnOrderState?) = when (state) {
            BEING_REVIEWED_BY_CUSTOMER_SERVICE -> AfterSaleSteps.Step1.step
            WAITING_FOR_RETURN_1, WAITING_FOR_RETURN_2, TO_BE_PICKED -> AfterSaleSteps.Step2.step
            WAITING_FOR_REFUND -> AfterSaleSteps.Step3.step
            REFUND_COMPLETED -> AfterSaleSteps.Step4.step
            else -> AfterSaleSteps.Unknown.step
        }

        @JvmStatic
        fun getStateForOrderList(data: EcpReturnOrderInfo): Pair<Int, String> {
            return if (data.state == WAITING_FOR_RETURN_1) {
                Pair(getStateText(data.state), "color/bodytext/fill/accent")
            } else {
                Pair(getStateText(data.state), "color/bodytext/fill/title")
            }
        }

        @JvmStatic
        @StringRes
        fun getStateForOrderDetail(state: ReturnOrderState?): Int {
            return when (state) {
                BEING_REVIEWED_BY_CUSTOMER_SERVICE -> R.string.order_return_created
                WAITING_FOR_RETURN_1 -> R.string.order_return_waiting_for_logistic
                TO_BE_PICKED -> R.string.waiting_picked_up
                WAITING_FOR_RETURN_2 -> R.string.exchange_status_pending_confirmation
                WAITING_FOR_REFUND -> R.string.order_return_waiting_for_refound
                REFUND_COMPLETED -> R.string.return_order_returned
                REFUSED_TO_RETURN, CANCELED_TO_RETURN, CLOSED_TO_RETURN -> R.string.order_return_failed
                else -> R.string.order_unknown
            }
        }

        @JvmStatic
        @StringRes
        fun getStateText(state: ReturnOrderState?): Int {
            with(state) {
                return when (this) {
                    BEING_REVIEWED_BY_CUSTOMER_SERVICE -> R.string.order_return_created
                    WAITING_FOR_RETURN_1 -> R.string.order_return_waiting_for_logistic
                    TO_BE_PICKED -> R.string.waiting_picked_up
                    WAITING_FOR_RETURN_2 -> R.string.exchange_status_pending_confirmation
                    WAITING_FOR_REFUND -> R.string.order_return_waiting_for_refound
                    REFUND_COMPLETED -> R.string.order_refunded
                    CANCELED_TO_RETURN -> R.string.refund_closed
                    REFUSED_TO_RETURN -> R.string.refund_refused
                    CLOSED_TO_RETURN -> R.string.refund_closed
                    else -> R.string.order_unknown
                }
            }

        }
    }
}
