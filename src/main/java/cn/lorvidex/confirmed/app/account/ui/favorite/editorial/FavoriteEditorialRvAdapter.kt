/*
 * Shows liked articles as cards in a ListAdapter. DiffUtil decides row identity by articleCode and
 * redraws only rows whose items differ by equals. Each bind fills the image, title and an optional
 * category label, and sends card taps and both delete controls to the host's ItemCallback.
 */
package cn.lorvidex.confirmed.app.account.ui.favorite.editorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountFavoriteEditorialBinding
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.entity.page.PageCategoryType
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick

class FavoriteEditorialRvAdapter(val callback: ItemCallback)
    : ListAdapter<ArticleLikeAddRequest, FavoriteEditorialRvAdapter.FavoriteEditorialVH>(object : DiffUtil.ItemCallback<ArticleLikeAddRequest>() {
    /**
     * Two items with the same articleCode count as one row, so a changed title on that code is
     * shown as an update rather than a remove plus insert.
     */
    override fun areItemsTheSame(oldItem: ArticleLikeAddRequest, newItem: ArticleLikeAddRequest): Boolean =
        oldItem.articleCode == newItem.articleCode

    /**
     * Uses ArticleLikeAddRequest's equals, so only a difference under that equality triggers a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: ArticleLikeAddRequest, newItem: ArticleLikeAddRequest): Boolean =
        oldItem == newItem
}) {

    override fun onBindViewHolder(holder: FavoriteEditorialVH, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteEditorialVH {
        val binding = DataBindingUtil.inflate<ItemAccountFavoriteEditorialBinding>(LayoutInflater.from(parent.context),
                R.layout.item_account_favorite_editorial, parent, false)
        return FavoriteEditorialVH(binding, callback)
    }

    class FavoriteEditorialVH(val binding: ItemAccountFavoriteEditorialBinding, val callback: ItemCallback)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so each bind sets every listener and view state again; skipping a
         * branch would leave the previous item's values showing.
         */
        fun onBind(item: ArticleLikeAddRequest) {
            binding.card.onClick { callback.onClick(item) }
            // A null or empty URL falls back to the bundled placeholder instead of calling the
            // image loader.
            if (item.imageUrl.isNullOrEmpty()) {
                binding.image.setImageResource(R.drawable.icon_default_img)
            } else {
                binding.image.load(item.imageUrl)
            }
            binding.title.setText(item.title)
            // Both delete views report the same item, so the host gets onItemDelete from either
            // one.
            binding.delete.onClick { callback.onItemDelete(item) }
            binding.deleteIcon.onClick { callback.onItemDelete(item) }
            val pageCategoryType = PageCategoryType.get(item.label)
            // Each labelled branch sets VISIBLE, because a recycled holder may still be hidden by
            // gone() from an earlier bind.
            if (pageCategoryType == PageCategoryType.COLLECTION) {
                binding.label.visibility = View.VISIBLE
                // The drawable goes on the start side; the zeros leave the other three sides
                // without a drawable.
                binding.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collection_blue, 0, 0, 0)
                binding.label.setText(R.string.editorial_colp_label_1)
            } else if (pageCategoryType == PageCategoryType.TREND_INFORMATION) {
                binding.label.visibility = View.VISIBLE
                binding.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trend_blue, 0, 0, 0)
                binding.label.setText(R.string.editorial_article_label_1)
            } else {
                // Any label that maps to neither category hides the label view.
                binding.label.gone()
            }
        }
    }

    // Implemented by the host to receive card taps and delete requests for a bound item.
    interface ItemCallback {
        fun onClick(item: ArticleLikeAddRequest)

        fun onItemDelete(item: ArticleLikeAddRequest)
    }
}
