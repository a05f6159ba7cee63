/*
 * A bottom-sheet dialog lets the user pick a replacement size for an exchange request. newInstance
 * packs a SizePanelUI and a quality-issue flag into the arguments. onCreateView inflates the
 * binding, and onViewCreated reads the arguments back, fills a four-column grid with the available
 * sizes and wires the close, empty-area, size-chart and confirm actions. Taps in the grid go
 * through SizeAdapter.toggle, which keeps at most one cell pressed and calls onItemSelection to
 * update the prompt and button. onSelect writes the chosen size into the activity-scoped
 * ExchangeApplyScreenViewModel and closes the dialog.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.dialog

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChooseSizeItemBinding
import cn.lorvidex.confirmed.app.shop.databinding.FragmentExchangeSizeSelectorBottomSheetDialogBinding
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.pdp.SizeItemDecoration
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuState
import cn.lorvidex.confirmed.services.entity.stock.SkuUI
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.entity.order.InventorySizeUI
import cn.lorvidex.confirmed.services.resource.entity.order.SizePanelUI
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

class ExchangeSizeSelectorBottomDialogFragment : BaseDialogFragment() {

    private lateinit var mBinding: FragmentExchangeSizeSelectorBottomSheetDialogBinding

    /**
     * Scoped to the activity, so the size written here is seen by the screen that opened the
     * dialog.
     */
    private val mExchangeApplyVm: ExchangeApplyScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExchangeApplyScreenViewModel::class.java)
    }

    /**
     * Shared by the GridLayoutManager and SizeItemDecoration so that both agree on the column
     * count.
     */
    private val spanCount = 4

    private var size: SizePanelUI? = null

    private var isQualityIssue = false

    companion object {
        @JvmStatic
        fun newInstance(size: SizePanelUI?, isQualityIssue: Boolean): ExchangeSizeSelectorBottomDialogFragment =
            ExchangeSizeSelectorBottomDialogFragment().apply {
                // These keys must match the ones read in onViewCreated, where the panel is read
                // back with getSerializable.
                arguments = bundleOf("size_panel" to size, "isQualityIssue" to isQualityIssue)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set mBinding by this point, so the binding calls below are
        // valid.
        size = requireArguments().getSerializable("size_panel") as SizePanelUI?
        isQualityIssue = requireArguments().getBoolean("isQualityIssue", false)
        mBinding.sizePanel = size
        // A null panel gives an empty list, so the grid shows no cells.
        mAdapter = SizeAdapter(size?.availableSizes ?: emptyList(), ::onItemSelection)
        mBinding.sizeRecyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        mBinding.sizeRecyclerView.adapter = mAdapter
        // The 14dp gap is converted to whole pixels for the decoration.
        val space = requireContext().dp2px(14f).toInt()
        mBinding.sizeRecyclerView.addItemDecoration(SizeItemDecoration(space, spanCount))
        mBinding.close.onClick {
            dismissAllowingStateLoss()
        }
        mBinding.cta.setOnButtonClickCallback {
            onSelect()
        }
        mBinding.emptyArea.onClick {
            dismissAllowingStateLoss()
        }
        mBinding.sizeChartBtn.setOnLinkClickCallback {
            toSizeChart()
        }
    }

    private var mAdapter: SizeAdapter? = null

    /**
     * position indexes availableSizes directly, which works because the adapter's mData is mapped
     * from that same list in the same order.
     */
    private fun onItemSelection(isSelected: Boolean, position: Int) {
        if (isSelected) {
            val description = size?.availableSizes?.get(position)?.description
            mBinding.productItem.sizePrompt = getString(R.string.pdp_select_size, description)
            mBinding.cta.setButtonState(0)
        } else {
            mBinding.productItem.sizePrompt = getString(R.string.checkout_choose_your_size)
            mBinding.cta.setButtonState(2)
        }
    }

    /**
     * toggle leaves at most one cell pressed, so the first pressed item is the selection. A toast
     * is shown when nothing is pressed or the pressed item is not enabled, and the dialog then
     * stays open.
     */
    fun onSelect() {
        mAdapter?.mData?.firstOrNull { data -> data.pressed }?.also { data ->
            if (data.enabled) {
                mExchangeApplyVm.productSizeString.value = data.content
                mExchangeApplyVm.inventory = (
                    ProductInfo.Inventory(
                        data.id,
                        data.size,
                        data.name,
                        disabled = !data.enabled
                    )
                )
                dismissAllowingStateLoss()
            } else {
                toast(R.string.error_select_size)
            }
        } ?: run {
            toast(R.string.error_select_size)
        }
    }

    private fun toSizeChart() {
        // The url is null when either the panel or its sizeChart is null.
        navDelegate.toWebView(
            getString(R.string.size_chart_title),
            url = size?.sizeChart
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            FragmentExchangeSizeSelectorBottomSheetDialogBinding.inflate(
                inflater,
                container,
                false
            )
        return mBinding.root
    }


    /**
     * Inner class, so it can read the dialog's size and isQualityIssue and can call toast.
     */
    inner class SizeAdapter(
        data: List<InventorySizeUI>,
        val onItemSelectionChanged: (isSelected: Boolean, position: Int) -> Unit
    ) :
        RecyclerView.Adapter<SizeAdapter.ViewHolder>() {
        /**
         * A null stockLevel counts as 0. For example, stockLevel 3 gives IN_STOCK, while 0 or null
         * gives OUT_OF_STOCK. Every cell starts unpressed.
         */
        val mData = data.map {
            SkuUI(
                it.skuId, it.description, it.description, if ((it.stockLevel
                        ?: 0) > 0
                ) SkuState.IN_STOCK else SkuState.OUT_OF_STOCK, false
            )
        }


        inner class ViewHolder(private val mBinding: FragmentChooseSizeItemBinding) :
            RecyclerView.ViewHolder(mBinding.root) {
            fun bind(item: SkuUI, position: Int) {
                mBinding.sku = item
                // Enabled cells toggle the selection, and any other cell only shows a tip
                // explaining why it cannot be picked.
                if (item.enabled) {
                    mBinding.root.onClick {
                        toggle(position)
                    }
                } else {
                    mBinding.root.onClick {
                        tips(position)
                    }
                }
                mBinding.sizeView.applyToken()
                // The checked state follows the model's pressed flag on each bind, so recycled
                // views do not keep a stale check.
                mBinding.sizeView.isChecked = item.pressed
                mBinding.executePendingBindings()
            }
        }


        fun tips(position: Int) {
            // Outside a quality-issue exchange, tapping the order's original size shows a "cannot
            // select this size" message. Any other unselectable cell, including the original size
            // when isQualityIssue is true, shows the no-stock message.
            if (!isQualityIssue && mData[position].id == size?.originalSizeId) toast(R.string.exchange_unable_select_this_size)
            else toast(R.string.error_no_stock)


        }


        // Background and text colors of a size cell for its enabled/checked states, from the skin tokens
        private fun CheckedTextView.applyToken() {
            // StateListDrawable uses the first state that matches, so the disabled outline wins
            // over the checked fill.
            val backgroundStates = StateListDrawable()

            backgroundStates.addState(
                intArrayOf(-android.R.attr.state_enabled),
                GradientDrawable().apply {
                    setStroke(2, getDesignTokenColor("color/separator/fill/primary"))
                }
            )

            backgroundStates.addState(
                intArrayOf(android.R.attr.state_checked),
                ColorDrawable(SkinManager.getColor("color/container/fill/primary-inv"))
            )

            backgroundStates.addState(
                intArrayOf(-android.R.attr.state_checked),
                GradientDrawable().apply {
                    setStroke(2, getDesignTokenColor("color/container/border/disabled"))
                }
            )


            background = backgroundStates

            // ColorStateList also uses the first matching row: disabled text colour first, then
            // unchecked, then checked.
            val textColorStates = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            )
            val textStateList = ColorStateList(
                textColorStates,
                intArrayOf(
                    SkinManager.getColor("color/bodytext/fill/disabled"),
                    SkinManager.getColor("color/bodytext/fill/title"),
                    SkinManager.getColor("color/bodytext/fill/title-inv"),
                )
            )
            setTextColor(textStateList)
        }

        /**
         * For example, suppose cell 1 is pressed and the user taps cell 3. wasPressed is false, so
         * all cells are cleared, cell 3 becomes pressed and the callback gets (true, 3). Tapping
         * cell 3 again skips the clearing, unpresses it and sends (false, 3).
         */
        fun toggle(position: Int) {
            val wasPressed = mData[position].pressed
            if (!wasPressed) mData.forEach {
                it.pressed = false
            }
            mData[position].pressed = !wasPressed
            onItemSelectionChanged(mData[position].pressed, position)
            // The whole list is rebound because the cell that was unpressed may be anywhere in the
            // grid.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return mData.size
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mData[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                FragmentChooseSizeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
