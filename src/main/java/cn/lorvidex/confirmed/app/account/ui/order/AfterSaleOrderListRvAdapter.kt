/*
 * Shows after-sale return orders in rows built by AfterSaleOrderListVH, and keeps the click
 * callback passed in for each order item.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter

class AfterSaleOrderListRvAdapter(var itemClick: (EcpReturnOrderInfo) -> Unit) : BaseRvAdapter() {

    override fun defaultViewHolder() = ::AfterSaleOrderListVH
}
