/*
 * Drives a two-level list for editing a landing page's shoe selection: each outer row shows one
 * ShoesPackage with a checked/total counter, arrows that expand or collapse a nested grid of its
 * products, and a show-all control that enlarges the grid. A tap on a product goes through the
 * nested adapter's listener to mVm.checked(), whose result is added to the package's checkedCount.
 * The outer adapter then reloads checkedShoesPackage from mVm.selectedData, and inner rows mark a
 * product as selected when its id is in that list. closeMap and showAllMap belong to the outer
 * adapter, so row state keyed by position outlives any single bound view. Unfold and check events
 * are passed on to onItemCheckedListener.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLandingPageShoesChooseBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemShoesSelectionModeBinding
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.entity.shoes.ShoesPackage
import cn.lorvidex.confirmed.services.resource.utils.AnimUtil
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import cn.lorvidex.confirmed.services.ui.utils.setFont
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import kotlin.reflect.KFunction

class LandingPageEditListRvAdapter(val mVm: LandingPageEditViewModel) : BaseRvAdapter() {
    var onItemCheckedListener: OnItemCheckedListener? = null
    /**
     * Ids of the selected products, replaced with mVm.selectedData after each tap; inner rows read
     * it when they bind to decide which products show as checked.
     */
    var checkedShoesPackage = arrayListOf<String>()
    /**
     * Keyed by outer row position: set to true when a row collapses and false when it expands;
     * entries are never removed here.
     */
    val closeMap = HashMap<Int, Boolean>()
    /**
     * Keyed by outer row position and set to true once show-all is tapped; nothing here resets it.
     */
    val showAllMap = HashMap<Int, Boolean>()


    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> {
        return ::EditItemVH
    }

    inner class EditItemVH(parent: ViewGroup) :
        BaseProductItemVH<LandingPageEditListRvAdapter,
                ItemLandingPageShoesChooseBinding>(parent, R.layout.item_landing_page_shoes_choose) {
        /**
         * Both overrides give the base holder the adapter's own maps, so every row holder reads
         * and writes the same state.
         */
        override val closeMap: HashMap<Int, Boolean> get() {
            return this@LandingPageEditListRvAdapter.closeMap
        }

        override val showAllMap: HashMap<Int, Boolean> get() {
            return this@LandingPageEditListRvAdapter.showAllMap
        }

        override fun onBind(
            adapter: LandingPageEditListRvAdapter,
            position: Int,
            data: ShoesPackage?
        ) {

            dataBinding.apply {
                // Only the first row shows the section header.
                headerTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
                type.text = data?.modelName ?: ""
                type.setFont(true, false)
                //设置 model name 右边的总数
                count.text = "${data?.checkedCount.orZero()}/${data?.shoes?.size}"

                // The total product count is passed as a string argument; with no shoes list the
                // argument is null.
                showAllLabel.text = root.rootView.resources.getString(
                    R.string.yzy_check_all_shoes,
                    data?.shoes?.size?.toString())
                //处理 ShowAll 功能
                showAll.visibility =
                    if (hasShowAll(position, data?.shoes?.size.orZero())) View.GONE else View.VISIBLE

                // Both arrows call toggle, which decides from the grid's current visibility rather
                // than from which arrow was tapped.
                toggleUp.onClick(interval = 600L) {
                    toggle(dataBinding, it, data)
                }
                toggleDown.onClick(interval = 600L) {
                    toggle(dataBinding, it, data)
                }
                // A new inner adapter is built on every bind, so its listener captures this bind's
                // data, position and count view.
                val shoesAdapter = InnerShoesSelectionAdapter(data?.shoes)
                shoesAdapter.onItemClickListener = object : OnItemClickListener() {
                    override fun onItemClick(shoes: Product?) {
                        if (data != null)
                            // checkedCount adds up whatever checked() returns. With null data the
                            // count is skipped, but the list refresh and listener call still run.
                            data.checkedCount = adapter.mVm.checked(shoes) + data?.checkedCount.orZero()
                        adapter.checkedShoesPackage = adapter.mVm.selectedData
                        count.text = "${data?.checkedCount.orZero()}/${data?.shoes?.size}"
                        adapter.onItemCheckedListener?.onItemChecked(position, shoes)
                    }

                    override fun onUnfold(moduleName: String) {
                        adapter.onItemCheckedListener?.onUnfold(moduleName)
                    }
                }
                innerShoesRecyclerView.adapter = shoesAdapter
                // The same RecyclerView is reused across binds, so this guard keeps decorations
                // from stacking up.
                if (innerShoesRecyclerView.itemDecorationCount < 1) {
                    innerShoesRecyclerView.addItemDecoration(LandingPageShoesItemDecoration())
                }
                if (isExpand(position)) {
                    toggleDown.visibility = View.VISIBLE
                    toggleUp.visibility = View.GONE
                    // Posting waits for layout so the first child has a real height. singleHeight
                    // is that height plus 1dp in pixels, for example a 100px child at density 2
                    // gives 102. The grid height and show-all visibility are then recomputed from
                    // it.
                    innerShoesRecyclerView.post {
                        innerShoesRecyclerView.visibility = View.VISIBLE
                        innerShoesRecyclerView.getChildAt(0)?.let {
                            singleHeight = it.height + WclUtils.app.dp2px(1f)
                        }
                        innerShoesRecyclerView.layoutParams.height =
                            calHeight(position, data?.shoes?.size.orZero())
                        showAll.visibility =
                            if (hasShowAll(position, data?.shoes?.size.orZero())) View.GONE else View.VISIBLE
                    }
                } else {
                    // A collapsed row hides the grid and show-all and shows only the up arrow.
                    innerShoesRecyclerView.visibility = View.GONE
                    showAll.visibility = View.GONE
                    toggleUp.visibility = View.VISIBLE
                    toggleDown.visibility = View.GONE
                }
                // The map entry is recorded before the target height is computed. The grid then
                // animates from its current measured height to that target.
                showAll.onClick {
                    showAllMap[position] = true
                    AnimUtil.expand(
                        innerShoesRecyclerView,
                        innerShoesRecyclerView.measuredHeight,
                        calHeight(position, data?.shoes?.size.orZero())
                    )
                    showAll.visibility = View.GONE
                }
            }
        }


        /**
         * Collapse path: the tapped view must be an AppCompatImageView or the cast throws. It is
         * rotated together with toggleUp, and the grid is animated down to height 0.
         */
        private fun collage(binding: ItemLandingPageShoesChooseBinding, view: View) {
            rotate((view as AppCompatImageView), binding.toggleUp, 180f)
            binding.innerShoesRecyclerView.apply {
                AnimUtil.collapse(
                    this,
                    this.measuredHeight,
                    0
                )
            }
        }

        /**
         * Expansion animates from height 1, not 0, and uses the holder's own position property
         * rather than a value passed in from onBind.
         */
        private fun expand(
            binding: ItemLandingPageShoesChooseBinding,
            view: View,
            data: ShoesPackage?
        ) {
            rotate((view as AppCompatImageView), binding.toggleDown, -180f)
            AnimUtil.expand(
                binding.innerShoesRecyclerView,
                1,
                calHeight(position, data?.shoes?.size.orZero())
            )
            if (hasShowAll(position, data?.shoes?.size.orZero())) {
                binding.showAll.visibility = View.GONE
            } else {
                binding.showAll.visibility = View.VISIBLE
            }
            // A missing model name is reported as an empty string.
            onItemCheckedListener?.onUnfold(data?.modelName.orEmpty())
        }

        /**
         * A grid that is GONE counts as collapsed. closeMap is updated right after the animation
         * starts, so the next bind sees the new state.
         */
        fun toggle(
            binding: ItemLandingPageShoesChooseBinding,
            view: View,
            data: ShoesPackage?
        ) {
            if (binding.innerShoesRecyclerView.visibility == View.GONE) {
                expand(binding, view, data)
                closeMap[position] = false
            } else {
                collage(binding, view)
                closeMap[position] = true
                binding.showAll.visibility = View.GONE
            }
        }
    }

    /**
     * Throws if the position is out of range or the entity's data is not a ShoesPackage.
     */
    fun getItem(position: Int): ShoesPackage {
        return getList()[position].data as ShoesPackage
    }

    /**
     * Grid of one package's products. A null list leaves the entity list unset, and each product
     * is wrapped as a default-type entity.
     */
    inner class InnerShoesSelectionAdapter(
        images: ArrayList<Product>?,
    ) : BaseRvAdapter() {

        init {
            images?.let {
                setEntityList(images.map { data -> AdapterEntity(BASE_TYPE_DEFAULT, data) })
            }
        }

        var onItemClickListener: OnItemClickListener? = null

        override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> {
            return ::ShoesChooseItemVH
        }

        inner class ShoesChooseItemVH(parent: ViewGroup) :
            BaseVH<InnerShoesSelectionAdapter,
                    ItemShoesSelectionModeBinding,
                    Product>(parent, R.layout.item_shoes_selection_mode) {
            override fun onBind(adapter: InnerShoesSelectionAdapter, position: Int, data: Product?) {
                val innerAdapter = this@InnerShoesSelectionAdapter
                dataBinding.apply {
                    itemImage.load(data?.image?.url)
                    // The checked state comes from the outer adapter's checkedShoesPackage at bind
                    // time.
                    checkedImage.visibility = View.GONE
                    if (checked(data?.id)) {
                        unselectedView.visibility = View.GONE
                        checkedImage.visibility = View.VISIBLE
                    } else {
                        unselectedView.visibility = View.VISIBLE
                        checkedImage.visibility = View.GONE
                    }
                    // The tap flips the two views at once, before the listener updates the view
                    // model, so the visual change does not wait for a rebind.
                    itemImage.setOnClickListener {
                        if (unselectedView.visibility == View.VISIBLE) {
                            unselectedView.visibility = View.GONE
                            checkedImage.visibility = View.VISIBLE
                        } else {
                            unselectedView.visibility = View.VISIBLE
                            checkedImage.visibility = View.GONE
                        }
                        innerAdapter.onItemClickListener?.onItemClick(data)
                    }
                }
            }

            /**
             * Linear scan with equality. A null id only matches a null entry in the list.
             */
            fun checked(data: String?): Boolean {
                checkedShoesPackage.forEach {
                    if (it == data) return true
                }
                return false
            }
        }
    }
}
