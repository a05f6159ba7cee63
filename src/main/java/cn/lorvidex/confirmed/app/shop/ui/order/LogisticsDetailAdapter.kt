/*
 * The only registered view type, 1, is built with the LogisticsDetailVH constructor, so entities
 * must carry type 1.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class LogisticsDetailAdapter : BaseRvAdapter() {
    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[1] = ::LogisticsDetailVH
    }
}
