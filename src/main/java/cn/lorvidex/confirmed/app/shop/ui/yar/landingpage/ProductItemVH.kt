/*
 * Binds one landing-page row for a ShoesPackage: a model title and shoe count, and a nested list
 * of its shoes that the user can fold and unfold with two toggle icons. Fold state and "show all"
 * state are kept per adapter position in the maps owned by LandingPageListRvAdapter, so a recycled
 * holder restores each row as it was when rebound. onBind sets the start state and click handlers,
 * toggle switches between expand and collapse, and the inner list's height comes from calHeight.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLandingPageShoesBinding
import cn.lorvidex.confirmed.services.entity.shoes.ShoesPackage
import cn.lorvidex.confirmed.services.resource.utils.AnimUtil
import cn.lorvidex.confirmed.services.ui.utils.setFont

import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

class ProductItemVH(parent: ViewGroup) : BaseProductItemVH<LandingPageListRvAdapter, ItemLandingPageShoesBinding>(
    parent,
    R.layout.item_landing_page_shoes
) {
    /**
     * Turns the toggle icon and shrinks the inner list from its current measured height down to 0.
     */
    private fun collapse(binding: ItemLandingPageShoesBinding, view: View) {
        rotate(view as AppCompatImageView, binding.toggleUp, 180f)
        AnimUtil.collapse(binding.innerShoesRecyclerView, binding.innerShoesRecyclerView.measuredHeight, 0)
    }

    /**
     * Grows the inner list from 1 to the height calHeight gives for this position and shoe count,
     * sets the "show all" button from hasShowAll, then reports the unfolded model name, or "" when
     * data is null.
     */
    private fun expand(binding: ItemLandingPageShoesBinding, view: View, data: ShoesPackage?, adapter: LandingPageListRvAdapter) {
        rotate(view as AppCompatImageView, binding.toggleDown, -180f)
        AnimUtil.expand(binding.innerShoesRecyclerView, 1, calHeight(position, data?.shoes?.size.orZero()))
        if (hasShowAll(position, data?.shoes?.size.orZero())) {
            binding.showAll.isGone = true
        } else {
            binding.showAll.isVisible = true
        }
        adapter.onItemClickListener?.onUnfold(data?.modelName ?: "")
    }

    private fun toggle(binding: ItemLandingPageShoesBinding, view: View, data: ShoesPackage?, adapter: LandingPageListRvAdapter) {
        // The inner list's visibility decides the direction, so a list left gone by onBind expands
        // on the first tap.
        if (binding.innerShoesRecyclerView.isGone) {
            expand(binding, view, data, adapter)
            // Records the new state under this position so that the next onBind of this row shows
            // it the same way.
            adapter.closeMap[position] = false
        } else {
            collapse(binding, view)
            adapter.closeMap[position] = true
            binding.showAll.isGone = true
        }
    }

    /**
     * Read from the adapter rather than the holder, so state outlives this holder; the cast
     * requires the bound adapter to be a LandingPageListRvAdapter.
     */
    override val closeMap: HashMap<Int, Boolean> get() {
        return (bindingAdapter as LandingPageListRvAdapter).closeMap
    }

    override val showAllMap: HashMap<Int, Boolean> get() {
        return (bindingAdapter as LandingPageListRvAdapter).showAllMap
    }

    override fun onBind(
        adapter: LandingPageListRvAdapter,
        position: Int,
        data: ShoesPackage?
    ) {
        dataBinding.run {
            // Only the first row carries the section header.
            headerTitle.isVisible = position == 0
            type.text = data?.modelName ?: ""
            type.setFont(true, false)
            count.text = data?.shoes?.size.toString()
            showAllLabel.text = root.rootView.resources.getString(R.string.yzy_check_all_shoes, data?.shoes?.size.toString())
            showAll.isVisible = !hasShowAll(position, data?.shoes?.size.orZero())
            toggleUp.onClick(interval = 600L) { toggle(this, it, data, adapter) }
            toggleDown.onClick(interval = 600L) { toggle(this, it, data, adapter) }

            // A new inner adapter is made on every bind, and it shares the outer adapter's click
            // listener.
            val innerShoesAdapter = InnerShoesAdapter(data?.shoes)
            innerShoesAdapter.onItemClickListener = adapter.onItemClickListener
            innerShoesRecyclerView.adapter = innerShoesAdapter
            // Holders are reused across binds, so this guard stops a second decoration from being
            // added to the same list.
            if (innerShoesRecyclerView.itemDecorationCount < 1) {
                innerShoesRecyclerView.addItemDecoration(LandingPageShoesItemDecoration())
            }
            if (isExpand(position)) {
                toggleDown.isVisible = true
                toggleUp.isGone = true
                // Posted so the inner list has laid out its children before the first child's
                // height is read; if it has no child, singleHeight keeps its earlier value.
                innerShoesRecyclerView.post {
                    innerShoesRecyclerView.isVisible = true
                    innerShoesRecyclerView.getChildAt(0)?.let {
                        singleHeight = it.height + WclUtils.app.dp2px(1f)
                    }
                    innerShoesRecyclerView.layoutParams.height = calHeight(position, data?.shoes?.size.orZero())
                    if (hasShowAll(position, data?.shoes?.size.orZero())) {
                        showAll.isGone = true
                    } else {
                        showAll.isVisible = true
                    }
                }
            } else {
                innerShoesRecyclerView.isGone = true
                toggleUp.isVisible = true
                toggleDown.isGone = true
                showAll.isGone = true
            }
            // Marks this position as fully shown, then animates from the current height to the new
            // calHeight result.
            showAll.onClick {
                adapter.showAllMap[position] = true
                AnimUtil.expand(
                    innerShoesRecyclerView,
                    innerShoesRecyclerView.measuredHeight,
                    calHeight(position, data?.shoes?.size.orZero())
                )
                showAll.isGone = true
            }
        }
    }
}
