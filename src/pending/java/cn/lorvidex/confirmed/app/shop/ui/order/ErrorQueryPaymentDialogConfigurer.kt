/*
 * Applies fragment string resources to an alert builder, setting a title, a message and one
 * positive button, with no negative button.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

/**
 * Configures the dialog shown when the payment result query fails.
 */
class ErrorQueryPaymentDialogConfigurer(
    private val fragment: OrderDetailScreenFragment
) : (CoreAlertDialog.Builder) -> Unit {
    override fun invoke(builder: CoreAlertDialog.Builder) {
        // The strings come from the fragment's getString, so the fragment must be attached to a
        // context when this runs.
        builder.run {
            title(fragment.getString(R.string.error_query_payment_result))
            content(fragment.getString(R.string.error_query_payment_result_message_2))
            positiveText(fragment.getString(R.string.language_yes))
        }
    }
}
