/*
 * Shows a dialog where the user picks mystery-box sizes for shoes, clothes and accessories, then
 * returns the chosen SKU ids to the caller. For hype products it may also return an address.
 * newInstance keeps the result callback and the caller's size map in fields and puts the product,
 * hype, default address and action in the arguments. onViewCreated reads those arguments and asks
 * the view model for stock, passing in three section-setup lambdas and a completion callback. Each
 * category's checked observer stores its SKU id in checkedSkuMap and refreshes the confirm button,
 * and confirming runs close.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMysteryBoxSizeSelectorDialogBinding
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuUI
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.widget.AdiButton
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.screenshot.ScreenUtils

@SuppressLint("NotifyDataSetChanged")
class MysteryBoxSizeSelectorDialogFragment : BaseDialogFragment() {
    /**
     * Caller-owned map from category key to SKU id. It is given to getStock as the starting
     * selection and receives checkedSkuMap on destroy; when newInstance got null, the write-back
     * does nothing.
     */
    private var selected: MutableMap<String, String>? = null
    private val mVm by viewModels<MysteryBoxSizeSelectorViewModel>()
    private lateinit var mBinding: FragmentMysteryBoxSizeSelectorDialogBinding
    private var mShoesAdapter: ChooseSizeAdapter? = null
    private var mClothesAdapter: ChooseSizeAdapter? = null
    private var mAccessoryAdapter: ChooseSizeAdapter? = null
    private var productInfo: ProductInfo? = null
    private var hype: Hype? = null
    /**
     * One column count shared by all three grids and their item decorations, so spacing and layout
     * stay consistent.
     */
    private val spanCount: Int = 4

    /**
     * Null when no default address was passed; isSecondChance depends only on whether this is
     * present.
     */
    private val defaultAddressInfo by lazy {
        arguments?.getSerializable("defaultAddress") as? AddressInfo
    }

    /**
     * Only "hype_edit" changes behaviour: close then skips the address sheet.
     */
    private var action: String = "regular"

    /**
     * Shows the clothes section and binds it to mVm.clothesList. A tap goes to
     * updateClothesChecked, which the clothesChecked observer picks up. Clothes cells use 10dp
     * spacing; the other two grids use 7dp.
     */
    private val initClothesView: () -> Unit = {
        mBinding.priceText.show()
        mBinding.recommendedList.show()
        mBinding.termsLink.show()
        mClothesAdapter = ChooseSizeAdapter(mVm.clothesList) {
            mVm.updateClothesChecked(it)
        }
        mBinding.recommendedList.adapter = mClothesAdapter
        mBinding.recommendedList.layoutManager = GridLayoutManager(mainActivity, spanCount)
        mBinding.recommendedList.addItemDecoration(
            SizeItemDecoration(requireContext().dp2px(10f).toInt(), spanCount)
        )
        mBinding.termsLink.setOnLinkClickCallback {
            toSizeChart()
        }
    }

    private val initShoesView: () -> Unit = {
        mBinding.stockText.show()
        mBinding.detailList.show()
        mBinding.helpLink.show()
        mShoesAdapter = ChooseSizeAdapter(mVm.shoesList) {
            mVm.updateShoesChecked(it)
        }
        mBinding.detailList.adapter = mShoesAdapter
        mBinding.detailList.layoutManager = GridLayoutManager(mainActivity, spanCount)
        mBinding.detailList.addItemDecoration(
            SizeItemDecoration(requireContext().dp2px(7f).toInt(), spanCount)
        )
        mBinding.helpLink.setOnLinkClickCallback {
            toSizeChart()
        }
    }

    private val initAccessoryView: () -> Unit = {
        mBinding.selectedSizeText.show()
        mBinding.sizeList.show()
        mBinding.sizeGuideLink.show()
        mAccessoryAdapter = ChooseSizeAdapter(mVm.accessoryList) {
            mVm.updateAccessoryChecked(it)
        }
        mBinding.sizeList.adapter = mAccessoryAdapter
        mBinding.sizeList.layoutManager = GridLayoutManager(mainActivity, spanCount)
        mBinding.sizeList.addItemDecoration(
            SizeItemDecoration(requireContext().dp2px(7f).toInt(), spanCount)
        )

        mBinding.sizeGuideLink.setOnLinkClickCallback {
            toSizeChart()
        }
    }

    /**
     * Draw tracking fires only when the hype has a draw and product info exists.
     */
    private fun close(){
        if (hype?.draw != null) {
            productInfo?.let {
                // Sizes with a null name are dropped before tracking.
                mTracker.trackDrawSelectSize(getSensorScreen(), it, "", isSecondChance(), mVm.getCheckedSizeName().filterNotNull())
            }
        }

        // There are three outcomes. Without a hype, or with action "hype_edit", the SKU ids go
        // back with no address. Otherwise the address sheet opens on parentFragmentManager, so it
        // is not tied to this dialog, which is dismissed right after.
        hype?.let {
            if(action == "hype_edit") {
                onSelected(getSelectedSkuIdList(), null)
            } else {
                ChooseAddressBottomSheetDialogFragment.newInstance(it,productInfo,
                    defaultAddress = defaultAddressInfo) { _, delivery ->
                    onSelected(getSelectedSkuIdList(), delivery)
                }.show(parentFragmentManager)
            }
        } ?: onSelected(getSelectedSkuIdList(), null)
        dismissAllowingStateLoss()
    }

    /**
     * A no-op until newInstance replaces it.
     */
    private var onSelected: (List<String>, AddressInfo?) -> Unit = { _, _ -> }

    private fun getSelectedSkuIdList(): List<String> {
        // Categories left unchosen hold "" and are dropped, e.g. {"FTW":"12","APP":""} gives
        // ["12"].
        return mVm.checkedSkuMap.values.filter { it.isNotBlank() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMysteryBoxSizeSelectorDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        mVm.apply {
            setContextNavigator(this@MysteryBoxSizeSelectorDialogFragment)
        }

        productInfo = arguments?.getSerializable("productInfo") as ProductInfo?
        hype = arguments?.getSerializable("hype") as Hype?
        action = arguments?.getString("action") ?: "regular"
        productInfo?.let {
            // Passes the id of the hype product matching this article, or null if there is none.
            // The completion callback skips the button update once the dialog is dismissed.
            mVm.getStock(it, hype?.findHypeProductByArticleId(it.id)?.id, selected,
                initShoesView, initClothesView,
                initAccessoryView) {
                if (!isDismissed) {
                    updateCta()
                }
            }
        }

        initView()
        initObserver()

        // The view event is tracked only if the view model already holds product info at this
        // point.
        mVm.productInfo.value?.let{
            mTracker.trackSizeSelector(getSensorScreen(), "", "view", null, it, hype?.type,isSecondChance())
        }

    }

    private fun initObserver() {

        mVm.isLoading.observe(viewLifecycleOwner) {
            // Each observer returns early after dismissal so late LiveData updates don't touch the
            // activity or the bindings.
            if (isDismissed) return@observe
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        mVm.shoeChecked.observe(viewLifecycleOwner) { selected ->
            if (isDismissed) return@observe
            trackSizeSelected(selected, "shoes")
            // A cleared selection stores "" rather than removing the key, which keeps the confirm
            // button disabled until this category is chosen again.
            mVm.checkedSkuMap["FTW"] = selected?.id ?: ""
            updateCta()
            mShoesAdapter?.notifyDataSetChanged()
        }
        mVm.clothesChecked.observe(viewLifecycleOwner) { selected ->
            if (isDismissed) return@observe
            trackSizeSelected(selected, "clothes")
            mVm.checkedSkuMap["APP"] = selected?.id ?: ""
            updateCta()
            mClothesAdapter?.notifyDataSetChanged()
        }
        mVm.accessoryChecked.observe(viewLifecycleOwner) { selected ->
            if (isDismissed) return@observe
            trackSizeSelected(selected, "accessory")
            // Accessories share one key, "ACC/HW", whatever the product type.
            mVm.checkedSkuMap["ACC/HW"] = selected?.id ?: ""
            updateCta()
            mAccessoryAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        if (hype != null) {
            // Hype flows show an arrow "yes" button and hype-specific wording; regular flows show
            // the product price on the button instead.
            mBinding.confirmButton.setLeftText(getString(R.string.language_yes))
            mBinding.confirmButton.setType(AdiButton.TYPE_WITH_ARROW)
            mBinding.priceLabel.text = getString(R.string.mystery_box_deliver_product_from_your_size_for_hype)
        } else {
            mBinding.confirmButton.setRightText(productInfo?.priceString)
        }
        mBinding.confirmButton.setOnButtonClickCallback {
            close()
        }

        mBinding.closeIcon.onClick {
            // The close icon dismisses without calling onSelected, so the caller gets no result.
            // onDestroy still saves the selection into the cache.
            dismissAllowingStateLoss()
        }

        setScrollViewMaxHeight()
    }

    private fun setScrollViewMaxHeight() {
        // Caps the scroll view at 60% of the screen height, e.g. 2000px gives 1200px. The
        // constraint set is cloned from the layout so other constraints are kept.
        ConstraintSet().apply {
            clone(mBinding.contentLayout)
            constrainMaxHeight(
                mBinding.scrollView.id,
                (ScreenUtils.getScreenHeight(requireContext()) * 0.6f).toInt()
            )
        }.applyTo(mBinding.contentLayout)
    }

    internal fun toSizeChart() {
        navDelegate.handleDeepLink(DeepLinkUtil.getPageDeeplink("MBOX-size"))
    }

    /**
     * Nothing is tracked for a cleared selection or when the view model has no product info.
     */
    private fun trackSizeSelected(selected: SkuUI?, type: String) {
        selected?.let {
            val value = mVm.productInfo.value ?: return
            mTracker.trackSizeSelector(
                getSensorScreen(),
                it.name,
                "select",
                it.enabled,
                value, hype?.type,isSecondChance(),
                type
            )
        }

    }

    /**
     * An empty map (no categories loaded yet) leaves the button enabled. Otherwise one blank entry
     * is enough to disable it, e.g. {"FTW":"12","ACC/HW":""} disables it, and returning at the
     * first blank skips the final enable.
     */
    private fun updateCta() {
        val checked = mVm.checkedSkuMap
        if (checked.isEmpty()) {
            mBinding.confirmButton.setButtonState(AdiButton.STATE_NORMAL)
        } else {
            // Any category without a chosen size keeps the button inactive
            checked.entries.forEach { (_, value) ->
                when(value.isEmpty()) {
                    true -> {
                        mBinding.confirmButton.setButtonState(AdiButton.STATE_DISABLED)
                        return
                    }
                    false -> {}
                }
            }
            mBinding.confirmButton.setButtonState(AdiButton.STATE_NORMAL)
        }
    }

    // Writes the checked SKUs back into the caller's size cache
    private fun updateSizeCache(){
        mVm.checkedSkuMap.entries.forEach { (key, value) ->  selected?.set(key, value)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether through confirm or the close icon, so the caller's cache
        // always gets the latest choices.
        updateSizeCache()
    }

    private fun isSecondChance(): Boolean{
        return defaultAddressInfo != null
    }

    companion object {
        const val TAG = "MysteryBoxSizeSelectorDialogFragment"

        fun newInstance(
            productInfo: ProductInfo?,
            hype: Hype?,
            selected: MutableMap<String, String>? = null,
            defaultAddress: AddressInfo? = null,
            action: String = "regular",
            onSelected: (selected: List<String>, addressInfo: AddressInfo?) -> Unit,
        ): MysteryBoxSizeSelectorDialogFragment {
            // The callback and the cache map are kept in fields, not in the arguments bundle. The
            // other four values are bundled and read back in onViewCreated or lazily.
            return MysteryBoxSizeSelectorDialogFragment().apply {
                this.onSelected = onSelected
                this.selected = selected
                arguments = bundleOf(
                    "productInfo" to productInfo,
                    "hype" to hype,
                    "defaultAddress" to defaultAddress,
                    "action" to action
                )
            }
        }
    }
}
