/*
 * Lists cart entries in a RecyclerView, each row showing an image, name, size and quantity in one
 * layout. DiffUtil matches rows by cart entry code and refreshes a row when its entry is no longer
 * equal. onCreateViewHolder always inflates item_order_error_product, and onBindViewHolder hands
 * the item at its position to bindData.
 */
package cn.lorvidex.confirmed.app.shop.ui.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemOrderErrorProductBinding
import cn.lorvidex.confirmed.services.entity.cart.EcpCartProductInfo
import com.taltarex.lib.imageloader.ktx.load

internal class OrderErrorProductAdapter :
    ListAdapter<EcpCartProductInfo, OrderErrorProductAdapter.OrderErrorProductVH>(object :
        DiffUtil.ItemCallback<EcpCartProductInfo>() {
        override fun areItemsTheSame(
            oldItem: EcpCartProductInfo,
            newItem: EcpCartProductInfo
        ): Boolean {
            return oldItem.cartEntryCode == newItem.cartEntryCode
        }

        override fun areContentsTheSame(
            oldItem: EcpCartProductInfo,
            newItem: EcpCartProductInfo
        ): Boolean {
            return oldItem == newItem
        }
    }) {

    class OrderErrorProductVH(val dataBinding: ItemOrderErrorProductBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): OrderErrorProductVH {
                return OrderErrorProductVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_order_error_product,
                        parent,
                        false
                    )
                )
            }
        }
    }

    // An extension on the row binding, so view fields are read without a prefix. Every field is
    // set on each call, so a recycled row keeps nothing from its previous item.
    fun ItemOrderErrorProductBinding.bindData(
        data: EcpCartProductInfo
    ) {
        // Center crop fills the image view and trims whatever overflows it.
        image.load(
            data.mediaUrl,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )
        titleText.text = data.articleName
        // Size and quantity are both formatted through string resources. The quantity is passed as
        // text, so 3 becomes "3" inside the cart_count pattern.
        productSize.text = root.context.getString(
            R.string.product_item_size,
            data.sizeDescription
        )
        productNumber.text = root.context.getString(
            R.string.cart_count,
            data.quantity.toString()
        )
    }

    override fun onBindViewHolder(holder: OrderErrorProductVH, position: Int) {
        val data = getItem(position)
        holder.dataBinding.bindData(
            data = data
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderErrorProductVH {
        return OrderErrorProductVH.create(parent)
    }
}
