/*
 * Models the states an exchange order can be in as singleton objects of a sealed, serializable
 * class, each holding the raw state strings it answers to. Server strings enter through
 * mapOrderState, which for a closed exchange also reads a status code to pick one of the numbered
 * closed states. The resulting state then drives the helpers that give a string resource for
 * detail or list views, a colour key for the list, and a step index for the after-sale step bar.
 * Equality between states is by identity, so readResolve must map deserialized copies back to the
 * singletons.
 */
package cn.lorvidex.confirmed.services.entity.exchange

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.aftersale.AfterSaleSteps
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import java.io.Serializable

/**
 * The first element of states is the state's name, used by toString and readResolve; every object
 * here passes exactly one string.
 */
sealed class ExchangeOrderState private constructor(val states: Array<String>) : Serializable {

    fun canCancelExchange(): Boolean {
        // Only the two review stages allow the exchange to be cancelled.
        return this == BEING_REVIEWED_BY_CUSTOMER_SERVICE || this == REVIEWED_SUCCESS
    }

    fun canCancelSfPickup(): Boolean {
        return this == TO_BE_PICKED
    }

    /**
     * Another state is equal only when it is the very same instance; a String argument counts as
     * equal when it is one of states.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ExchangeOrderState) {
            return this === other
        }
        if (other is String) {
            return states.contains(other)
        }
        return super.equals(other)
    }

    /**
     * Hashing the array content stays consistent with equals because equal states are the same
     * instance.
     */
    override fun hashCode() = states.contentHashCode()

    override fun toString(): String = states[0]

    /**
     * Java deserialization calls this and substitutes the singleton whose name matches, or UNKNOWN
     * if none does, so identity equality and the when branches keep working on restored objects.
     */
    protected fun readResolve(): Any = listOf(
        BEING_REVIEWED_BY_CUSTOMER_SERVICE, REVIEWED_SUCCESS, REFUSED_TO_EXCHANGE, WAITING_FOR_RETURN,
        TO_BE_PICKED, WAITING_FOR_SEND, WAITING_FOR_RECEIVING, EXCHANGE_TRANSFORM_REAPPLY, EXCHANGE_CLOSED,
        EXCHANGE_CLOSED_41, EXCHANGE_CLOSED_42, EXCHANGE_CLOSED_43, EXCHANGE_CLOSED_44, EXCHANGE_COMPLETED, UNKNOWN
    ).firstOrNull { it.states[0] == states[0] } ?: UNKNOWN

    object BEING_REVIEWED_BY_CUSTOMER_SERVICE : ExchangeOrderState(arrayOf("BEING_REVIEWED_BY_CUSTOMER_SERVICE"))

    object REVIEWED_SUCCESS : ExchangeOrderState(arrayOf("REVIEWED_SUCCESS"))

    object REFUSED_TO_EXCHANGE : ExchangeOrderState(arrayOf("REFUSED_TO_EXCHANGE"))

    object WAITING_FOR_RETURN : ExchangeOrderState(arrayOf("WAITING_FOR_RETURN"))

    object TO_BE_PICKED : ExchangeOrderState(arrayOf("TO_BE_PICKED"))

    object WAITING_FOR_SEND : ExchangeOrderState(arrayOf("WAITING_FOR_SEND"))

    object WAITING_FOR_RECEIVING : ExchangeOrderState(arrayOf("WAITING_FOR_RECEIVING"))

    object EXCHANGE_TRANSFORM_REAPPLY : ExchangeOrderState(arrayOf("EXCHANGE_TRANSFORM_REAPPLY"))

    object EXCHANGE_CLOSED : ExchangeOrderState(arrayOf("EXCHANGE_CLOSED"))

    object EXCHANGE_CLOSED_41 : ExchangeOrderState(arrayOf("EXCHANGE_CLOSED_41"))

    object EXCHANGE_CLOSED_42 : ExchangeOrderState(arrayOf("EXCHANGE_CLOSED_42"))

    object EXCHANGE_CLOSED_43 : ExchangeOrderState(arrayOf("EXCHANGE_CLOSED_43"))

    object EXCHANGE_CLOSED_44 : ExchangeOrderState(arrayOf("EXCHANGE_CLOSED_44"))

    object EXCHANGE_COMPLETED : ExchangeOrderState(arrayOf("EXCHANGE_COMPLETED"))

    object UNKNOWN : ExchangeOrderState(arrayOf("UNKNOWN"))

