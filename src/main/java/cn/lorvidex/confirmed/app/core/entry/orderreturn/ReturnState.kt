/*
 * Maps return-order state strings to Android string resource ids for a status text, a title and a
 * subtext, plus a highlight flag. Text and title fall back to order_unknown for unmatched strings,
 * while the subtext uses the check-detail string for every state but ACCEPTED.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import cn.lorvidex.confirmed.app.core.R

object ReturnState {

    const val CREATED = "CREATED"
    const val CLOSED = "CLOSED"  //终态，已关闭
    const val SUBMITTED = "SUBMITTED" //审核中
    const val ACCEPTED = "ACCEPTED" //待退货
    const val CONFIRMED = "CONFIRMED"
    const val REJECTED = "REJECTED" //审核拒绝，终态
    const val REFUNDED = "REFUNDED" //终态，退款成功

    fun getStateText(state: String): Int = when (state) {
        CREATED -> R.string.order_return_created
        CLOSED -> R.string.order_cancelled
        SUBMITTED -> R.string.order_return_submitted
        ACCEPTED -> R.string.order_return_accepted
        REFUNDED -> R.string.return_order_returned_complete
        REJECTED -> R.string.return_order_return_rejected
        else -> R.string.order_unknown
    }

    /**
     * Several states share a title: CREATED, SUBMITTED and ACCEPTED show processing, while CLOSED
     * and REJECTED show failed.
     */
    fun getStateTitle(state: String): Int = when (state) {
        CREATED -> R.string.order_return_processing
        CLOSED -> R.string.order_return_failed
        SUBMITTED -> R.string.order_return_processing
        ACCEPTED -> R.string.order_return_processing
        REJECTED -> R.string.order_return_failed
        REFUNDED -> R.string.return_order_returned
        else -> R.string.order_unknown
    }

    fun getStateSubText(state: String): Int = when (state) {
        ACCEPTED -> R.string.order_return_proceed
        else -> R.string.order_return_check_detail
    }

    /**
     * True only for ACCEPTED; callers choose which color that selects.
     */
    fun getStateColor(state: String) = state == ACCEPTED
}
