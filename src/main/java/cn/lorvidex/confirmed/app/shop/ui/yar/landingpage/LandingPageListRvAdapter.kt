/*
 * Feeds landing-page rows to a RecyclerView, building every row with ProductItemVH, and holds a
 * click listener and two Int-keyed flag maps.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class LandingPageListRvAdapter : BaseRvAdapter() {
    var onItemClickListener: OnItemClickListener? = null
    val closeMap = HashMap<Int, Boolean>()
    val showAllMap = HashMap<Int, Boolean>()
    /**
     * The id is the position itself, so an item's id changes when rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> {
        return ::ProductItemVH
    }
}
