/*
 * RecyclerView adapter for an immersive article screen that shows a placeholder row followed by a
 * bottom row. Row data is read from the shared ArticleScreenViewModel at bind time, not from the
 * adapter's list. The placeholder's height is vm.height. The bottom row shows the entry's label,
 * title and subtitle and a like button. The like button is bound through LikeViewHelper when the
 * row is bound and handed back to it when the row is recycled, so each bindArticle call is paired
 * with recycleWhenInViewHolder.
 */
package cn.lorvidex.confirmed.app.shop.ui.article

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemArticleImmersiveBottomBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemArticleImmersivePlaceholderBinding
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ArticleImmersiveAdapter(
    val context: Context,
    val vm: ArticleScreenViewModel,
    val likeViewHelper: LikeViewHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only a row type, which getItemViewType returns directly as the view type.
     */
    data class Entry(val type: Int) {
        companion object {
            const val TYPE_PLACEHOLDER = 1
            const val TYPE_BOTTOM = 2
        }
    }

    /**
     * The default order is the placeholder first, then the bottom row, so getItemCount returns 2
     * until the list is replaced.
     */
    var list: List<Entry> = listOf(Entry(Entry.TYPE_PLACEHOLDER), Entry(Entry.TYPE_BOTTOM))

    /**
     * The constructor is private, so holders come only from create(), which inflates without
     * attaching to the parent because RecyclerView attaches the row itself.
     */
    class PlaceholderItemVH private constructor(dataBinding: ItemArticleImmersivePlaceholderBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        val dataBinding: ItemArticleImmersivePlaceholderBinding = dataBinding

        companion object {
            fun create(parent: ViewGroup): PlaceholderItemVH {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ItemArticleImmersivePlaceholderBinding>(
                    inflater, R.layout.item_article_immersive_placeholder,
                    parent, false
                )
                return PlaceholderItemVH(binding)
            }
        }
    }

    class BottomItemVH private constructor(dataBinding: ItemArticleImmersiveBottomBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        val dataBinding: ItemArticleImmersiveBottomBinding = dataBinding

        companion object {
            fun create(parent: ViewGroup): BottomItemVH {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ItemArticleImmersiveBottomBinding>(
                    inflater, R.layout.item_article_immersive_bottom,
                    parent, false
                )
                return BottomItemVH(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // If the view model has no entry yet, binding stops here for both row types, so even the
        // placeholder height is left unset.
        val entry = vm.entry.value ?: return
        when (holder) {
            is PlaceholderItemVH -> {
                // The height comes straight from vm.height. Its initial value of 0 gives the
                // placeholder no height until the view model sets it.
                holder.dataBinding.placeholder.layoutParams.height = vm.height
            }

            is BottomItemVH -> {
                with(holder.dataBinding) {
                    labelText.text = entry.label
                    titleText.text = entry.title
                    subtitleText.text = entry.subtitle

                    // Binds the like button to the entry's path, with a like request built from
                    // the same entry.
                    likeViewHelper.bindArticle(
                        entry.path,
                        likeButton,
                        ArticleLikeRequest.convert(entry),
                        false
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Entry.TYPE_PLACEHOLDER -> {
                PlaceholderItemVH.create(parent)
            }

            else -> {
                BottomItemVH.create(parent)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BottomItemVH -> {
                with(holder.dataBinding) {
                    // This releases the like button registered by bindArticle in onBindViewHolder
                    // before the holder is reused.
                    likeViewHelper.recycleWhenInViewHolder(likeButton)
                }
            }
            else -> {}
        }
    }

}
