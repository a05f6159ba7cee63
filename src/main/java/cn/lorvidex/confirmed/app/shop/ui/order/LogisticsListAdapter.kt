/*
 * Adapter for the shipment list; its only registration maps key 1 to LogisticsVH, and itemClick
 * holds the callback that receives a chosen Logistic.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class LogisticsListAdapter(var itemClick: (data: Logistic) -> Unit) :
    BaseRvAdapter() {
    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[1] = ::LogisticsVH
    }
}
