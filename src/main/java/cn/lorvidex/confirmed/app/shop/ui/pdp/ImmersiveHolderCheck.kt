/*
 * Predicate that is true only when the holder is the adapter's ImmersiveItemVH type.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.recyclerview.widget.RecyclerView

internal object ImmersiveHolderCheck : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(holder: RecyclerView.ViewHolder): Boolean = holder is ProductDetailAdapter.ImmersiveItemVH
}
