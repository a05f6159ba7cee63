/*
 * Adapter whose only view holder, LogisticsProductVH under key 1, renders each String entry as an
 * image.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class LogisticsListProductAdapter(

) : BaseRvAdapter() {
    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[1] = ::LogisticsProductVH
    }
}
