/*
 * Binds one shoe cell in the nested list: it loads the product image URL and forwards image taps,
 * with data possibly null, to the inner adapter's listener, which ProductItemVH copies from the
 * landing page adapter.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.view.ViewGroup

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemShoesBinding
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import com.taltarex.lib.imageloader.ktx.load

class ShoesItemVH(parent: ViewGroup) : BaseVH<InnerShoesAdapter, ItemShoesBinding, Product>(parent, R.layout.item_shoes) {
    override fun onBind(adapter: InnerShoesAdapter, position: Int, data: Product?) {
        dataBinding.run {
            image.load(data?.image?.url)
            image.setOnClickListener { adapter.onItemClickListener?.onItemClick(data) }
        }
    }
}
