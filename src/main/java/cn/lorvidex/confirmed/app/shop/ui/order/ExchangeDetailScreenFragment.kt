/*
 * Shows one exchange order's details and turns the view model's navigator callbacks into screens,
 * dialogs, bottom sheets and analytics events. In onViewCreated the fragment binds
 * ExchangeDetailScreenViewModel to the layout, registers itself as its navigator, and passes it
 * the order id from the arguments. The view model then calls back into methods such as
 * showQuantitySelector, toFillLogistics, editLogistics or toSfPickup. Results come back through
 * two routes: a child fragment result from the quantity sheet, and a navDelegate result keyed
 * "refreshDetail" that reloads the detail. The logistics sheet's view model is scoped to the
 * parent fragment, so this fragment resets it before opening a sheet and clears its companies when
 * destroyed.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentExchangeDetailBinding
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.QuantitySelectorBottomDialogFragment
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(category = "Exchange Detail", page = "Exchange Detail")
@FragmentTag(name = "ExchangeDetailScreenFragment", screenViewName = "Exchange - details")
@NBSInstrumented
class ExchangeDetailScreenFragment : BaseScreenFragment(), ExchangeDetailScreenViewModel.Navigator {

    /**
     * Set in onCreateView and read everywhere with safe calls, so view work is skipped while it is
     * null.
     */
    private var mBinding: FragmentExchangeDetailBinding? = null

    /**
     * Scoped to this fragment, so it lives as long as this fragment and no longer.
     */
    private val mVm: ExchangeDetailScreenViewModel by viewModels()
    /**
     * Resolved lazily from the parent fragment's store, so the instance outlives this fragment;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val mLogisticsViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(LogisticsBottomSheetDialogViewModel::class.java)
    }

    /**
     * Lazy, so a missing arguments bundle throws only on first access to orderId or the popup
     * flag.
     */
    private val mArgs by lazy { requireArguments() }
    /**
     * May be null; onViewCreated turns null into an empty string, and toFillLogistics does nothing
     * when it is null.
     */
    private val orderId by lazy { mArgs.getString("orderId") }
    /**
     * Defaults to false; read only by submitSuccessPopup.
     */
    private val showExchangeSubmitSuccessPopup by lazy { mArgs.getBoolean("showSuccessPopup", false) }

    /**
     * Created enabled, so every back press is routed to goBack for as long as the callback stays
     * registered.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and drops it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this,mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding = FragmentExchangeDetailBinding.inflateView(inflater, container, false).also {
            mBinding = it
        }
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent-scoped logistics view model outlives this fragment, so its companies are
        // reset here.
        mLogisticsViewModel.resetCompanies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner lets the layout's LiveData bindings stop updating once the view
        // is destroyed.
        mBinding?.let {
            it.viewModel = mVm
            it.lifecycleOwner = viewLifecycleOwner
        }
        // The navigator is set before the order id is assigned, so the view model can call back as
        // soon as it has an id.
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        mVm.exchangeOrderId = orderId.orEmpty()
        mBinding?.headBar?.setOnCloseClick { goBack() }
        // The tap is tracked before the confirm popup opens, whatever the user then chooses.
        mBinding?.linkTextView?.onClick {
            trackOrderButtonClick("Cancel Pick Up")
            showSfPickupCancelConfirmPopup()
        }
        // The quantity sheet's choice, also from a sheet that the system re-created over this screen.
        childFragmentManager.setFragmentResultListener(QuantitySelectorBottomDialogFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            goReturnApply(
                platformOrderCode = mVm.platformOrderCode,
                exchangeOrderCode = mVm.exchangeOrderId,
                productUI = result.getSerializable("product") as OrderProductUI,
                quantity = result.getInt("quantity"))
        }
    }

    /**
     * The button roles are inverted: the negative button confirms and cancels the pickup, while
     * the positive button keeps it and only records "Double Confirm SF Pickup".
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

    /**
     * Both isLoading and orderDetailResult show and hide the same activity-wide loading indicator,
     * so whichever fires last sets it.
     */
    override fun setVmObserversOnViewCreated() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        mVm.orderDetailResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    // The content layout stays hidden until a Success or FailException state
                    // arrives.
                    mainActivity.showLoading()
                    mVm.layoutVisible.value = false
                }

                is Success -> {
                    mainActivity.dismissLoading()
                    mBinding?.tipsLayout?.showContent()
                    mVm.layoutVisible.value = true
                }

                is FailException -> {
                    mainActivity.dismissLoading()
                    mVm.layoutVisible.value = false
                    // The first action retries getOrderDetail; the second leaves for the product
                    // list with the "onsale" key.
                    mBinding?.tipsLayout?.handleGeneralException(it.error, {
                        mVm.getOrderDetail()
                    }, {
                        mainActivity.toPlp("onsale")
                    })
                }
                else -> {}
            }
        }
        // A CES view event is sent each time the flag emits true, with the state text taken from
        // the current order state.
        mVm.cesSurveyAvailable.observe(viewLifecycleOwner) { available ->
            if (available) {
                mTracker.trackCesView(
                    getSensorScreen(),
                    "Exchange",
                    orderId.orEmpty(),
                    getString(ExchangeOrderState.getStateText(mVm.state.value)),
                    "exchange order",
                    1,
                    null
                )
            }
        }
        // Registered here on each new view, and again in onHiddenChanged when the screen is shown.
        receiveRefresh()
    }

    // The screen stays under the next one (KeepStateNavigator) and is shown again on its return
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible re-registers; hiding does nothing extra.
        if (!hidden) receiveRefresh()
    }

    private fun receiveRefresh() {
        // Only true triggers a reload; false is ignored.
        navDelegate.receiveResult<Boolean>("refreshDetail", viewLifecycleOwner) {
            if (it) refresh()
        }
    }

    /**
     * Uses the same request as the error retry, so a refresh passes through the Loading, Success
     * and FailException handling again.
     */
    override fun refresh() {
        mVm.getOrderDetail()
    }

    private fun goBack() {
        navDelegate.popBackStack()
    }


    /**
     * Shows the popup only when the screen was opened with showSuccessPopup set to true; otherwise
     * the call does nothing.
     */
    override fun submitSuccessPopup() {
        if (showExchangeSubmitSuccessPopup) {
            pd {
                title(getString(R.string.order_return_cancel_success))
                content(getString(R.string.order_exchange_submit_logistics_info_before))
                positiveText(getString(R.string.language_yes))
            }
        }
    }

    override fun showFailedPopup(titleRes: Int, contentRes: Int) {
        pd {
            title(getString(titleRes))
            content(getString(contentRes))
            positiveText(getString(R.string.language_yes))
        }
    }

    /**
     * Shown on childFragmentManager, so its result reaches the listener registered on that same
     * manager in onViewCreated.
     */
    override fun showQuantitySelector(productUI: OrderProductUI, availableQuantity: Int) {
        QuantitySelectorBottomDialogFragment.newInstance(
            isExchange = false,
            availableQuantity = availableQuantity,
            product = productUI
        ).show(childFragmentManager)
    }

    /**
     * Resets the shared logistics view model before each sheet is shown; a null order id opens
     * nothing.
     */
    override fun toFillLogistics() {
        orderId?.let {
            mLogisticsViewModel.reset()
            LogisticsBottomSheetDialogFragment.newInstance(it).show(childFragmentManager, "Logistics")
        }
    }

    /**
     * Forwards the codes, product and chosen quantity unchanged to the return-apply screen.
     */
    override fun goReturnApply(platformOrderCode: String, exchangeOrderCode: String?, productUI: OrderProductUI, quantity: Int) {
        navDelegate.toReturnApply(platformOrderCode, exchangeOrderCode, productUI, quantity)
    }

    override fun toRefundOrderDetail(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder) {
    }

    override fun goToLogisticsDetail(logistic: Logistic) {
        navDelegate.toLogisticsDetail(logistic)
    }

    /**
     * A non-cancelable alert; only the positive button continues to the logistics sheet, and both
     * buttons report their click to Sensors.
     */
    override fun editLogistics() {
        nativeAlert {
            setTitle(getString(R.string.exchange_modify_logistics_number_limit))
            setMessage(getString(R.string.unable_modify_after_submit))
            setNegativeButton(getString(R.string.address_cancel)) { di: DialogInterface, i: Int ->
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            setPositiveButton(getString(R.string.language_yes)) { di: DialogInterface, i: Int ->
                toFillLogistics()
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            setCancelable(false)
            show()
        }
    }

    override fun trackDetail() {
        // Nothing is tracked until the detail result holds loaded data; the product id list is
        // null when the order has no products.
        mVm.orderDetailResult.value?.invoke()?.let { orderDetail ->
            val productIds = orderDetail.getProducts()?.map { return@map it.articleId.orEmpty() }
            mTracker.trackOrderDetailView(
                getSensorScreen(),
                productIds,
                getString(ExchangeOrderState.getStateText(mVm.state.value)),
                orderDetail.platformOrderCode.orEmpty(),
                orderDetail.getCanSfPickup()
            )
        }
    }

    /**
     * The quantity comes from the first product's exchangeQuantity, or 0 when there is none;
     * isSuccess is passed through as given, including null.
     */
    override fun trackOrderButtonClick(buttonName: String, isSuccess: Boolean?) {
        mVm.orderDetailResult.value?.invoke()?.let { orderDetail ->
            val productIds = orderDetail.getProducts()?.map { return@map it.articleId.orEmpty() }
            mTracker.trackOrderButtonClick(
                sensorScreen = getSensorScreen(),
                orderType = getString(R.string.order_exchange),
                orderStatus = getString(ExchangeOrderState.getStateText(mVm.state.value)),
                itemQuantity = orderDetail.getFirstProduct()?.exchangeQuantity.orZero(),
                orderId = orderDetail.platformOrderCode.orEmpty(),
                buttonName = buttonName,
                isSuccess = isSuccess,
                articleIds = productIds,
                pageTitle = "Exchange application page"
            )

        }
    }

    /**
     * Uses the arguments' order id, not the loaded detail's platform code, so it can be sent
     * before the detail loads.
     */
    override fun trackCesClick(score: Int) {
        mTracker.trackCesClick(
            getSensorScreen(),
            orderId.orEmpty(),
            getString(ExchangeOrderState.getStateText(mVm.state.value)),
            "exchange order",
            1,
            score,
            "",
            ""
        )
    }

    /**
     * Only the proceed button cancels the exchange order; dismissal by tapping outside is
     * disabled.
     */
    override fun showCancelExchangeOrderDialog() {
        nativeAlert {
            setTitle(getString(R.string.double_confirm_cancel_exchange_title))
            setNegativeButton(getString(R.string.double_confirm_cancel_exchange_cta_cancel)) { di: DialogInterface, i: Int ->
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            setPositiveButton(getString(R.string.double_confirm_cancel_exchange_cta_proceed)) { di: DialogInterface, i: Int ->
                mVm.exchangeOrderCancel()
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            setCancelable(false)
            show()
        }
    }

    override fun toSfPickup(sfPickupInfo: SfPickupInfo) {
        // Navigates only when the exchange order and its platform exchange code are both present;
        // the non-null assertion relies on exchangeOrder not changing between the check and the
        // call.
        mVm.exchangeOrder?.platformExchangeCode?.let {
            navDelegate.toCreateSFPickup(it, sfPickupInfo, mVm.exchangeOrder!!)
        }
    }

    override fun toSfCombinePickup(platformOrderCode: String, sfPickupInfo: SfPickupInfo, pickups: List<SfCombinableItem>) {
        // No refund order id is passed, and the exchange id comes from the platformOrderCode
        // argument.
        SfPickupCombineFragment.newInstance(
            refundOrderId = null,
            exchangeOrderId = platformOrderCode,
            sfPickupInfo = sfPickupInfo,
            combinableItems = pickups
        ).show(childFragmentManager, "SfPickupCombineFragment")
    }

    /**
     * The NBS calls bracket super.onStart so the agent measures only the framework's start work.
     */
    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        // As in onStart, the NBS calls bracket the resume step.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

}
