/*
 * Fills a CoreAlertDialog builder with the payment-query error title, its message and a single
 * positive button.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

/**
 * 查询支付结果失败的dialog
 *
 */
class QueryPaymentErrorDialogAction(private val fragment: CheckoutScreenFragment) : (CoreAlertDialog.Builder) -> Unit {
    override fun invoke(builder: CoreAlertDialog.Builder) {
        builder.title(fragment.getString(R.string.error_query_payment_result))
        builder.content(fragment.getString(R.string.error_query_payment_result_message))
        builder.positiveText(fragment.getString(R.string.error_page_no_location_action_3))
        // The positive button opens the order detail for the current orderId, passing an empty
        // string when that value is null.
        builder.onPositive{ dialog ->
            val value = fragment.mVm.orderId.value ?: ""
            fragment.gotoOrderDetail(value,false)
        }
    }
}
