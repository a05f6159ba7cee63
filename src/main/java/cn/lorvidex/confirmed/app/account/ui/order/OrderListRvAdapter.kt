/*
 * Gives the order list its adapter by naming OrderListVH's constructor as the default view-holder
 * factory, and keeps the tab state and the row-click callback as properties.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class OrderListRvAdapter(
        val state: String,
        var itemClick: (EcpOrderInfo) -> Unit
) : BaseRvAdapter() {

    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> =
            ::OrderListVH
}
