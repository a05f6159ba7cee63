/*
 * Lists favorite products through the shared BaseRvAdapter, giving ProductItemVH's constructor as
 * the default view-holder factory.
 */
package cn.lorvidex.confirmed.app.account.ui.favorite.product

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class FavoriteProductRvAdapter(var itemClick: (String) -> Unit) : BaseRvAdapter() {
    var imageWidth = -1

    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> = ::ProductItemVH
}
