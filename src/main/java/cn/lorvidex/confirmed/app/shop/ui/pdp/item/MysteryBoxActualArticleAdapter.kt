/*
 * Lists the actual articles of a mystery box, showing each one's image, name, original price and
 * probability. As a ListAdapter it diffs submitted lists on a background thread using the callback
 * below. Rows are skinned the same way as the other item adapters: tokens are cached when a view
 * holder is created, applied on bind, and cleared when the adapter is detached. A row click hands
 * its item to the optional itemClick callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemMysteryBoxActualArticleBinding
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

class MysteryBoxActualArticleAdapter(
    val theme: String = "content3",
    val itemClick: ((ProductInfo.ActualArticleItem) -> Unit)? = null,
) : ListAdapter<ProductInfo.ActualArticleItem, MysteryBoxActualArticleAdapter.ActualArticleVH>(
    object : DiffUtil.ItemCallback<ProductInfo.ActualArticleItem>() {
        override fun areItemsTheSame(
            oldItem: ProductInfo.ActualArticleItem,
            newItem: ProductInfo.ActualArticleItem
        ): Boolean {
            // Rows are matched by articleId, so an article that keeps its id but changes its
            // fields is updated in place rather than removed and inserted.
            return oldItem.articleId == newItem.articleId
        }

        override fun areContentsTheSame(
            oldItem: ProductInfo.ActualArticleItem,
            newItem: ProductInfo.ActualArticleItem
        ): Boolean {
            // Uses the item's equals, so whether fields are compared depends on how
            // ActualArticleItem defines equality.
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: ActualArticleVH, position: Int) {
        SkinManager.applyDesignToken(holder.dataBinding.root, ActualArticleVH.layoutId, theme)
        holder.dataBinding.apply {
            getItem(position)?.let { item ->
                productImage.load(item.imageUrl, resize = Resize.NORMAL)
                productName.text = item.articleName
                productPrice.text = root.context.getString(R.string.mystery_box_article_price, item.getOriginalPrice())
                // Joins the localized label, one space and the raw probability value, so a
                // probability of 0.05 shows as the label followed by " 0.05".
                probabilityText.text = root.context.getString(R.string.mystery_box_article_probability) + " " + item.probability
                // The listener is set again on every bind so that a recycled row reports its
                // current item. With no itemClick the click does nothing.
                root.onClick {
                    itemClick?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActualArticleVH {
        return ActualArticleVH.create(parent).apply {
            SkinManager.cacheLayoutAttrTokens(ActualArticleVH.layoutId)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        SkinManager.clearLayoutAttrs(ActualArticleVH.layoutId)
    }

    class ActualArticleVH(val dataBinding: ItemMysteryBoxActualArticleBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {
            /**
             * Inflates without attaching to the parent, so the RecyclerView can add the view
             * itself.
             */
            fun create(parent: ViewGroup): ActualArticleVH {
                return ActualArticleVH(
                    ItemMysteryBoxActualArticleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            val layoutId: Int
                get() = R.layout.item_mystery_box_actual_article
        }
    }
}
