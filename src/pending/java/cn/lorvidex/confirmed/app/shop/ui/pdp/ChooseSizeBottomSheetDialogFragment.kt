/*
 * Lets the user pick a product size in a bottom sheet, using product info and hype read once from
 * the parent product-detail view model and its own view model scoped to this fragment.
 * onViewCreated binds the view, registers this sheet as the Callback and passes in the product
 * info, dismissing the sheet if there is none. It then sets the geofencing flag and the address
 * requirement and builds the size grid. Callbacks from the sheet's view model refresh or resize
 * the grid, toggle the buy button's mode, and pass a confirmed size to the parent only when an
 * address is present or not required. Grid width and the address rule come from the arguments set
 * by newInstance.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import common.android.app.base.core.util.ext.dpToPx
import common.android.app.base.core.util.ext.screenHeight
import common.android.app.base.core.util.ext.showToast
import common.android.app.base.core.util.ext.statusBarHeight
import common.android.app.base.shop.databinding.FragmentChooseSizeBottomSheetBinding
import common.android.app.base.shop.ui.adapter.SizeAdapter
import cn.lorvidex.confirmed.app.core.entry.address.AddressInfo
import cn.lorvidex.confirmed.app.core.entry.pdp.ProductInfo
import cn.lorvidex.confirmed.app.shop.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil
import kotlin.math.min

@AndroidEntryPoint
class ChooseSizeBottomSheetDialogFragment : BaseFragmentDialog(),
    ChooseSizeBottomSheetDialogViewModel.Callback {
    private lateinit var binding: FragmentChooseSizeBottomSheetBinding
    private lateinit var sizeAdapter: SizeAdapter
    /**
     * An argument that is missing counts as true, as it does for addressRequired.
     */
    private val useWideGrid by lazy { requireArguments().getBoolean("useWideGrid", true) }
    private val addressRequired by lazy { requireArguments().getBoolean("addressRequired", true) }

    /**
     * Owned by this fragment, unlike productDetailViewModel, which is shared with the parent.
     */
    private val chooseSizeViewModel: ChooseSizeBottomSheetDialogViewModel by viewModels()
    private val productDetailViewModel: ProductDetailScreenViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(ProductDetailScreenViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChooseSizeBottomSheetBinding.inflate(inflater)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = chooseSizeViewModel
        binding.lifecycleOwner = this.viewLifecycleOwner
        chooseSizeViewModel.setCallback(this)
        chooseSizeViewModel.attach(this)

        // Reads the current value only once, without observing it, so later changes to the
        // parent's product info don't reach this sheet; null dismisses it.
        handleProductInfo(productDetailViewModel.productInfo().value)

        val hype = productDetailViewModel.hype().value
        if (hype != null) {
            // geofencingEnabled changes only when both hype and its locations list exist: an empty
            // list gives false, a non-empty one true, and otherwise the value is left as it was.
            hype.geofencing?.locations?.also {
                chooseSizeViewModel.geofencingEnabled().value = it.isNotEmpty()
            }
        }
        chooseSizeViewModel.setAddressRequired(addressRequired)
        setupSizeList()
        observeLoadingState()
    }

    private fun setupSizeList() {
        val currentSizeType = chooseSizeViewModel.currentSizeType()
        // refreshSizeType is called only when the selected size type already equals the current
        // one; otherwise nothing is called here.
        if (chooseSizeViewModel.selectedSizeType().value == currentSizeType) {
            // selected size type already matches the current one
            chooseSizeViewModel.refreshSizeType()
        }
        sizeAdapter = SizeAdapter(chooseSizeViewModel, chooseSizeViewModel.sizeList())
        binding.sizeRecyclerView.adapter = sizeAdapter

        val spanCount = if (useWideGrid) SPAN_COUNT_WIDE else SPAN_COUNT_NARROW
        binding.sizeRecyclerView.layoutManager = GridLayoutManager(getMainActivity(), spanCount)
        // Shows the price on the right of the buy button, or an empty string when there is no
        // product info.
        binding.buyButton.setRightText(productDetailViewModel.productInfo().value?.priceString ?: "")
    }

    override fun onSizeListChanged() {
        sizeAdapter.notifyDataSetChanged()
    }

    override fun initialize() {
        // The observer is registered only once the fragment reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            chooseSizeViewModel.confirmLoading().observe(viewLifecycleOwner) {
                if (it) {
                    getMainActivity().showLoading()
                }
                else {
                    getMainActivity().hideLoading()
                }
            }
        }
    }

    override fun onSizeCountChanged(size: Int) {
        val columnCount = if (useWideGrid) SPAN_COUNT_WIDE else SPAN_COUNT_NARROW
        // Rounds up to whole rows: 12 sizes in the wide grid of 5 columns give ceil(2.4) = 3 rows.
        val row = ceil(size * 1.0 / columnCount).toInt()
        binding.sizeRecyclerView.layoutParams.height = calculateMaxHeight(requireContext(), row)
    }

    override fun setButtonMode(inGuideMode: Boolean) {
        // Guide mode shows the right-hand image in place of the price text, and the two are always
        // toggled together.
        binding.buyButton.setRightImageVisible(inGuideMode)
        binding.buyButton.setRightTextVisible(!inGuideMode)
    }

    private fun handleProductInfo(productInfo: ProductInfo?) {
        if (productInfo != null) {
            chooseSizeViewModel.setProductInfo(productInfo)
        }
        else { //must dismiss this dialog
            dismiss()
        }
    }

    override fun close() {
        dismiss()
    }

    override fun onShowSizeGuide() {
        getNavDelegate().toSizeGuide()
    }

    override fun onReloadRequested() {
        productDetailViewModel.reload()
    }

    override fun onConfirmSize(size: String, addressInfo: AddressInfo?) {
        // When an address is required but missing, a toast is shown and the sheet stays open with
        // nothing forwarded.
        if (addressRequired && addressInfo == null) {
            requireContext().showToast(R.string.please_fill_in_address)
            return
        }
        // The sheet is dismissed before the size is handed to the parent view model.
        dismiss()
        productDetailViewModel.confirmSize(size, addressInfo)
    }

    override fun onDismissRequested() {
        productDetailViewModel.dismissChooseSize()
    }

    private fun observeLoadingState() {
        chooseSizeViewModel.loadingState().observe(viewLifecycleOwner, {
            if (it) {
                getMainActivity().showLoading()
            }
            else {
                getMainActivity().hideLoading()
            }
        })
    }

    private fun calculateMaxHeight(context: Context, row: Int): Int {
        val oneDp = context.dpToPx( DP_1)
        // Caps the list at the screen height left after the status bar and the dialog's current
        // height minus 1dp, so the list grows only until that limit. Example: screen 2000px,
        // status bar 80px, dialog 900px, 1dp = 3px gives available 897 and total 1023; 3 rows at
        // 40dp (120px each) give expect 360, so 360 is used, while 10 rows (1200) would be capped
        // at 1023.
        val available = binding.dialogLayout.height - oneDp
        val total = context.screenHeight() - context.statusBarHeight() - available
        val expect = context.dpToPx( ITEM_HEIGHT_DP) * row
        return min(total, expect).toInt()
    }

    companion object {
        const val TAG = "ChooseSize"

        const val SPAN_COUNT_WIDE = 5
        const val SPAN_COUNT_NARROW = 3
        const val DP_1 = 1f
        const val ITEM_HEIGHT_DP = 40f

        fun newInstance(addressRequired: Boolean = true, wideGridMode: Boolean? = true): ChooseSizeBottomSheetDialogFragment {
            val fragment = ChooseSizeBottomSheetDialogFragment()
            // A null wideGridMode is stored as true, giving the 5-column grid.
            fragment.arguments = bundleOf("addressRequired" to addressRequired, "useWideGrid" to (wideGridMode ?: true))
            return fragment
        }
    }
}
