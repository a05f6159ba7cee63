/*
 * Shows an order's products in a nested RecyclerView, diffing entries by articleId for identity
 * and by equals for content, and binding every row with one shared mystery-box flag. The
 * two-argument submitList stores the flag before handing the list to ListAdapter, so binds that
 * follow the diff read the new value.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.resource.binding.bindProduct
import cn.lorvidex.confirmed.services.resource.databinding.ItemProductGeneralBinding

internal class OrderProductItemAdapter : ListAdapter<EcpOrderProduct, OrderProductItemAdapter.OrderProductItemVH>(object :
    DiffUtil.ItemCallback<EcpOrderProduct>() {
    override fun areItemsTheSame(oldItem: EcpOrderProduct, newItem: EcpOrderProduct): Boolean {
        // Rows are matched by articleId, so an entry whose other fields change is updated in place
        // rather than removed and re-added.
        return oldItem.articleId == newItem.articleId
    }

    override fun areContentsTheSame(oldItem: EcpOrderProduct, newItem: EcpOrderProduct): Boolean {
        return oldItem == newItem
    }

}) {

    /**
     * 是否盲盒
     */
    private var isMysteryBox: Boolean = false

    fun submitList(list: List<EcpOrderProduct>?, isMysteryBox: Boolean) {
        this.isMysteryBox = isMysteryBox
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: OrderProductItemVH, position: Int) {
        // Every row uses the flag from the latest submitList call.
        holder.dataBinding.bindProduct(getItem(position), isMysteryBox = isMysteryBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductItemVH {
        return OrderProductItemVH.create(parent)
    }

    class OrderProductItemVH(val dataBinding: ItemProductGeneralBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            /**
             * Inflates without attaching; RecyclerView adds the view itself, while parent still
             * supplies the layout params.
             */
            fun create(parent: ViewGroup): OrderProductItemVH {
                return OrderProductItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_product_general, parent, false
                    )
                )
            }
        }
    }
}
