/*
 * Shows cart products in a RecyclerView, either as a normal list or, when built with invalid set,
 * as a list of unavailable items topped by a header row. For the invalid list, submitList inserts
 * a placeholder entry at index 0, and getItemViewType maps that position to the header type.
 * onCreateViewHolder then picks the header or product layout from that type. onBindViewHolder
 * fills only product rows; in the invalid list it also adds an unavailability reason and greys out
 * off-shelf items. Delete and edit taps are passed back through the constructor callbacks with the
 * bound item.
 */
package cn.lorvidex.confirmed.app.shop.ui.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemCartHeadBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemCartProductBinding
import cn.lorvidex.confirmed.services.entity.cart.CartProductStatus
import cn.lorvidex.confirmed.services.entity.cart.EcpCartProductInfo
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.imageloader.ktx.load

/**
 * The invalid flag is fixed for the adapter's life, so header insertion, view types and row
 * styling stay consistent across every submitted list.
 */
internal class CartProductItemAdapter(
    private val invalid: Boolean = false,
    private val onItemDelete: (EcpCartProductInfo) -> Unit,
    private val onItemChange: ((EcpCartProductInfo) -> Unit)? = null
) : ListAdapter<EcpCartProductInfo, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<EcpCartProductInfo>() {
    override fun areItemsTheSame(oldItem: EcpCartProductInfo, newItem: EcpCartProductInfo): Boolean {
        // Rows are matched by cart entry code, so the header placeholder, whose code is "HEAD", is
        // tracked as a row separate from the item it was copied from.
        return oldItem.cartEntryCode == newItem.cartEntryCode
    }

    /**
     * Uses data class equality, so a change in any field of the entry rebinds the row.
     */
    override fun areContentsTheSame(oldItem: EcpCartProductInfo, newItem: EcpCartProductInfo): Boolean {
        return oldItem == newItem
    }

}) {

    class CartProductViewHolder(val dataBinding: ItemCartProductBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): CartProductViewHolder {
                return CartProductViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_cart_product,
                        parent,
                        false
                    )
                )
            }
        }
    }

    // Holds the header layout; onBindViewHolder puts no data into it, so it shows only what
    // item_cart_head itself contains.
    class CartHeadItemViewHolder(val dataBinding: ItemCartHeadBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): CartHeadItemViewHolder {
                return CartHeadItemViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_cart_head,
                        parent,
                        false
                    )
                )
            }
        }
    }

    private fun getNumber(context: Context, num: Int) =
        context.getString(R.string.cart_count, num.toString())

    // Joins the size label and the size with one space, so a size of "M" gives the label, a space,
    // then "M"; an empty size leaves the label followed by a trailing space.
    private fun getSize(context: Context, size: String): String {
        return context.getString(R.string.r2b_size) + " " + size
    }

    // Any other state returns null, which clears the reason text; SOLD_OUT and DISABLED share the
    // size-out-of-stock message.
    private fun getReason(state: CartProductStatus): Int? {
        return when (state) {
            CartProductStatus.SOLD_OUT -> R.string.cart_product_size_oos
            CartProductStatus.DISABLED -> R.string.cart_product_size_oos
            CartProductStatus.OUT_OF_STOCK -> R.string.cart_product_quantity_oos
            CartProductStatus.OFF_THE_SHELF -> R.string.cart_product_off_shelf
            else -> null
        }
    }

    private fun initType(dataBinding: ItemCartProductBinding, item: EcpCartProductInfo) {
        // initType runs only for the invalid list, so in practice the size block is hidden but
        // keeps its layout space, and the reason is shown.
        dataBinding.sizeAndQuantity.visibility = if (invalid) View.INVISIBLE else View.VISIBLE
        dataBinding.reason.visibility = if (invalid) View.VISIBLE else View.GONE
        dataBinding.reason.text = getReason(item.state)?.let {
            dataBinding.root.context.getString(it)
        }
        // Only off-shelf items are greyed out; sold-out and out-of-stock items keep normal colors
        // and the edit link. Passing false for them also resets a recycled view that last showed
        // an off-shelf row.
        setDisabled(dataBinding, item.state == CartProductStatus.OFF_THE_SHELF)
    }

    private fun setDisabled(dataBinding: ItemCartProductBinding, disabled: Boolean) {

        // An alpha of 0.24 fades a disabled product's image; 1 restores it when the holder is
        // reused for an enabled item.
        dataBinding.productImage.alpha = if (disabled) 0.24f else 1f

        dataBinding.productName.setTextColor(if (disabled) disableColor else titleColor)
        dataBinding.productId.setTextColor(if (disabled) disableColor else subtitleColor)
        dataBinding.productPrice.setTextColor(if (disabled) disableColor else subtitleColor)

        dataBinding.editLink.visibility =
            if (disabled) View.INVISIBLE else View.VISIBLE

        // A disabled row shows its reason in the subtitle color, while other invalid rows show it
        // in the error color.
        dataBinding.reason.setTextColor(if (disabled) subtitleColor else errorColor)
    }

    companion object {
        /**
         * View type of the header row; onCreateViewHolder sends any other type to the product
         * layout.
         */
        private const val HEAD = 100

        /**
         * Resolved on first use, then shared by all adapter instances through the companion
         * object.
         */
        private val titleColor by lazy {
            getDesignTokenColor("color/bodytext/fill/title")
        }
        private val subtitleColor by lazy {
            getDesignTokenColor("color/bodytext/fill/subtitle")
        }
        private val disableColor by lazy {
            getDesignTokenColor("color/bodytext/fill/disabled")
        }
        private val errorColor by lazy {
            getDesignTokenColor("color/bodytext/fill/error")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (invalid && position == 0) {
            HEAD
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEAD -> CartHeadItemViewHolder.create(parent)
            else -> CartProductViewHolder.create(parent)
        }
    }

    // Header holders fail this type check and are left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CartProductViewHolder) {
            val dataBinding = holder.dataBinding
            val item = getItem(position)
            // Listeners capture the item at bind time and are replaced on each rebind, so the
            // callbacks receive the item currently shown.
            dataBinding.deleteButton.setOnClickListener{
                onItemDelete(item)
            }
            dataBinding.editLink.setOnClickListener {
                onItemChange?.invoke(item)
            }
            dataBinding.productImage.load(
                item.mediaUrl,
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
            dataBinding.productName.text = item.articleName
            dataBinding.productId.text = item.articleId
            dataBinding.productPrice.text = item.priceString
            // A null size description becomes an empty string before formatting.
            dataBinding.productSize.text = getSize(dataBinding.root.context, item.sizeDescription ?: "")
            dataBinding.productNumber.text = getNumber(dataBinding.root.context, item.quantity)
            if (invalid) initType(dataBinding, item)
        }
    }

    // For the invalid list, the caller's list is copied before the header placeholder is added, so
    // the list passed in is not changed.
    override fun submitList(list: MutableList<EcpCartProductInfo>?) {
        if (!invalid) {
            super.submitList(list)
        } else {
            // In the invalid list the first row is a header built from a copy of the first item
            super.submitList(list?.toMutableList()?.also {
                // The placeholder is a copy of the first item with cartEntryCode "HEAD". For an
                // empty or null list, return@also skips the insert and no header appears. For
                // example, two invalid items give three rows: the header, then both items at
                // positions 1 and 2.
                it.add(0, it.firstOrNull()?.copy(cartEntryCode = "HEAD") ?: return@also)
            })
        }
    }

}
