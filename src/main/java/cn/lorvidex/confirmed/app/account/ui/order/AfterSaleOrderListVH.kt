/*
 * Binds one after-sale order row. It takes the order's first product, then fills the quantity and
 * note from either the return or the exchange fields, styles the state label, and routes taps to
 * the adapter's itemClick. If the row has no product, only its click listener is cleared.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.content.Context
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemAfterSaleOrderListBinding
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

class AfterSaleOrderListVH(parent: ViewGroup) :
    BaseVH<AfterSaleOrderListRvAdapter, ItemAfterSaleOrderListBinding, EcpReturnOrderInfo>(
        parent,
        R.layout.item_after_sale_order_list
    ) {

    override fun onBind(
        adapter: AfterSaleOrderListRvAdapter,
        position: Int,
        data: EcpReturnOrderInfo?
    ) {
        val context: Context = dataBinding.root.context
        // A null order returns early and leaves the recycled row untouched, including any earlier
        // click listener.
        val order = data ?: return
        val product = order.getFirstProduct()
        // Clearing the listener stops a recycled row from opening a previous order, but the other
        // bindings keep their earlier values.
        if (product == null) {
            dataBinding.root.setOnClickListener(null)
        } else {
            dataBinding.product = product

            // Return orders show refundQuantity with the price in the note. Other orders show
            // exchangeQuantity with targetSizeDescription.
            if (order.isReturn()) {
                dataBinding.productItem.quantity = product.refundQuantity?.toString()
                dataBinding.productItem.sizeText =
                    context.getString(
                        R.string.order_return_note,
                        order.getPriceString()
                    )
            } else {
                dataBinding.productItem.quantity = product.exchangeQuantity?.toString()
                dataBinding.productItem.sizeText =
                    context.getString(
                        R.string.order_exchange_note,
                        product.targetSizeDescription
                    )
            }

            // The pair gives a string resource id and a color role for the state label.
            order.getStateForOrderList().let { (resId, colorRole) ->
                dataBinding.orderState.applyDesignToken(colorRole)
                dataBinding.orderState.setText(context.getString(resId))
            }

            dataBinding.root.setOnClickListener { adapter.itemClick(order) }
        }
    }
}
