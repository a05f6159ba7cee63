/*
 * Fills a CoreAlertDialog builder with the query-payment-result error title and message from
 * string resources, plus a positive button.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

internal class PaymentErrorDialogSetup(
    private val fragment: RegularCheckoutScreenFragment,
) : Function1<CoreAlertDialog.Builder, Unit> {
    override fun invoke(builder: CoreAlertDialog.Builder) {
        builder.title(fragment.getString(R.string.error_query_payment_result))
        builder.content(fragment.getString(R.string.error_query_payment_result_message))
        builder.positiveText(fragment.getString(R.string.error_page_no_location_action_3))
        // A tap on the positive button runs PaymentErrorPositiveAction for the same fragment,
        // which opens order detail.
        builder.onPositive(PaymentErrorPositiveAction(fragment))
    }
}