    companion object {
        @JvmStatic
        fun getStateForOrderDetail(state: ExchangeOrderState?): Int = when (state) {
            BEING_REVIEWED_BY_CUSTOMER_SERVICE -> R.string.order_return_created
            REVIEWED_SUCCESS -> R.string.order_return_waiting_for_logistic
            WAITING_FOR_RETURN -> R.string.exchange_status_pending_confirmation
            TO_BE_PICKED -> R.string.waiting_picked_up
            WAITING_FOR_SEND -> R.string.order_exchange_waiting_for_return
            WAITING_FOR_RECEIVING -> R.string.order_exchange_waiting_for_receiving
            EXCHANGE_TRANSFORM_REAPPLY -> R.string.exchange_transform_return
            REFUSED_TO_EXCHANGE -> R.string.exchange_status_fail
            EXCHANGE_CLOSED -> R.string.exchange_status_fail
            // All four numbered closed states share the same refund_closed text.
            EXCHANGE_CLOSED_41 -> R.string.refund_closed
            EXCHANGE_CLOSED_42 -> R.string.refund_closed
            EXCHANGE_CLOSED_43 -> R.string.refund_closed
            EXCHANGE_CLOSED_44 -> R.string.refund_closed
            EXCHANGE_COMPLETED -> R.string.exchange_status_success
            else -> R.string.order_unknown
        }

        @JvmStatic
        fun getStateForOrderList(data: EcpReturnOrderInfo): Pair<Int, String> = when (data.exchangeState) {
            REVIEWED_SUCCESS -> Pair(
                getStateText(data.exchangeState),
                "color/bodytext/fill/accent"
            )
            else -> Pair(getStateText(data.exchangeState), "color/bodytext/fill/title")
        }

        @JvmStatic
        fun getStateText(state: ExchangeOrderState?) = when (state) {
            BEING_REVIEWED_BY_CUSTOMER_SERVICE -> R.string.order_return_created
            REVIEWED_SUCCESS -> R.string.order_return_waiting_for_logistic
            WAITING_FOR_RETURN -> R.string.exchange_status_pending_confirmation
            TO_BE_PICKED -> R.string.waiting_picked_up
            WAITING_FOR_SEND -> R.string.order_exchange_waiting_for_return
            WAITING_FOR_RECEIVING -> R.string.order_exchange_waiting_for_receiving
            EXCHANGE_TRANSFORM_REAPPLY -> R.string.exchange_transform_return
            REFUSED_TO_EXCHANGE -> R.string.refund_refused
            EXCHANGE_CLOSED -> R.string.exchange_status_fail
            EXCHANGE_CLOSED_41 -> R.string.refund_closed
            EXCHANGE_CLOSED_42 -> R.string.refund_closed
            EXCHANGE_CLOSED_43 -> R.string.refund_closed
            EXCHANGE_CLOSED_44 -> R.string.refund_closed
            EXCHANGE_COMPLETED -> R.string.exchange_status_success
            else -> R.string.order_unknown
        }

        @JvmStatic
        fun mapOrderState(state: String, exchStatus: String?): ExchangeOrderState {
            // The match is exact and case-sensitive; any string not listed, such as
            // "reviewed_success", falls to UNKNOWN.
            return when (state) {
                "REVIEWED_SUCCESS" -> REVIEWED_SUCCESS
                "REFUSED_TO_EXCHANGE" -> REFUSED_TO_EXCHANGE
                "WAITING_FOR_RETURN" -> WAITING_FOR_RETURN
                "TO_BE_PICKED" -> TO_BE_PICKED
                "WAITING_FOR_SEND" -> WAITING_FOR_SEND
                "WAITING_FOR_RECEIVING" -> WAITING_FOR_RECEIVING
                "EXCHANGE_TRANSFORM_REAPPLY" -> EXCHANGE_TRANSFORM_REAPPLY
                "EXCHANGE_CLOSED" -> {
                    // The status code is read only for EXCHANGE_CLOSED; for example
                    // ("EXCHANGE_CLOSED", "42") gives EXCHANGE_CLOSED_42, while null or any other
                    // code gives plain EXCHANGE_CLOSED.
                    when (exchStatus) {
                        "41" -> EXCHANGE_CLOSED_41
                        "42" -> EXCHANGE_CLOSED_42
                        "43" -> EXCHANGE_CLOSED_43
                        "44" -> EXCHANGE_CLOSED_44
                        else -> EXCHANGE_CLOSED
                    }
                }
                "EXCHANGE_COMPLETED" -> EXCHANGE_COMPLETED
                "BEING_REVIEWED_BY_CUSTOMER_SERVICE" -> BEING_REVIEWED_BY_CUSTOMER_SERVICE
                else -> UNKNOWN
            }
        }

        /**
         * 售后-步骤条
         */
        @JvmStatic
        fun mapOrderStep(state: ExchangeOrderState?): Int {
            // Closed, refused, completed, reapply, unknown and null states all fall to the Unknown
            // step.
            return when (state) {
                BEING_REVIEWED_BY_CUSTOMER_SERVICE -> AfterSaleSteps.Step1.step
                REVIEWED_SUCCESS, WAITING_FOR_RETURN, WAITING_FOR_SEND, TO_BE_PICKED -> AfterSaleSteps.Step2.step
                WAITING_FOR_RECEIVING -> AfterSaleSteps.Step3.step
                else -> AfterSaleSteps.Unknown.step
            }
        }
    }
}
