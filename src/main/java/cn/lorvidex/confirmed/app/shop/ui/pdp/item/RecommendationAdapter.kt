/*
 * Wraps the product recommendations in one outer row: getItemCount returns 1, and binding that row
 * either collapses it to zero height when the list is null or empty, or sets it to wrap content
 * and puts a RecommendationItemAdapter on the row's inner RecyclerView. The inner list is kept in
 * recyclerView so callers can reach it through getRecyclerView. After each non-empty bind,
 * mVm.restoreListState is called on that inner list. update only swaps the stored list, and the
 * new data appears once the row is bound again.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemRecommendationBinding
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.taltarex.lib.logger.LoggingPlugin

@StabilityInferred(parameters = 0)
class RecommendationAdapter(
    private var recommendations: List<Product>? = null,
    private val mVm: BaseScreenViewModel,
    val onItemClick: (Product) -> Unit
) :
    RecyclerView.Adapter<RecommendationAdapter.RecommendationItemVH>(), LoggingPlugin {

    /**
     * Null until the first bind with a non-empty list; after that it keeps pointing at the last
     * bound inner list, even if the data later becomes empty.
     */
    private var recyclerView:RecyclerView? = null

    fun getRecyclerView():RecyclerView? {
        return recyclerView
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationItemVH {
        return RecommendationItemVH.create(parent)
    }

    override fun getItemCount(): Int = 1
    override fun onBindViewHolder(holder: RecommendationItemVH, position: Int) {
        val dataBinding = holder.dataBinding

        if (recommendations.isNullOrEmpty()) {
            // Zero height hides the row while the item count stays at 1.
            dataBinding.root.layoutParams.height = 0
        } else {
            dataBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val recommendationList = dataBinding.recommendationList
            recyclerView = recommendationList
            // A new inner adapter is built on every bind; the elvis fallback only satisfies the
            // nullable type, because the empty case was handled above.
            recommendationList.adapter = RecommendationItemAdapter(this.recommendations ?: listOf(), onItemClick)
            // Runs after the new adapter is attached, so the restore acts on a list that already
            // holds the current items.
            mVm.restoreListState(recommendationList)
        }
    }

    @StabilityInferred(parameters = 0)
    class RecommendationItemVH private constructor(val dataBinding: ItemProductDetailItemRecommendationBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): RecommendationItemVH {
                return RecommendationItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_product_detail_item_recommendation,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * No notify call follows, so the visible row keeps its old content until it is rebound.
     */
    fun update(data: List<Product>?) {
        recommendations = data
    }

}
