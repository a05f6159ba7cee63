/*
 * Shows the detail of one return order and lets the user fill in logistics, book or cancel a
 * courier pickup, and rate the process. The screen implements
 * ReturnDetailScreenViewModel.Navigator, so the view model calls back into it to open dialogs,
 * navigate and send analytics. onViewCreated passes the order id to the view model, and the
 * observers turn each orderDetailResult state into the loading overlay, the content or an error
 * panel. A LogisticsBottomSheetDialogViewModel scoped to the parent fragment is shared with the
 * logistics bottom sheet: it is reset before the sheet opens and its companies are cleared when
 * this fragment is destroyed.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentReturnDetailBinding
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(category = "Return Order Detail", page = "Return Order Detail")
@FragmentTag(name = "ReturnDetailScreenFragment", screenViewName = "Return - details")
class ReturnDetailScreenFragment : BaseScreenFragment(), ReturnDetailScreenViewModel.Navigator {

    private lateinit var mBinding: FragmentReturnDetailBinding
    private val mVm: ReturnDetailScreenViewModel by viewModels()

    /**
     * Scoped to the parent fragment rather than to this one, so its state outlives this screen and
     * is visible to the bottom sheet. requireParentFragment throws if the fragment has no parent.
     */
    private val mLogisticsViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(LogisticsBottomSheetDialogViewModel::class.java)
    }

    private val mArgs by lazy { requireArguments() }
    /**
     * Null when the argument is missing. The view model and tracking get "" in that case, while
     * toFillLogistics does nothing.
     */
    private val orderId: String? by lazy { mArgs.getString("orderId") }

    /**
     * Enabled from creation, so back always pops this screen, the same as the head bar's close
     * button.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    private fun goBack() {
        navDelegate.popBackStack()
    }

    /**
     * The buttons are swapped relative to their usual meaning. The positive "abort cancel" button
     * keeps the pickup and only records a tracking event, and the negative button confirms by
     * calling cancelPickupOrder.
     */
    private fun showSfPickupCancelConfirmPopup() {
        pd {
            title(getString(R.string.sf_pickup_cancel_popup_title))
            content(getString(R.string.sf_pickup_cancel_popup_message))
            positiveText(getString(R.string.abort_cancel))
            negativeText(getString(R.string.sf_pickup_cancel_popup_action_confirm))
            onNegative {
                mVm.cancelPickupOrder()
            }
            onPositive {
                trackOrderButtonClick("Double Confirm SF Pickup")
            }
        }
    }

    override fun editLogistics() {
        // setCancelable(false) forces an explicit choice. Only the yes button opens the logistics
        // sheet, and cancel just dismisses.
        nativeAlert {
            setTitle(getString(R.string.exchange_modify_logistics_number_limit))
            setMessage(getString(R.string.unable_modify_after_submit))
            setNegativeButton(getString(R.string.address_cancel)) { _, _ -> }
            setPositiveButton(getString(R.string.language_yes)) { _, _ ->
                toFillLogistics()
            }
            setCancelable(false)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed and ignores it while it is not started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, mOnBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local binding shadows the field and is stored into it so the later lifecycle methods
        // can reach the views.
        val mBinding = FragmentReturnDetailBinding.inflateAttach(inflater, container, false)
        this.mBinding = mBinding
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The shared view model survives this fragment, so its company list is cleared here to
        // stop it leaking into the next screen.
        mLogisticsViewModel.resetCompanies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.viewModel = mVm
        // Lets the layout's data-bound LiveData expressions follow the view lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Registers this fragment as the receiver of the view model's navigation callbacks.
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)

        // An absent argument becomes "", not null.
        mVm.returnOrderId = orderId.orEmpty()

        mBinding.headBar.setOnCloseClick { goBack() }

        // The tap is tracked before the confirmation popup appears, so it is counted even if the
        // user backs out.
        mBinding.linkTextView.onClick {
            trackOrderButtonClick("Cancel Pick Up")
            showSfPickupCancelConfirmPopup()
        }
    }

    override fun refresh() {
        mVm.getOrderDetail()
    }

    override fun setVmObserversOnViewCreated() {
        // Drives the same overlay as the Loading and Success branches below, so whichever observer
        // fires last decides whether it shows.
        mVm.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) mainActivity.showLoading() else mainActivity.dismissLoading()
        }

        // Loading hides the layout behind the overlay, and Success reveals it. FailException hides
        // it and lets tipsLayout offer a retry (reload) or a jump to the "onsale" product list.
        // Any other result is ignored.
        mVm.orderDetailResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Loading -> {
                    mainActivity.showLoading()
                    mVm.layoutVisible.value = false
                }
                is Success -> {
                    mainActivity.dismissLoading()
                    mBinding.tipsLayout.showContent()
                    mVm.layoutVisible.value = true
                }
                is FailException -> {
                    mainActivity.dismissLoading()
                    mVm.layoutVisible.value = false
                    mBinding.tipsLayout.handleGeneralException(result.error, {
                        mVm.getOrderDetail()
                    }, {
                        mainActivity.toPlp("onsale")
                    })
                }
                else -> {}
            }
        }

        mVm.cesSurveyAvailable.observe(viewLifecycleOwner) { cesAvailable ->
            if (cesAvailable) {
                // Sent only when the survey becomes available. The state label comes from whatever
                // mVm.state holds at that moment.
                mTracker.trackCesView(
                    getSensorScreen(),
                    "Return",
                    orderId.orEmpty(),
                    getString(ReturnOrderState.getStateText(mVm.state.value)),
                    "return order",
                    1,
                    null
                )
            }
        }

        receiveRefresh()
    }

    // The screen stays under the next one (KeepStateNavigator) and is shown again on its return
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Registers the result listener again each time the screen becomes visible after being
        // hidden.
        if (!hidden) receiveRefresh()
    }

    // Reload the detail when another screen reports a change
    private fun receiveRefresh() {
        // Only a true result under "refreshDetail" reloads, and false is ignored.
        navDelegate.receiveResult<Boolean>("refreshDetail", viewLifecycleOwner) { refreshDetail ->
            if (refreshDetail) {
                refresh()
            }
        }
    }

    override fun toFillLogistics() {
        orderId?.let {
            // Clears leftover input in the shared view model so the new sheet starts empty.
            mLogisticsViewModel.reset()
            LogisticsBottomSheetDialogFragment.newInstance(it)
                .show(childFragmentManager, "Logistics")
        }
    }

    override fun toSfCombinePickup(
        platformOrderCode: String,
        sfPickupInfo: SfPickupInfo,
        pickups: List<SfCombinableItem>
    ) {
        // Opened as a child dialog, with no value for the second parameter.
        SfPickupCombineFragment.newInstance(platformOrderCode, null, sfPickupInfo, pickups)
            .show(childFragmentManager, "SfPickupCombineFragment")
    }

    override fun toSfPickup(sfPickupInfo: SfPickupInfo) {
        // Navigates only when both the order and its refund code exist. The !! relies on order not
        // changing between the check and this call.
        mVm.order?.platformRefundCode?.let {
            navDelegate.toCreateSFPickup(it, sfPickupInfo, mVm.order!!)
        }
    }

    override fun toRefundOrderDetail(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder) {
    }

    /**
     * A plain notice with a single confirm button and no action attached.
     */
    override fun showFailedPopup(titleRes: Int, contentRes: Int) {
        pd {
            title(getString(titleRes))
            content(getString(contentRes))
            positiveText(getString(R.string.language_yes))
        }
    }

    override fun trackCesClick(score: Int) {
        // The CES click event uses a fixed order type and count, and empty strings for the last
        // two fields.
        mTracker.trackCesClick(
            getSensorScreen(),
            orderId.orEmpty(),
            getString(ReturnOrderState.getStateText(mVm.state.value)),
            "return order",
            1,
            score,
            "",
            ""
        )
    }

    override fun trackOrderButtonClick(
        buttonName: String,
        isSuccess: Boolean?
    ) {
        // Nothing is tracked until a detail result with a model exists. invoke() yields that
        // model, or null otherwise.
        val model = mVm.orderDetailResult.value?.invoke() ?: return
        // The quantity comes from the first product only, and is 0 if there is none.
        mTracker.trackOrderButtonClick(
            getSensorScreen(),
            getString(R.string.order_return),
            getString(ReturnOrderState.getStateText(mVm.state.value)),
            model.getFirstProduct()?.refundQuantity.orZero(),
            model.platformOrderCode.orEmpty(),
            buttonName,
            isSuccess,
            model.getProducts()?.map { it.articleId.orEmpty() },
            "Return application page",
            model.isMysteryBox()
        )
    }

    override fun trackDetail() {
        // Same early return as above, so the detail view is reported only once the data has
        // loaded.
        val model = mVm.orderDetailResult.value?.invoke() ?: return
        mTracker.trackOrderDetailView(
            getSensorScreen(),
            model.refundOrderEntryList?.map { it.articleId.orEmpty() },
            getString(ReturnOrderState.getStateText(mVm.state.value)),
            model.platformOrderCode.orEmpty(),
            model.getCanSfPickup(),
            isMysteryBox = model.isMysteryBox()
        )
    }
}
