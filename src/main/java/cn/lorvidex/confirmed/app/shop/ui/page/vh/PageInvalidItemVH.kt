/*
 * Inflates the invalid-item layout into a view holder with no binding logic, so the list can still
 * place a row for it.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageInvalidBinding

class PageInvalidItemVH private constructor(
    dataBinding: ItemPageInvalidBinding
) : RecyclerView.ViewHolder(dataBinding.root) {

    companion object {
        /**
         * Inflates without attaching, leaving RecyclerView to add the view to the parent.
         */
        fun create(parent: ViewGroup): PageInvalidItemVH {
            val dataBinding = DataBindingUtil.inflate<ItemPageInvalidBinding>(
                LayoutInflater.from(parent.context), R.layout.item_page_invalid, parent, false
            )
            return PageInvalidItemVH(dataBinding)
        }
    }
}
