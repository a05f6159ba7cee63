/*
 * Maps view types to holders: type 1 builds the page header row, and type 2 builds each content
 * row.
 */
package cn.lorvidex.confirmed.app.account.ui.member

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class MemberLevelListRvAdapter : BaseRvAdapter() {
    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[1] = ::ContentHeaderVH
        map[2] = ::ContentVH
    }
}
