/*
 * Binds a product-listing page module into a row whose nested list shows the module's products in
 * one column or in a two-column grid. The companion's create inflates the layout, and the holder
 * keeps the optional tracker. On every onBind it first reports the product ids and types to that
 * tracker. It then replaces both the layout manager and the adapter of the nested list, passing
 * the fragment, view models, login state and click listener through to the adapter.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.PlpTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichPlpBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.richcontent.PlpAdapter
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel

class PagePlpItemVH private constructor(
    val dataBinding: ItemRichPlpBinding,
    val trackerUtil: PlpTracker?,
) : RecyclerView.ViewHolder(dataBinding.root) {
    companion object {
        fun create(
            parent: ViewGroup,
            trackerUtil: PlpTracker?,
        ): PagePlpItemVH {
            val layoutInflater = LayoutInflater.from(parent.context)
            val dataBinding = DataBindingUtil.inflate<ItemRichPlpBinding>(
                layoutInflater,
                R.layout.item_rich_plp,
                parent,
                false
            )
            return PagePlpItemVH(dataBinding, trackerUtil)
        }
    }

    private val context: Context = dataBinding.root.context

    fun onBind(
        entry: PlpPageModule,
        fragment: Fragment,
        vm: PageScreenViewModel?,
        redirectionVm: RedirectionViewModel,
        isLogin: Boolean,
        onClickListener: PageModuleAdapter.OnClickListener?,
    ) {
        //埋点
        trackerUtil?.let { util ->
            //ProductId
            val productIdTracker = entry.products?.let { products ->
                products.joinToString(separator = "|") { product ->
                    product.id ?: ""
                }
            } ?: ""
            //productType
            val productTypeTracker = entry.products?.let { products ->
                products.joinToString(separator = "|") { product ->
                    product.hype?.type ?: "normal"
                }
            } ?: ""
            // Both strings are joined with "|" in product order: a missing id gives an empty
            // segment and a missing hype type gives "normal". Two products, the first with id "a"
            // and type "x" and the second with neither, give "a|" and "x|normal"; a null products
            // list sends "" for both.
            util.trackPlpView(
                productIdTracker,
                productTypeTracker,
            )
        }

        dataBinding.recyclerView.apply {
            // Only "double" gives a two-span grid; "single", null and any other value give a
            // vertical single-column list.
            when (entry.column) {
                "single" -> layoutManager = LinearLayoutManager(this@PagePlpItemVH.context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                "double" -> layoutManager = GridLayoutManager(this@PagePlpItemVH.context, 2).apply {
                    orientation = RecyclerView.VERTICAL
                }
                else -> layoutManager = LinearLayoutManager(this@PagePlpItemVH.context).apply {
                    orientation = RecyclerView.VERTICAL
                }
            }
            // A new adapter is built on every bind. Its type is 0 only for "single" and 2 for
            // every other column value, including null.
            adapter = PlpAdapter(
                context = this@PagePlpItemVH.context,
                fragment = fragment,
                vm = vm,
                redirectionVm = redirectionVm,
                entry = entry,
                type =
                if (entry.column == "single") {
                    0
                } else {
                    2
                },
                isLogin = isLogin,
                listener = onClickListener,
                trackerUtil = trackerUtil,
            )
        }
    }

}
