/*
 * Shows the cart for one activity id as a dialog. The view model loads the cart, and observers
 * fill in the title count, the pay button, the valid and invalid product lists and an empty-state
 * tip. Deleting an item calls the view model directly. Editing sets productResource, which fetches
 * the product and then opens a size selector whose choice updates the item. Paying creates an
 * order and opens checkout, while an order error opens a child dialog whose destruction triggers a
 * cart reload; on dismissal onClose gets the last total quantity.
 */
package cn.lorvidex.confirmed.app.shop.ui.cart

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCartDetailBottomSheetDialogBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.SizeSelectorBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.entity.cart.EcpCartProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.AdiButton
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration

import com.taltarex.lib.utils.ktx.dp2px

@FragmentTag(name = CartDetailBottomSheetDialogFragment.TAG, screenViewName = "Cart detail page")
@SensorTag(category = "cart_detail_page", page = "cart_detail_page")
class CartDetailBottomSheetDialogFragment : BaseDialogFragment()  {
    private lateinit var mBinding: FragmentCartDetailBottomSheetDialogBinding
    /**
     * Set only by newInstance and kept as a plain field rather than in arguments, so an instance
     * built through the no-arg constructor has it null and onDismiss then calls nothing.
     */
    private var onClose: ((Int) -> Unit)? = null
    private val mVm: CartDetailViewModel by viewModels()

    /**
     * requireArguments throws if no Bundle was set; a Bundle without the key yields an empty
     * string.
     */
    private val activityId: String by lazy {
        requireArguments().getString("activityId", "")
    }

