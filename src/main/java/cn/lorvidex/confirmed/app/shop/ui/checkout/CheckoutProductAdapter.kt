/*
 * Fills checkout rows from a fixed product list, one row per list entry. Each bind copies the
 * product onto the row's nested product item and enables a notice dialog only when the order has
 * several products. It also shows or hides a tip label, looked up from the optional page note by
 * article id.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemCheckoutProductBinding
import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

class CheckoutProductAdapter(
    val context: Context,
    val list: List<EcpOrderProduct>,
    val checkoutPageNote: CheckoutPageNote?
) : RecyclerView.Adapter<CheckoutProductAdapter.ItemVH>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        list[position].apply {
            with(holder.dataBinding.productItem) {
                imageUrl = mediaUrl
                title = skuTitle
                // The this@apply qualifiers pick the product's own values over same-named
                // properties of the binding.
                this.isYeezy = this@apply.isYeezy
                // Mystery boxes get a fixed size string instead of the product's size description.
                if (isMysteryBox) {
                    sizeText = context.getString(R.string.mystery_box_random_article)
                } else {
                    size = sizeDescription
                }
                this.quantity = this@apply.quantity.toString()
                product = this@apply
                getNoticeList.let {
                    // Notices are only offered when the order holds more than one product
                    setNotice(list.size > 1 && it.isNotEmpty()) {
                        // Each notice is a string resource id. For example, two ids give "* first"
                        // and "* second" separated by a blank line.
                        val noticeContent = it.joinToString("\n\n") { noticeId ->
                            "* " + context.getString(noticeId)
                        }

                        // The cast requires the adapter's context to be a CoreMainActivity; any
                        // other context throws a ClassCastException when the notice is tapped.
                        with(context as CoreMainActivity) {
                            pd {
                                title(getString(R.string.product_purchase_notice))
                                content(noticeContent)
                                positiveText(getString(R.string.storyline_close))
                            }
                        }
                    }
                }
            }
            // The tip is hidden when there is no page note or no match, so a recycled row never
            // keeps a tip from an earlier product.
            checkoutPageNote?.find(articleId)?.let {
                holder.dataBinding.tipTag.setText(it)
                holder.dataBinding.tipTag.show()
            } ?: holder.dataBinding.tipTag.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent)
    }

    class ItemVH(val dataBinding: ItemCheckoutProductBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {

            fun create(parent: ViewGroup): ItemVH {
                // The view is inflated with attachToRoot false because RecyclerView attaches the
                // row itself.
                return ItemVH(
                    ItemCheckoutProductBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
