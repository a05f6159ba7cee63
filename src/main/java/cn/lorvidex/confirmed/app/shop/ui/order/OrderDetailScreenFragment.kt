/*
 * Shows one order and acts on it. The order view model loads the order named by the "order_id"
 * argument and publishes LiveData, which the observers here turn into loading, error, price,
 * payment-method and survey UI. The fragment is also the navigator that both view models call back
 * into for cancel dialogs, return and exchange flows, payment and navigation. A paying flag on the
 * payment view model is set when the payment SDK starts, cleared by the SDK callbacks and the
 * status poll, and checked in onResume so that coming back from payment can start a status poll.
 * Every back action goes through goBack, which picks where to return by scanning the navigation
 * back stack for destination labels.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.feedback.ces.CesScreenFragment
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentOrderDetailScreenBinding
import cn.lorvidex.confirmed.app.shop.error.CheckoutError
import cn.lorvidex.confirmed.app.shop.ui.checkout.PaymentViewModel
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.CustomerServiceBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.QuantitySelectorBottomDialogFragment
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.livechat.CSOrderEntity
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.resource.entity.order.OrderUI
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesRating
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.payment.PaymentData
import com.taltarex.lib.payment.PaymentError
import com.taltarex.lib.payment.PaymentManager
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@FragmentTag(
    name = "OrderDetailScreenFragment",
    screenViewName = "Order - details"
)
@SensorTag(page = "Order Detail", category = "Order Detail")
@NBSInstrumented
class OrderDetailScreenFragment : BaseScreenFragment(),
    OrderDetailScreenViewModel.Navigator, PaymentViewModel.Navigator {
    /**
     * Assigned in onCreateView, so anything that reads it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentOrderDetailScreenBinding
    /**
     * Both view models are scoped to this fragment, so they survive view re-creation but not the
     * fragment itself.
     */
    private val mVm by viewModels<OrderDetailScreenViewModel>()
    private val paymentVM by viewModels<PaymentViewModel>()
    /**
     * Read on first use. requireArguments throws if the fragment was created without a bundle, and
     * both the first load and the error-retry read "order_id" from it.
     */
    private val mArgs by lazy { requireArguments() }
    /**
     * Built in onViewCreated. startupPayment reaches it through a safe call.
     */
    private var paymentManager: PaymentManager? = null
    /**
     * Created lazily with the view model. Its first use is either initView or the orderInfo
     * observer, both of which run after the view exists.
     */
    private val productAdapter by lazy { OrderDetailProductAdapter(mVm) }

    companion object {
        private const val ORDER_DEEPLINK_PREFIX = "confirmed://order?id="
    }

    /**
     * Recorded by the insets listener in initToolBar. The countdown observer uses it to restore
     * the header's top padding when the countdown hides. It stays 0 until the first insets are
     * applied.
     */
    private var statusBarHeight = 0

    /**
     * Enabled from creation, so every system back press runs goBack instead of the default pop.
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
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            mOnBackPressedCallback
        )
        initScreenshot(mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These two instrumentation calls bracket the inflation, so the binding must be created
        // between them.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val binding = FragmentOrderDetailScreenBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root.also {
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding reads view-model fields directly. Its lifecycle owner is the view's
        // lifecycle, so bound LiveData stops updating when the view is destroyed.
        mBinding.setViewModel(mVm)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.snackBar.updatePage(currentDestinationLabel)
        // Navigators are registered before the load starts, so callbacks from getOrderDetail
        // already reach this fragment.
        mVm.setNavigator(this)
        paymentVM.setNavigator(this)
        mVm.setContextNavigator(this)
        // The completion block reads orderInfo after the load. If the order is still null, no view
        // event is tracked.
        mVm.getOrderDetail(mArgs.getString("order_id")) {
            mVm.orderInfo.value?.also {
                mTracker.trackOrderDetailView(
                    getSensorScreen(),
                    it.productsInfo.map { items -> items.articleNumber },
                    getString(OrderState.getStateText(it.state)),
                    it.orderId,
                    paymentMethod = SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
                    isMysteryBox = it.isMysteryBox
                )
            }
        }
        // A new manager is created each time the view is created, bound to the current activity
        // and to this fragment.
        paymentManager = PaymentManager(requireActivity(), this)
        // True only when the entry directly below this one is the order list. goBack instead
        // searches the whole back stack for the same label.
        mVm.isFromOrderList.value =
            findNavController().previousBackStackEntry?.destination?.label == "MyOrderScreenFragment"
        // Without LinkMovementMethod, the clickable span built below would not receive taps.
        mBinding.statusText.movementMethod = LinkMovementMethod.getInstance()
        // The customer-service text becomes a link span, and tapping it opens the live-chat sheet
        // through openLiveChat.
        mBinding.statusText.text = requireActivity().getStyledString(
            getString(R.string.pdp_customer_service_1),
            getDesignTokenColor("color/bodytext/fill/subtitle"),
            listOf(
                SpannableLink(
                    getString(R.string.order_customer_service_value),
                    getString(R.string.operation_phone_number)
                )
            ),
            true
        ) { openLiveChat() }
        // The quantity sheet's choice, also from a sheet that the system re-created over this
        // screen: an exchange goes on to its reason, a return to its form.
        childFragmentManager.setFragmentResultListener(QuantitySelectorBottomDialogFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            val product = result.getSerializable("product") as OrderProductUI
            val selectQuality = result.getInt("quantity")
            // If the order has not loaded, the chosen quantity is dropped and no navigation
            // happens.
            mVm.orderInfo.value?.let {
                if (result.getBoolean("is_exchange")) navDelegate.toReturnReason("EXCHANGE", it.orderId, product, selectQuality)
                else navDelegate.toReturnApply(it.orderId, null, product, selectQuality)
            }
        }

        initView()
        initObserver()
    }

    /**
     * Builds the chat card from whatever order data is loaded. Each missing string field falls
     * back to "" and exchangeable falls back to false, so the sheet can open even before the first
     * load finishes. removePrefix leaves the price text unchanged when it does not start with that
     * prefix.
     */
    private fun openLiveChat() {
        CustomerServiceBottomSheetDialogFragment.newInstance(
            CSOrderEntity(
                id = mVm.orderInfo.value?.orderId ?: "",
                cardGuide = requireContext().getString(R.string.order) + " " + (mVm.orderInfo.value?.orderId
                    ?: ""),
                cardDesc = mVm.orderInfo.value?.orderCreatedTime?.let { DateUtil.getDate5(it) } ?: "",
                cardLink = "$ORDER_DEEPLINK_PREFIX${mVm.orderInfo.value?.orderId ?: ""}",
                customCardName = mVm.orderInfo.value?.productsInfo?.firstOrNull()?.productTitle ?: "",
                customCardThumbnail = mVm.orderInfo.value?.productsInfo?.firstOrNull()?.imageThumbnail
                    ?: "",
                customCardAmountName = requireContext().getString(
                    R.string.cgs_total_product_count,
                    mVm.orderInfo.value?.totalQuantity.orZero().toString()
                ),
                customCardAmount = (mVm.orderPrice.value ?: "").removePrefix("\u00a5 "),
                orderStatus = mVm.stateText.value ?: "",
                isExchange = mVm.orderInfo.value?.exchangeable ?: false
            ), getSensorScreen()
        ).show(childFragmentManager, "CustomerService")
    }

    /**
     * The place-order event is tracked before payment starts. An absent invoiceInfo counts as no
     * invoice, because only invoiceFlag == 1 yields true.
     */
    override fun gotoPay(orderId: String, paymentMethodName: String) {
        mTracker.trackCheckoutPlaceOrder(
            getSensorScreen(),
            orderId,
            mVm.orderInfo.value?.productsInfo?.map { it.articleNumber },
            mVm.orderInfo.value?.rawData?.paidAmount.orZero(),
            SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
            mVm.orderInfo.value?.isMysteryBox ?: false,
            mVm.invoiceInfo?.invoiceFlag == 1
        )
        paymentVM.pay(orderId, paymentMethodName)
    }

    /**
     * Only runs when the order is loaded. It is called from onPaySuccess before onPaid reloads the
     * order, so the events carry the data shown before payment.
     */
    private fun trackPaySuccess() {
        mVm.orderInfo.value?.let {
            mTracker.trackCheckoutCompleteOrder(
                getSensorScreen(),
                it.productsInfo.map { items -> items.productId },
                null,
                it.orderId,
                it.address.provinceName,
                it.address.cityName,
                it.address.areaName,
                it.rawData.paidAmount.orZero(),
                it.rawData.actualFreightAmount.orZero(),
                it.totalQuantity,
                SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
                it.isMysteryBox
            )
            // Only the first product gets an article-level event. An order without a first product
            // skips it.
            it.rawData.firstProduct?.let { firstProduct ->
                mTracker.trackCheckoutCompleteOrderArticle(
                    getSensorScreen(),
                    it.orderId,
                    null,
                    firstProduct.sizeDescription,
                    firstProduct.quantity,
                    firstProduct.actualPaidAmount,
                    firstProduct
                )
            }
        }
    }

    /**
     * Each Result state sets a state of the screen. Loading hides the layout while the global
     * loader spins. Success shows the layout. FailException hides the layout and turns the tips
     * layout into a full error view.
     */
    override fun setVmObserversOnViewCreated() {
        mVm.orderDetailResult.observe(viewLifecycleOwner) { result: Result<OrderUI> ->
            when (result) {
                is Loading -> {
                    mainActivity.showLoading()
                    mVm.layoutVisible.value = false
                    mBinding.tipsLayout.showContent()
                }
                is Success -> {
                    mainActivity.dismissLoading()
                    mBinding.tipsLayout.showContent()
                    mVm.layoutVisible.value = true
                }
                is FailException -> {
                    mainActivity.dismissLoading()
                    mVm.layoutVisible.value = false
                    // The tips layout is resized to fill its parent and centered, so the error
                    // view takes the whole screen instead of its normal slot.
                    mBinding.tipsLayout.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // Retry re-reads the same "order_id" argument, so it re-runs the original
                    // load. The second action leaves the screen through goBack.
                    mBinding.tipsLayout.handleGeneralException(
                        result.error,
                        { mVm.getOrderDetail(mArgs.getString("order_id")) },
                        { goBack() }
                    )
                }
                else -> {}
            }
        }

        mVm.cancelLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) mainActivity.showLoading() else mainActivity.dismissLoading()
        }
        // While the countdown shows, the header loses its top padding and its title, and the
        // payment bar and its shadow appear. When it hides, the padding goes back to the recorded
        // statusBarHeight and the order-detail title returns.
        mVm.isShowCountdown.observe(viewLifecycleOwner) { visible ->
            mBinding.headBar.updatePadding(top = if (visible) 0 else statusBarHeight)
            mBinding.headBar.setTitle(if (visible) "" else requireContext().getString(R.string.order_order_detail))
            mBinding.payment.root.isVisible = visible
            mBinding.shadowView.isVisible = visible
        }
        mVm.stateColor.observe(viewLifecycleOwner) { stateColor ->
            mBinding.footerText.applyDesignToken(stateColor)
        }

        mVm.orderPrice.observe(viewLifecycleOwner) {
            mBinding.actionButton.setRightText(it)
        }

        // The note is read from checkoutPageNote at this moment, so a change to the note alone
        // does not refresh the list. The !! requires that orderInfo is never set to null while the
        // view exists.
        mVm.orderInfo.observe(viewLifecycleOwner) {
            productAdapter.submitList(it!!.state, it.productsInfo, mVm.checkoutPageNote.value)
        }

        // Also re-entered with false when a submitted survey sets cesSurveyAvailable after the bar
        // collapses.
        mVm.cesSurveyAvailable.observe(viewLifecycleOwner) {
            cesSurveyDisplay(it)
        }

        mVm.paymentMethod.observe(viewLifecycleOwner) {
            // Any method other than the three listed keys, including null, falls back to the first
            // entry. For example, "wechat" picks the second triple and null shows the same as
            // "alipay".
            val (typeRes, textRes, iconRes) = when (it) {
                "alipay" -> Triple(
                    3,
                    R.string.checkout_alipay,
                    R.drawable.ic_vec_alipay
                )
                "wechat" -> Triple(
                    4,
                    R.string.checkout_wechatpay,
                    R.drawable.ic_vec_wechat_pay
                )
                "huabeifenqi" -> Triple(
                    5,
                    R.string.huabei_installment_title,
                    R.drawable.ic_vec_huabei
                )
                else -> Triple(
                    3,
                    R.string.checkout_alipay,
                    R.drawable.ic_vec_alipay
                )
            }
            mBinding.orderInfo.paymentContent.contentType = typeRes
            mBinding.payment.paymentIcon.setImageResource(iconRes)
            mBinding.payment.paymentName.text = getString(textRes)
            // The installment line is shown only for "huabeifenqi"; the text itself is set by the
            // observer below.
            mBinding.payment.installmentText.isVisible = it == "huabeifenqi"
        }

        // Fills the installment line with the period count and the principal-plus-fee amount from
        // the latest installment info.
        mVm.huabeiInstallmentInfo.observe(viewLifecycleOwner) {
            mBinding.payment.installmentText.text = getString(
                R.string.huabei_installment_period_num_and_amount,
                it?.fenQiNum.toString(),
                it?.principalAndFee.toString()
            )
        }
    }

    /**
     * With true, the view is tracked, the score bar and spacer are shown, and a rating listener is
     * installed. Each rating tracks a click and opens the survey dialog with that score. With
     * false, both views are hidden.
     */
    private fun cesSurveyDisplay(display: Boolean) {
        if (display) {
            // Captured once per display. Later ratings use this id even if orderInfo changes
            // afterwards.
            val orderId = mVm.orderInfo.value?.orderId.orEmpty()
            mTracker.trackCesView(
                getSensorScreen(),
                "Order",
                orderId,
                mVm.stateText.value.orEmpty(),
                "purchase order",
                1,
                null
            )
            mBinding.scoreBar.show()
            mBinding.spacerView.show()
            mBinding.scoreBar.let { scoreBar ->
                scoreBar.setCesType(AdiCesScoreBar.CesType.ORDER_NORMAL)
                scoreBar.setOnRatingSelected { _, rating: CesRating ->
                    mTracker.trackCesClick(
                        getSensorScreen(),
                        orderId,
                        mVm.stateText.value.orEmpty(),
                        "purchase order",
                        1,
                        rating.score,
                        "",
                        ""
                    )
                    showDialogFragment(
                        CesScreenFragment.newInstance(
                            orderId,
                            rating.score,
                            AdiCesScoreBar.CesType.ORDER_NORMAL,
                            mVm.stateText.value.orEmpty(),
                            onCesDismiss = { submitted ->
                                // Only a submitted survey collapses the bar, after a one-second
                                // delay. Setting cesSurveyAvailable to false re-enters
                                // cesSurveyDisplay(false) through the observer, which hides
                                // the bar again.
                                if (submitted) {
                                    scoreBar.postDelayed({
                                        scoreBar.dismissCesBar(true) {
                                            scoreBar.isGone = true
                                            mBinding.spacerView.invisible()
                                            mVm.cesSurveyAvailable.value = false
                                        }
                                    }, 1000)
                                }
                            })
                    )
                }
            }
        } else {
            mBinding.scoreBar.gone()
            mBinding.spacerView.invisible()
        }
    }

    /**
     * Both view models' error streams share one observer. The three status-query errors restart
     * the payment status poll. An unknown method or a missing or outdated payment app shows a
     * toast. Every other error value is ignored here.
     */
    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) mainActivity.showLoading() else mainActivity.dismissLoading()
        }
        arrayOf(
            mVm.error,
            paymentVM.error
        ).forEach { error ->
            error.observe(viewLifecycleOwner) { e ->
                when {
                    e == CheckoutError.QUERY_STATUS_NETWORK_DISCONNECT
                            || e == CheckoutError.QUERY_STATUS_NETWORK
                            || e == CheckoutError.QUERY_STATUS_FAILED -> {
                        // The block polls for the loaded order's id, or for an empty id when no
                        // order is loaded.
                        pd {
                            processPaymentCallback(mVm.orderInfo.value?.orderId.orEmpty())
                        }
                    }
                    e == CheckoutError.UNKNOWN_PAYMENT_METHOD -> {
                        requireContext().toast(R.string.payment_method_unknown)
                    }
                    e == CheckoutError.WECHAT_INSTALL_OR_UPDATE -> {
                        requireContext().toast(R.string.error_install_wechat_pay)
                    }
                }
            }
        }
    }

    /**
     * Must run after the binding exists, because it sets the close button, the insets listener,
     * the adapter and the pay button on the bound views.
     */
    private fun initView() {
        mBinding.headBar.setOnCloseClick {
            goBack()
        }
        initToolBar()
        mBinding.recyclerView.adapter = productAdapter

        mBinding.payment.payButton.onClick {
            // Payment types are fetched first. The payment screen then opens with the current
            // order id, the address id as a string (or null), the selected method and the
            // installment info.
            mVm.getOrderPaymentTypes {
                gotoPayment(
                    this@OrderDetailScreenFragment,
                    orderId = mVm.orderInfo.value?.orderId ?: "",
                    from = GotoPaymentFrom.ORDERDETAIL_CONTINUE,
                    shippingAddressId = mVm.orderInfo.value?.rawData?.addressInfo?.addressId?.toString(),
                    paymentMethod = mVm.paymentMethod.value,
                    huabeiInstallmentInfo = mVm.huabeiInstallmentInfo.value,
                    paymentTypes = mVm.paymentTypes
                )
            }
        }
    }

    /**
     * With more than one item left, the quantity sheet asks how many to exchange, and its result
     * comes back through the listener in onViewCreated. For example, remainQuantity 3 offers up to
     * 3, while remainQuantity 1 goes straight to the exchange reason with quantity 1.
     */
    override fun goExchangeApply(product: OrderProductUI) {
        if (product.remainQuantity > 1) {
            mVm.orderInfo.value?.let {
                val quantityDialog =
                    QuantitySelectorBottomDialogFragment.newInstance(
                        isExchange = true,
                        availableQuantity = product.remainQuantity,
                        product = product)
                // Shown on childFragmentManager because the result listener is registered there. A
                // sheet shown on another manager would never deliver its result.
                quantityDialog.show(childFragmentManager)
            }
        } else {
            mVm.orderInfo.value?.let {
                navDelegate.toReturnReason("EXCHANGE", it.orderId, product, 1)
            }
        }
    }

    /**
     * Mirrors goExchangeApply, except the chosen quantity leads to the return form, with a null
     * second argument.
     */
    override fun goReturnApply(product: OrderProductUI) {
        if (product.remainQuantity > 1) {
            mVm.orderInfo.value?.let {
                val quantityDialog =
                    QuantitySelectorBottomDialogFragment.newInstance(
                        isExchange = false,
                        availableQuantity = product.remainQuantity,
                        product = product)
                quantityDialog.show(childFragmentManager)
            }

        } else {
            mVm.orderInfo.value?.let {
                navDelegate.toReturnApply(it.orderId, null, product, 1)
            }
        }
    }

    override fun goReturnDetail(orderId: String) {
        navDelegate.toReturnDetail(orderId)
    }

    override fun goExchangeDetail(orderId: String) {
        navDelegate.toExchangeDetail(orderId)
    }

    /**
     * Process payment callback
     */
    private fun processPaymentCallback(orderId: String) {
        d("[Payment] processPaymentCallback")
        // Clearing the flag on the main thread before polling keeps a later onResume from starting
        // a second poll for the same payment. The poll itself waits until the lifecycle is at
        // least RESUMED.
        lifecycleScope.launch(Dispatchers.Main) {
            paymentVM.paying = false
            lifecycleScope.launchWhenResumed {
                // The poll uses the payment method selected when it starts.
                paymentVM.pollingQuery(orderId, mVm.paymentMethod.value)
            }
        }
    }

    /**
     * Init customized toolbar
     */
    private fun initToolBar() {
        // The header's top padding follows the system-bar inset. The value is stored for the
        // countdown observer. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { _, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            mBinding.headBar.apply {
                updatePadding(top = statusBar.top)
            }
            statusBarHeight = statusBar.top
            insets
        }
    }

    /**
     * Here the negative button performs the cancel and the positive button only dismisses. The two
     * tracking events need a loaded order, but the cancel request is sent either way, for this
     * product's entry id alone.
     */
    override fun showCancelProductDialog(product: OrderProductUI) {
        nativeAlert {
            setTitle(R.string.product_item_cancel)
            setMessage(
                getString(
                    R.string.order_confirm_cancel_product,
                    product.quantity.toString(),
                    product.productTitle.uppercase()
                )
            )
            setNegativeButton(getString(R.string.popup_double_confirmed_cancel)) { _, _ ->
                mVm.orderInfo.value?.let {
                    // Both cancel events report the order's remaining to-pay amount, not the
                    // product's own price.
                    val totalAmount = it.expensesInfo.toPayExpenseAmount
                    mTracker.trackCancelOrder(
                        getSensorScreen(),
                        totalAmount,
                        it.orderId,
                        listOf(product.productId),
                        it.isMysteryBox
                    )
                    mTracker.trackCancelOrderDetail(
                        getSensorScreen(),
                        totalAmount,
                        it.orderId,
                        listOf(product.productId),
                        it.isMysteryBox
                    )
                }
                mVm.orderCancel(listOf(product.orderEntryId))
            }
            setPositiveButton(getString(R.string.checkout_tandc_uncheck_popup_cancel)) { _, _ ->
            }
            show()
        }

    }

    /**
     * Whole-order cancel, where the positive button confirms. Both events list every product id in
     * the order.
     */
    override fun showCancelOrderDialog() {
        nativeAlert {
            setTitle(getString(R.string.order_cancel_title))
            setNegativeButton(
                getString(R.string.order_return_cancel_quit)
            ) { _, _ ->
            }
            setPositiveButton(
                getString(R.string.order_return_cancel_confirm)
            ) { _, _ ->
                mVm.orderInfo.value?.let {
                    val totalAmount = it.expensesInfo.toPayExpenseAmount
                    mTracker.trackCancelOrder(
                        getSensorScreen(),
                        totalAmount,
                        it.orderId,
                        it.productsInfo.map { items -> items.productId },
                        it.isMysteryBox
                    )
                    mTracker.trackCancelOrderDetail(
                        getSensorScreen(),
                        totalAmount,
                        it.orderId,
                        it.productsInfo.map { items -> items.productId },
                        it.isMysteryBox
                    )
                }
                mVm.orderCancel()
            }
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose
            // one of the two buttons.
            setCancelable(false)
            show()
        }

    }

    override fun showInvoicePage(url: String) {
        navDelegate.toWebView("", url)
    }

    /**
     * The flag is set before the SDK takes over, so the onResume check can detect a payment left
     * pending. On failure the flag is only cleared. On success, the flag clear, the tracking and
     * the reload wait until the fragment is resumed.
     */
    override fun startupPayment(orderId: String, paymentData: PaymentData, doTrack: Boolean) {
        paymentVM.paying = true
        paymentManager?.pay(paymentData, object : PaymentManager.Callback {
            override fun onPayFail(error: PaymentError) {
                d("[Payment] onPayFail " + error.code)
                paymentVM.paying = false
            }

            override fun onPaySuccess(result: String?) {
                // A success callback may arrive while the screen is paused. Waiting for RESUMED
                // keeps the tracking and the reload off a hidden screen.
                lifecycleScope.launchWhenResumed {
                    d("[Payment] onPaySuccess $result")
                    paymentVM.paying = false
                    trackPaySuccess()
                    onPaid(orderId)
                }
            }
        })
    }

    /**
     * No action on this screen.
     */
    override fun onOrderSubmitted(platformOrderId: String) {}

    /**
     * Broadcasts the unpaid-order update, then reloads the order. The reload goes through the
     * Loading and Success observer again.
     */
    override fun onPaid(id: String) {
        mainActivity.sendUnpaidOrderUpdateBroadcast(id)
        mVm.getOrderDetail(id)
    }

    /**
     * Reloads the order for both values of isPaid.
     */
    override fun onQueryPaymentStatusDone(platformOrderId: String, isPaid: Boolean) {
        onPaid(platformOrderId)
    }

    /**
     * After 200 ms, a flag that is still set means no SDK callback has cleared it, and the status
     * poll starts. For example, coming back from the payment app without any callback leaves
     * paying true, which leads to processPaymentCallback.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        d("[Payment] onResume")
        lifecycleScope.launch(Dispatchers.IO) {
            delay(200)
            d("[Payment] onResume delayed 200")
            if (paymentVM.paying) {
                d("[Payment] onResume handlePaymentState == 1")
                processPaymentCallback(mVm.orderInfo.value?.orderId.orEmpty())
            }
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Stops the view model's payment countdown when the fragment itself is destroyed, not just its
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVm.paymentCountDownTimer.cancel(true)
    }

    override fun onScreenShot() {
        super.onScreenShot()
        // Type 1 marks shares started by a screenshot. share() defaults to 0.
        share(1)
    }

    /**
     * Shares only a loaded order that is neither CANCELED nor CREATED and has at least one
     * product. The poster is built from the first product, and the share dialog opens in the
     * generator's callback with the bitmap and a tracking action that carries type.
     */
    private fun share(type: Int = 0) {
        val order = mVm.orderInfo.value
        if (order != null && order.state != OrderState.CANCELED && order.state != OrderState.CREATED) {
            order.productsInfo.firstOrNull()?.let { product ->
                PosterGenerator.create(
                    this,
                    PosterGenerator.SquarePoster(
                        product.imageThumbnail,
                        product.productTitle,
                        getString(R.string.order_purchase_date, DateUtil.getDate(order.orderCreatedTime)),
                        product.discountPrice,
                        product.isYeezy
                    )
                ) { bitmap ->
                    showDialogFragment(
                        ShareImageScreenFragment.newInstance(bitmap, ShareTrackingAction(type, this, product))
                    )
                }
            }
        }
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun goHome() {
        mainActivity.toHome()
    }

    override fun goToLogisticsDetail(orderInfo: EcpOrderInfo) {
        navDelegate.toLogisticsList(orderInfo)
    }


    /**
     * Updates the adapter's state without submitting a new product list.
     */
    override fun updateList(state: OrderState) {
        productAdapter.updateState(state)
    }

    override fun showLoading() {
        mainActivity.showLoading()
    }

    override fun dismissLoading() {
        mainActivity.dismissLoading()
    }

    /**
     * Broadcasts the order update for both values of manually.
     */
    override fun onCanceled(id: String, manually: Boolean) {
        mainActivity.sendUnpaidOrderUpdateBroadcast(id)
    }

    /**
     * The checks run in a fixed order of priority: order list, account home, CGS without a PDP in
     * the stack, then PDP, and a plain pop as the fallback. For example, the stack
     * CgsScreenFragment, ProductDetailScreenFragment, this screen fails the CGS check because a
     * PDP is present, and goes back to the PDP.
     */
    override fun goBack() {
        // Order detail entrance from order list
        if (findNavController().currentBackStack.value.any { it.destination.label == "MyOrderScreenFragment" }) {
            // If the order list appears more than once, the entry lowest in the stack receives the
            // result. The rawData sent under "order_list" is null when no order was loaded.
            findNavController().currentBackStack.value.first { it.destination.label == "MyOrderScreenFragment" }
                .also {
                    navDelegate.sendResult(
                        it,
                        "order_list",
                        mVm.orderInfo.value?.rawData
                    )
                }
            navDelegate.backToOrderList()
            return
        }

        // Order detail entrance from account home
        if (findNavController().currentBackStack.value.any { it.destination.label == "AccountScreenFragment" }) {
            navDelegate.popBackStack()
            return
        }

        // Order detail entrance from CGS
        val isCgsEntrance =
            findNavController().currentBackStack.value.any { it.destination.label == "CgsScreenFragment" } && findNavController().currentBackStack.value.none { it.destination.label == "ProductDetailScreenFragment" }
        if (isCgsEntrance) {
            navDelegate.backToCgs()
            return
        }

        // Order detail entrance from PDP
        val isPdpEntrance =
            findNavController().currentBackStack.value.any { it.destination.label == "ProductDetailScreenFragment" }
        if (isPdpEntrance) {
            navDelegate.backToPdp()
            return
        }

        navDelegate.popBackStack()
    }
}
