/*
 * Creates a list holder for plain text page items by inflating item_page_text through data
 * binding. The private constructor means holders are built only through create, which inflates
 * without attaching so RecyclerView can add the view itself.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageTextBinding

class PageTextItemVH private constructor(
    val dataBinding: ItemPageTextBinding
) : RecyclerView.ViewHolder(dataBinding.root) {

    companion object {
        fun getLayoutId(): Int = R.layout.item_page_text

        fun create(parent: ViewGroup): PageTextItemVH {
            val dataBinding: ItemPageTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_page_text, parent, false
            )
            return PageTextItemVH(dataBinding)
        }
    }
}
