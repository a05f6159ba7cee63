/*
 * Binds one row of the order list: creation time, a state label, and the order's products in a
 * nested list with thin dividers. Rows that cannot be shown are collapsed to zero height rather
 * than removed, and touches on the nested list are passed to the row, so a tap anywhere on it
 * reaches adapter.itemClick.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemOrderListBinding
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.ktx.dp2px

@SuppressLint("ClickableViewAccessibility")
internal class OrderListVH(parent: ViewGroup) : BaseVH<OrderListRvAdapter, ItemOrderListBinding, EcpOrderInfo>(parent, R.layout.item_order_list) {
    init {
        with(dataBinding.productList) {
            addItemDecoration(NormalItemDecoration(GradientDrawable().also { drawable ->
                drawable.alpha = 30
                drawable.setSize(ViewGroup.LayoutParams.MATCH_PARENT, (dataBinding.root.context.dp2px(2f)).toInt())
            }))
            // Forwards touches on the nested product list to the row view, so tapping a product
            // also fires the row's click listener; the listener never calls performClick, hence
            // the lint suppression on the class.
            setOnTouchListener { v, event ->
                itemView.onTouchEvent(event)
            }
        }
    }

    override fun onBind(adapter: OrderListRvAdapter, position: Int, data: EcpOrderInfo?) {
        with(dataBinding) {
            val context: Context = root.context
            // Collapses the row when data is null, the order has no first product, or in the
            // TO_BE_PAY list the expiry is at or before server time (expiry 1000, now 1200 is
            // hidden); the click listener is cleared too.
            if (data == null || data.firstProduct == null || (adapter.state == "TO_BE_PAY" && data.expiryTimeStamp <= ServerClock.now())) {
                //TO_BE_PAY 已过期的订单 不显示 gone
                root.setOnClickListener(null)
                root.layoutParams.height = 0
                return
            }
            // Holders are recycled, so one collapsed by an earlier bind would otherwise stay at
            // height 0.
            root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (productList.adapter == null) {
                productList.adapter = OrderProductItemAdapter()
            }
            (productList.adapter as OrderProductItemAdapter).submitList(data.orderEntries, data.isMysteryBox)
            orderTimeView.text = data.orderCreateTime
            OrderState.getStateForOrderList(data).also {
                orderStateView.applyDesignToken(it.second)
                orderStateView.text = context.getString(it.first)
            }
            root.setOnClickListener {
                adapter.itemClick(data)
            }
        }
    }

}
