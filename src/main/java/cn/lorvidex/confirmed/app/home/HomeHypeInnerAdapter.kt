/*
 * Recycler adapter that builds its rows as InnerHypeProdItemVH by default and carries a settable
 * string callback named click.
 */
package cn.lorvidex.confirmed.app.home

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class HomeHypeInnerAdapter : BaseRvAdapter() {
    var click: ((String) -> Unit)? = null

    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> {
        return ::InnerHypeProdItemVH
    }
}
