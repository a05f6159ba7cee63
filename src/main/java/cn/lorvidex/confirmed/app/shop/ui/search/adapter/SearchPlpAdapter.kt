/*
 * Lists search result products through the inherited PlpAdapter, using a fixed page module built
 * around this adapter's product list. The two methods change product in place and report row
 * removals and insertions to RecyclerView.
 */
package cn.lorvidex.confirmed.app.shop.ui.search.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.richcontent.PlpAdapter
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity

class SearchPlpAdapter(
    context: Context,
    fragment: Fragment,
    redirectionVm: RedirectionViewModel,
    val product: ArrayList<Product>,
    isLogin: Boolean,
    listener: PageModuleAdapter.OnClickListener?
) : PlpAdapter(
    context,
    fragment,
    null,
    redirectionVm,
    PlpPageModule(
        layout = "c2-shop-plp",
        theme = "content3",
        column = null,
        plp = null
    ).also {
        /**
         * The module's products are assigned from product when the adapter is constructed.
         */
        it.products = product
    },
    0,
    isLogin,
    listener
) {

    fun clearEntityList() {
        // Reads product.size before clearing, so the removed range covers the old rows.
        notifyItemRangeRemoved(0, product.size)
        product.clear()
        notifyItemRangeChanged(0, product.size)
    }

    fun setEntityList(list: List<AdapterEntity>) {
        // As in clearEntityList, the old rows are reported removed while the size is the old count.
        notifyItemRangeRemoved(0, product.size)
        product.clear()
        // Every entity's data must be a Product, or the cast throws.
        product.addAll(list.map { it.data as Product })
        // The inserted count is the new size.
        notifyItemRangeInserted(0, product.size)
    }
}
