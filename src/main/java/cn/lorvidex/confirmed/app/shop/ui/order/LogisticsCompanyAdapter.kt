/*
 * Registers view type 1 with the OrderListVH constructor, so BaseRvAdapter builds that holder for
 * entities tagged 1; itemClick carries the company-selection callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.orderreturn.LogisticsCompany
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class LogisticsCompanyAdapter(
    var itemClick: (LogisticsCompany) -> Unit,
) : BaseRvAdapter() {

    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[1] = ::OrderListVH
    }
}
