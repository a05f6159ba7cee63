/*
 * Builds the navigation action from the return-reason screen to the exchange-apply screen, packing
 * a product, an order id and a quantity into a Bundle. The private constructor leaves the
 * companion factory as the entry point. The factory returns the data class, whose arguments getter
 * builds a new Bundle on every read.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import java.io.Serializable

public class ReturnReasonScreenFragmentDirections private constructor() {
    public data class ActionReturnReasonScreenFragmentToExchangeApplyScreenFragment(
        public val productUI: OrderProductUI,
        public val orderId: String,
        public val quantity: Int
    ) : NavDirections {
        /**
         * This is the navigation graph action that this direction triggers; the destination is set
         * by the graph, not by this class.
         */
        public override val actionId: Int =
                R.id.action_returnReasonScreenFragment_to_exchangeApplyScreenFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks test the OrderProductUI class, not the runtime object, so every call
                // makes the same choice between putParcelable and putSerializable. If the class
                // implements neither interface, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
                    result.putParcelable("productUI", this.productUI as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
                    result.putSerializable("productUI", this.productUI as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderProductUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("orderId", this.orderId)
                result.putInt("quantity", this.quantity)
                return result
            }
    }

    public companion object {
        public fun actionReturnReasonScreenFragmentToExchangeApplyScreenFragment(
            productUI: OrderProductUI,
            orderId: String,
            quantity: Int
        ): NavDirections =
                ActionReturnReasonScreenFragmentToExchangeApplyScreenFragment(productUI, orderId,
                quantity)
    }
}