    /**
     * dismissAllowingStateLoss lets the close button and the empty-state button dismiss even after
     * the host has saved its state, where dismiss would throw.
     */
    private fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "CartDetailBottomSheetDialogFragment"
        private const val dividerColor = "color/separator/fill/primary"
        fun newInstance(
            activityId: String,
            onClose: ((Int) -> Unit)? = null
        ): CartDetailBottomSheetDialogFragment {
            return CartDetailBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("activityId", activityId)
                }
                this.onClose = onClose
            }
        }
    }

    /**
     * Lazy so the one instance registered in initView is the same one unregistered in onDestroy.
     */
    private val fragmentCallback by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                // Reload the cart once the order error dialog has gone away
                if(f is CartOrderCreateErrorDialog){
                    mVm.refreshCartInfo(activityId)
                }
            }
        }
    }

    private val onItemDelete: (EcpCartProductInfo) -> Unit = {
        mVm.removeItem(it, activityId)
        trackCartDetailInteraction("delete_cart_item")
    }

    /**
     * Only publishes the product; the productResource observer fetches its info, and that response
     * opens the size selector.
     */
    private val onItemChange: (EcpCartProductInfo) -> Unit = {
        mVm.productResource.value = it
        trackCartDetailInteraction("edit_cart_item")
    }

    private val productAdapter by lazy {
        CartProductItemAdapter(onItemDelete = onItemDelete, onItemChange = onItemChange)
    }

    private val invalidProductAdapter by lazy {
        CartProductItemAdapter(true, onItemDelete, onItemChange)
    }

    private fun initObserver() {
        // Observers attach only once the fragment first reaches RESUMED; LiveData then delivers
        // the latest value, including the cart load started in onViewCreated.
        lifecycleScope.launchWhenResumed {
            mVm.cartInfoLiveData.observe(viewLifecycleOwner) {
                // Each observer drops updates arriving after dismissal so it never touches a view
                // that is going away.
                if (isDismissed) return@observe
                mBinding.run {
                    headBar.setTitle(requireContext().getString(R.string.cart_selected_product_num, it.totalQuality.toString()))
                    // A cart whose items are all invalid still lists them, but the price is
                    // cleared and paying is disabled.
                    if (it.efficientItems.isEmpty()) {
                        payButton.setRightText("")
                        payButton.setButtonState(AdiButton.STATE_DISABLED)
                    } else {
                        payButton.setRightText(it.priceString)
                        payButton.setButtonState(AdiButton.STATE_NORMAL)
                    }

                    // toMutableList gives each adapter a new list instance on every update rather
                    // than the view model's own list.
                    productAdapter.submitList(it.efficientItems.toMutableList())
                    invalidProductAdapter.submitList(it.invalidItems.toMutableList())

                    // The empty-state tip shows only when both lists are empty.
                    tipsLayout.showTips = it.efficientItems.isEmpty() && it.invalidItems.isEmpty()
                }
            }

            mVm.productResource.observe(viewLifecycleOwner) {
                if (isDismissed) return@observe
                mVm.getProductInfo(it.articleId)
            }

            mVm.isLoading.observe(viewLifecycleOwner) {
                if (isDismissed) return@observe
                if (it) mBinding.loadingLayout.showLoading(false) else mBinding.loadingLayout.dismissLoading()
            }

            mVm.productResponse.observe(viewLifecycleOwner) {
                if (isDismissed) return@observe
                // The selector's chosen inventory supplies the quantity and id for updateItem; a
                // null choice changes nothing.
                val sizeSelectorBottomSheetDialogFragment = SizeSelectorBottomSheetDialogFragment.newInstance(
                    productInfo = it,
                    hype = null,
                    stocks = null,
                    action = SizeSelectorBottomSheetDialogFragment.ACTION_COLLECTION_EVENT,
                    onSelected = { inventory, _, _ ->
                        inventory?.let { inv -> mVm.updateItem(inv.quantity, inv.id, activityId) }
                    }
                )
                sizeSelectorBottomSheetDialogFragment.show(childFragmentManager,"EditSize")
            }

            // Shown through childFragmentManager so fragmentCallback sees it destroyed and reloads
            // the cart.
            mVm.orderCreateErrorLiveData.observe(viewLifecycleOwner){
                if (isDismissed) return@observe
                val dialog = CartOrderCreateErrorDialog.newInstance(it)
                dialog.show(childFragmentManager, "CartOrderCreateErrorDialog")
            }
        }
    }

    /**
     * A 1dp divider coloured from the design token; lazy because requireContext needs the fragment
     * attached.
     */
    private val dividerDrawable by lazy {
        GradientDrawable().apply {
            setColor(getDesignTokenColor(dividerColor))
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, requireContext().dp2px(1f).toInt())
        }
    }

    private fun initView() {
        mBinding.let {
            it.headBar.setOnCloseClick(::close)
            it.cartList.adapter = ConcatAdapter(productAdapter, invalidProductAdapter)
            // Positions are ConcatAdapter positions with valid items first, so with 3 valid
            // products position 2 is skipped while the invalid items from position 3 on keep their
            // dividers.
            it.cartList.addItemDecoration(NormalItemDecoration(dividerDrawable).apply {
                // No divider after the last valid product
                avoidPos = {
                    it == productAdapter.itemCount - 1
                }
            })
            it.payButton.setOnButtonClickCallback {
                trackCartDetailInteraction("click_pay_CTA")
                // The callback's value goes to checkout, unless the dialog was dismissed while the
                // order was being created.
                mVm.createOrder(activityId){
                    if (isDismissed) return@createOrder
                    navDelegate.toRegularCheckout(it)
                }
            }
            it.tipsLayout.setTips(
                R.drawable.icon_vec_product_64,
                requireContext().getString(R.string.cart_empty_hint),
                requireContext().getString(R.string.cart_empty_button_title),
            ) {
                // The empty-state button only closes the dialog.
                close()
            }
        }
        // false limits reports to fragments directly in childFragmentManager, which covers the
        // error dialog shown there.
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, false)

    }

    private fun trackCartDetailInteraction(type: String) {
        mTracker.trackCartDetailInteraction(
            sensorScreen = getSensorScreen(),
            type = type
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCartDetailBottomSheetDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before observers are attached; its result reaches the screen once they
        // register on resume.
        mVm.getCartInfo(activityId)
        mVm.setContextNavigator(this)
        initView()
        initObserver()
        mTracker.trackCartDetailPageView(getSensorScreen())
    }

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainActivity.dismissLoading()
        // Reports the last loaded total quantity, or 0 if the cart never loaded.
        onClose?.invoke(mVm.cartInfoLiveData.value?.totalQuality ?: 0)
    }
}
