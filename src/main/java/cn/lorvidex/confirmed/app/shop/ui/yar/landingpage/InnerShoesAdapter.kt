/*
 * Recycler adapter that wraps each given product as a default-type entity and binds it with
 * ShoesItemVH.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class InnerShoesAdapter(val images: ArrayList<Product>?) : BaseRvAdapter() {
    var onItemClickListener: OnItemClickListener? = null

    init {
        // setEntityList is not called when images is null.
        images?.apply {
            setEntityList(mapTo(ArrayList()) {
                AdapterEntity(BASE_TYPE_DEFAULT, it)
            })
        }
    }

    /**
     * Supplies ShoesItemVH's constructor as this adapter's view holder factory.
     */
    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> = ::ShoesItemVH
}
