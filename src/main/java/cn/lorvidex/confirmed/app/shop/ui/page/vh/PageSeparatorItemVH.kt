/*
 * Holds a separator row that binds no data. The companion's create inflates the separator layout
 * into a holder without attaching it, since RecyclerView attaches the view itself. layoutId
 * exposes that layout's resource id through a getter that is read on each access.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageSeparatorBinding

class PageSeparatorItemVH private constructor(
    val dataBinding: ItemPageSeparatorBinding,
) : RecyclerView.ViewHolder(dataBinding.root) {
    companion object {
        fun create(parent: ViewGroup): PageSeparatorItemVH {
            val layoutInflater = LayoutInflater.from(parent.context)
            val dataBinding = DataBindingUtil.inflate<ItemPageSeparatorBinding>(
                layoutInflater,
                layoutId,
                parent,
                false
            )
            return PageSeparatorItemVH(dataBinding)
        }

        val layoutId: Int
            get() = R.layout.item_page_separator
    }

}
