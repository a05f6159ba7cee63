/*
 * Runs the checkout page for a hype order. It reads the product, order id and flags from the
 * fragment arguments, passes them to CheckoutScreenViewModel, and renders the order, address,
 * payment method, tips and terms text that the view model publishes through LiveData. Paying flows
 * from validateBeforePay to checkPaymentBeforePay, then goToPay, then PaymentViewModel.pay, whose
 * startupPayment callback hands the data to PaymentManager. The result returns through the
 * PaymentManager callback, or through onResume while mPaymentVm.paying is still set, and
 * processPaymentCallback queries the order before routing to gotoOrderDetail, which navigates only
 * once.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCheckoutHypeScreenBinding
import cn.lorvidex.confirmed.app.shop.error.CheckoutError
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ktx.hype.HypeUtil
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.AlertDialogFragment
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.taltarex.lib.payment.PaymentData
import com.taltarex.lib.payment.PaymentError
import com.taltarex.lib.payment.PaymentManager
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getClickableSpanString
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@FragmentTag(
    name = "CheckoutScreenFragment",
    screenViewName = "Order - checkout",
)
@SensorTag(
    category = "Checkout",
    page = "Checkout",
)
/**
 * Implements both view models' Navigator interfaces. onViewCreated registers this fragment with
 * each of them before getOrder is called, so callbacks raised by the first order load already
 * reach it.
 */
class CheckoutScreenFragment : BaseScreenFragment(),
    CheckoutScreenViewModel.Navigator, PaymentViewModel.Navigator {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentCheckoutHypeScreenBinding
    private val mVm: CheckoutScreenViewModel by viewModels()
    private val mPaymentVm: PaymentViewModel by viewModels()
    private val mShareDataViewModel: ShareDataViewModel by activityViewModels()
    /**
     * requireArguments throws if the fragment was opened without arguments, so every lazy value
     * below depends on the arguments being present.
     */
    private val mArgs by lazy { requireArguments() }
    /**
     * Null when the "productInfo" argument is absent, so every use goes through a safe call.
     */
    private val mProductInfo by lazy { mArgs.getSerializable("productInfo") as ProductInfo? }
    private val shouldShowWinningAnimation: Boolean by lazy { mArgs.getBoolean("showWinningAnimation", false) }
    private val useGT: Boolean by lazy { mArgs.getBoolean("isUseGT", false) }
    /**
     * Created in onViewCreated and null before that, so startupPayment's safe call does nothing if
     * it runs earlier.
     */
    private var paymentManager: PaymentManager? = null
    private val tipsAdapter by lazy { CheckoutTipsAdapter() }
    /**
     * Enabled from creation, so system back goes through goBack and can offer to cancel an unpaid
     * hype order instead of leaving directly.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    /**
     * Set only by gotoOrderDetail and never cleared here. After it is set, this override of
     * showLoading and any later gotoOrderDetail call do nothing.
     */
    private var hasGoToDetailPage = false

    override fun dismissLoading() {
        mainActivity.dismissLoading()
    }

    /**
     * The observers in initObserver call mainActivity.showLoading directly, so this guard applies
     * only to callers of this override.
     */
    override fun showLoading() {
        if (hasGoToDetailPage) return
        mainActivity.showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including when the fragment returns from the back stack.
        // The mystery-box flag is true only for an explicit true, and the surprise flag only when
        // hypeType equals "SURPRISE".
        mTracker.trackCheckoutView(
            getSensorScreen(),
            mProductInfo?.articleNo.orEmpty(),
            mProductInfo?.isMysteryBox == true,
            mProductInfo?.hypeType == "SURPRISE"
        )
        mBinding = FragmentCheckoutHypeScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setViewModel(mVm)
        // Using the view lifecycle stops data binding from observing the view model after the view
        // is destroyed.
        mBinding.lifecycleOwner = this.viewLifecycleOwner
        paymentManager = PaymentManager(requireActivity(), this)
        mPaymentVm.setNavigator(this)
        mPaymentVm.setContextNavigator(this)
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        // initForHype receives the product, order id and hype type before getOrder is called.
        mVm.initForHype(mProductInfo, mArgs.getString("orderId"), mArgs.getString("hypeType", null))
        mVm.getOrder()
        // These two fields are read later by getHypeTC when the terms text is built in updateView.
        termAndConditionContent = mArgs.getString("termAndConditionContent", null)
        termAndConditionLink = mArgs.getString("termAndConditionLink", null)
        mBinding.productName.maxLines = 2
        mBinding.productName.applyDesignToken(
            typography = if (mProductInfo?.isYeezy == true) "font/yzy/label8" else "font/en/label8"
        )
        mBinding.submitButton.setOnButtonClickCallback {
            validateBeforePay()
        }
        mBinding.frameLayout.onClick {
            goBack()
        }
        // The payment types are loaded first, and ShowChoosePaymentDialogAction receives this
        // fragment so it can show the chooser once they arrive.
        mBinding.paymentLayout.payButton.onClick {
            mVm.getOrderPaymentTypes(ShowChoosePaymentDialogAction(this))
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = tipsAdapter
        mBinding.checkBox.buttonTintList = ColorStateList.valueOf(
            SkinManager.getColor("color/icon/fill/withoutProtection")
        )

        initObserver()
        // The address picked in the address book comes back here; the order shows it from now on.
        setFragmentResultListener("selected_address") { _, bundle ->
            (bundle.getSerializable("selected_address") as? AddressInfo)?.let {
                // Sets the LiveData first so the address shows at once, then sends the change to
                // the order.
                mVm.addressInfo.value = it
                mVm.updateAddressInOrder(it)
            }
        }
        showWinningAnimation()
    }

    /**
     * The checks run in order: a missing address only shows a toast and never opens the terms
     * dialog. For the terms, only an explicit false opens the dialog, so a null value is treated
     * as agreed.
     */
    private fun validateBeforePay() {
        if (mVm.addressInfo.value == null) {
            toast(R.string.error_checkout_no_address)
            return
        }
        if (mVm.isRegulationCheck.value == false) {
            showDialogFragment(AlertDialogFragment {
                with(this) {
                    setTitle(getString(R.string.checkout_tandc_uncheck_popup_title))
                    setMessage(getTacString(true), true)
                    setMessageStyle(
                        "color/bodytext/fill/disabled",
                        "font/cn/label9"
                    )
                    setNegativeButton(getString(R.string.checkout_tandc_uncheck_popup_cancel)) { _, _ -> }
                    // Agreeing ticks the box and continues straight to payment, so the user does
                    // not need to tap submit again.
                    setPositiveButton(getString(R.string.checkout_tandc_uncheck_popup_agree)) { _, _ ->
                        mVm.isRegulationCheck.value = true
                        checkPaymentBeforePay()
                    }
                    // The dialog cannot be dismissed; the user must pick one of the two buttons.
                    setCancelable(false)
                }
            })
            return
        }
        checkPaymentBeforePay()
    }

    /**
     * Tracking runs only when ecpOrder exists. The cancel request is then sent either way, and its
     * callback decides which back-stack screen receives the CANCELED state.
     */
    private fun cancelOrder() {
        mVm.ecpOrder?.let { order ->
            mTracker.trackCancelOrder(
                getSensorScreen(),
                order.totalAmount,
                order.platformOrderId,
                order.orderEntries.map { it.articleId },
                order.isMysteryBox,
            )
            mTracker.trackCancelOrderDetail(
                getSensorScreen(),
                order.totalAmount,
                order.platformOrderId,
                order.orderEntries.map { it.articleId },
                order.isMysteryBox,
            )
        }
        mVm.orderCancel {
            if (it) {
                // The label is read before goBackSub navigates, so it names the screen this page
                // was opened from.
                val backStackLabel = findNavController().previousBackStackEntry?.destination?.label

                if (mVm.hypeType == "SURPRISE") {
                    mShareDataViewModel.showHSCes = true
                }

                // Example: opened from CgsScreenFragment, the result goes to the first entry in
                // currentBackStack order labelled Home, Cgs, Account or Shop. When no entry
                // matches, no result is sent.
                if (backStackLabel == "MyOrderScreenFragment" || backStackLabel == "AccountScreenFragment") {
                    navDelegate.sendResult("state_update", Pair(mVm.orderId.value, OrderState.CANCELED))
                } else if (backStackLabel == "CgsScreenFragment") {
                    findNavController().currentBackStack.value
                        .filter {
                            it.destination.label == "HomeScreenFragment"
                                    || it.destination.label == "CgsScreenFragment"
                                    || it.destination.label == "AccountScreenFragment"
                                    || it.destination.label == "ShopScreenFragment"
                        }.also { list ->
                            if (list.isNotEmpty()) {
                                navDelegate.sendResult(list.first(), "state_update", Pair(mVm.orderId.value, OrderState.CANCELED))
                            }
                        }
                } else {
                    // Any other origin sends "state_update_pdp" to the first
                    // ProductDetailScreenFragment entry, if one exists.
                    findNavController().currentBackStack.value
                        .filter { it.destination.label == "ProductDetailScreenFragment" }
                        .also { list ->
                            if (list.isNotEmpty()) {
                                navDelegate.sendResult(list.first(), "state_update_pdp", Pair(mVm.orderId.value, OrderState.CANCELED))
                            }
                        }
                }
            }
            // Leaves the page whether or not the cancel succeeded.
            goBackSub()
        }
    }

    private fun checkPaymentBeforePay() {
        if (mVm.ecpOrder?.isPaymentNotSet == true) {
            // 未设置的情况
            mVm.updatePayment(mVm.paymentMethod.value.orEmpty()) {
                goToPay()
            }
        } else {
            goToPay()
        }

    }

    /**
     * Non-hype orders, and orders whose ecpOrder is null or cannot be paid, leave directly. Only a
     * payable hype order asks for confirmation, and confirming cancels it through cancelOrder.
     */
    override fun goBack() {
        if (mVm.hypeType.isNullOrEmpty() || mVm.ecpOrder?.canPay != true) {
            goBackSub()
            return
        }

        pd {
            title(getString(R.string.order_back_will_cancel_title))
            content(getString(R.string.surprise_order_back_will_cancel_message))
            positiveText(R.string.checkout_r2b_cancel_popup_cancel)
            negativeText(R.string.checkout_tandc_uncheck_popup_cancel)
            onPositive {
                cancelOrder()
            }
            setCancelable(false)
        }
    }

    /**
     * The four listed origins are popped back to; any other origin, including no previous entry
     * (null label), goes to backToPdp.
     */
    private fun goBackSub() {
        val backStackLabel = findNavController().previousBackStackEntry?.destination?.label
        if (backStackLabel == "MyOrderScreenFragment"
            || backStackLabel == "AccountScreenFragment"
            || backStackLabel == "PageScreenFragment"
            || backStackLabel == "CgsScreenFragment"
        ) {
            navDelegate.popBackStack()
        } else {
            navDelegate.backToPdp()
        }
    }

    override fun onResume() {
        super.onResume()
        d("[Payment] onResume")
        // paying is set in startupPayment and cleared by either PaymentManager callback or by
        // processPaymentCallback. The 200 ms wait lets a pending callback clear it first, so a
        // return to this page queries the order only while payment is still unresolved.
        // processPaymentCallback itself switches to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(200)
            d("[Payment] onResume delayed 200")
            if (mPaymentVm.paying) {
                d("[Payment] onResume handlePaymentState == 1")
                processPaymentCallback(mVm.orderId.value.orEmpty())
            }
        }
    }

    private fun goToPay() {
        // The button stays disabled until an error observer, onPayFail or processPaymentCallback
        // enables it again.
        mVm.buttonEnable.value = false
        mTracker.trackCheckoutPlaceOrder(
            getSensorScreen(),
            mVm.orderId.value.orEmpty(),
            listOf(mVm.productInfo.value?.articleNo.orEmpty()),
            mVm.ecpOrder?.paidAmount.orZero(),
            SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
            mVm.ecpOrder?.isMysteryBox ?: false,
            false
        )
        // A null order id is sent as an empty string.
        mPaymentVm.pay(mVm.orderId.value ?: "", mVm.paymentMethod.value.orEmpty())
    }

    override fun onPaid(id: String) {
        mainActivity.sendUnpaidOrderUpdateBroadcast(id)
    }

    override fun onCanceled(id: String) {
        mainActivity.sendUnpaidOrderUpdateBroadcast(id)
    }

    override fun onOrderSubmitted(platformOrderId: String) {

    }

    /**
     * The unpaid-order update is broadcast for this id whatever isPaid is, then gotoOrderDetail
     * decides where to go.
     */
    override fun onQueryPaymentStatusDone(platformOrderId: String, isPaid: Boolean) {
        onPaid(platformOrderId)
        gotoOrderDetail(platformOrderId, isPaid)
    }

    /**
     * paying is set before PaymentManager.pay, so onResume can pick up the result if no callback
     * arrives. mVm.timerUtil2 is cancelled at the same time.
     */
    override fun startupPayment(orderId: String, paymentData: PaymentData, doTrack: Boolean) {
        if (doTrack) {
            mTracker.trackCheckoutPlaceOrder(
                getSensorScreen(),
                orderId,
                listOf(mVm.productInfo.value?.articleNo.orEmpty()),
                mVm.ecpOrder?.paidAmount.orZero(),
                SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
                mVm.ecpOrder?.isMysteryBox ?: false,
                false
            )
        }
        mainActivity.sendUnpaidOrderUpdateBroadcast()
        mPaymentVm.paying = true
        mVm.timerUtil2.cancel(true)
        paymentManager?.pay(paymentData, object : PaymentManager.Callback {
            override fun onPaySuccess(data: String?) {
                d("[Payment] onPaySuccess $data")
                processPaymentCallback(orderId)
            }

            // Failure clears paying so onResume does not query again, opens the order detail as
            // unpaid and re-enables the button.
            override fun onPayFail(error: PaymentError) {
                d("[Payment] onPayFail ${error.code}")
                mPaymentVm.paying = false
                gotoOrderDetail(orderId, false)
                mVm.buttonEnable.value = true
            }
        })
    }

    /**
     * paying is cleared and the button re-enabled before the query, so a later onResume does not
     * start a second one. launchWhenResumed suspends until the fragment is resumed. A null query
     * result leaves the user on the page with a toast. PAYED sends the paid broadcast and opens
     * the detail as paid; every other state opens it as unpaid.
     */
    private fun processPaymentCallback(orderId: String) {
        d("[Payment] processPaymentCallback")
        lifecycleScope.launch(Dispatchers.Main) {
            mPaymentVm.paying = false
            mVm.buttonEnable.value = true
            lifecycleScope.launchWhenResumed {
                val orderDetailInfo = mPaymentVm.queryOrder(orderId)
                if (orderDetailInfo == null) {
                    toast(R.string.checkout_status_confirmation_fail)
                    return@launchWhenResumed
                }
                when (orderDetailInfo._state) {
                    OrderStateStr.ORDER_STATE_PAYED -> {
                        mainActivity.sendPaidOrderUpdateBroadcast()
                        gotoOrderDetail(orderId, true)
                    }

                    OrderStateStr.ORDER_STATE_CANCELED_OUT_OF_STOCK -> {
                        gotoOrderDetail(orderId, false)
                    }

                    OrderStateStr.ORDER_STATE_CANCELED -> {
                        gotoOrderDetail(orderId, false)
                    }

                    OrderStateStr.ORDER_STATE_CANCELED_PAY_FAILED -> {
                        gotoOrderDetail(orderId, false)
                    }

                    else -> {
                        gotoOrderDetail(orderId, false)
                    }
                }
            }
        }
    }

    /**
     * Only the first call navigates; later ones return at once through hasGoToDetailPage. A null
     * isPaid fails both isPaid == true checks but is passed on unchanged to toOrderDetail.
     */
    fun gotoOrderDetail(orderId: String, isPaid: Boolean?) {
        if (hasGoToDetailPage) return
        hasGoToDetailPage = true
        if (isPaid == true) {
            // Completion tracking runs only for a paid order whose productInfo is present.
            mVm.productInfo.value?.let { info ->
                mTracker.trackCheckoutCompleteOrder(
                    getSensorScreen(),
                    listOf(info.articleNo.orEmpty()),
                    mVm.hypeType,
                    orderId,
                    mVm.addressInfo.value?.provinceNameNew.orEmpty(),
                    mVm.addressInfo.value?.cityNameNew.orEmpty(),
                    mVm.addressInfo.value?.areaNameNew.orEmpty(),
                    info.priceDouble.orZero(),
                    0.0,
                    1,
                    SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
                    info.isMysteryBox
                )
                mTracker.trackCheckoutCompleteOrderArticle(
                    getSensorScreen(),
                    orderId,
                    info,
                    mVm.hypeType,
                    mVm.inventorySize.value.orEmpty(),
                    1,
                    info.priceDouble.orZero()
                )
            }
        }
        // The order id is cleared before this page is popped, and the next screen is opened
        // afterwards.
        mVm.orderId.value = ""

        navDelegate.popBackStack()

        // The winning screen needs a paid order, the view model's approval and productInfo. If
        // productInfo is missing, the order detail is opened instead.
        if (isPaid == true && mVm.isNeedShowWinningScreen()) {
            mVm.productInfo.value?.let { info ->
                navDelegate.toWinningScreen(info, mVm.useGT)
            } ?: run {
                navDelegate.toOrderDetail(orderId, isPaid)
            }
        } else {
            navDelegate.toOrderDetail(orderId, isPaid)
        }
    }

    /**
     * An existing address opens the address book with its id, otherwise the edit form opens.
     * Either way the choice comes back through the "selected_address" result listener.
     */
    override fun gotoAddress(addressInfo: AddressInfo?) {
        mVm.productInfo.value?.let {
            mTracker.trackCheckoutSelectAddress(getSensorScreen(), it, mVm.hypeType)
        }
        if (addressInfo != null) {
            navDelegate.toAddressBook(addressInfo.addressId, true)
        } else {
            navDelegate.toAddressEdit()
        }
    }

    private fun initObserver() {
        // Only an explicit false in winningAnimationDone holds back the loader, so a null value
        // counts as done. The loader is suppressed while the winning animation plays.
        mVm.isLoading.observe(viewLifecycleOwner, {
            if (it && mVm.winningAnimationDone.value != false) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        })
        mPaymentVm.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        })
        // Both view models share one error handler, and every error re-enables the pay button
        // after its message.
        listOf(mVm.error, mPaymentVm.error).forEach {
            it.observe(viewLifecycleOwner, { error ->
                when (error) {
                    CheckoutError.UPDATE_ADDRESS_ERROR -> toast(R.string.update_address_fail)
                    CheckoutError.ORDER_CREATE_ERROR -> toast(R.string.error_create_order)
                    CheckoutError.ORDER_SUBMIT_ERROR -> toast(R.string.error_message_general_error)
                    CheckoutError.WECHAT_INSTALL_OR_UPDATE -> requireContext().toast(R.string.error_install_wechat_pay)
                    CheckoutError.UNKNOWN_PAYMENT_METHOD -> requireContext().toast(R.string.payment_method_unknown)
                    else -> pd { content(getString(R.string.error_message_general_error)) }
                }
                mVm.buttonEnable.value = true
            })
        }
        // A mystery-box order shows the snackbar (once per view model) and the size row; the tips
        // are rebuilt for every emission.
        mVm.orderDetail.observe(viewLifecycleOwner, { info ->
            if (info.isMysteryBox) {
                showMysteryBoxSnackBar()
                mBinding.listItem.rightContent = info.firstProduct?.getMysteryBoxSizeInfo(requireContext())
                mBinding.listItem.show()
            } else {
                mBinding.listItem.gone()
            }
            initHypeTips()
        })
        // Any code other than "wechat" or "huabeifenqi", including null, shows the default label
        // and icon.
        mVm.paymentMethod.observe(viewLifecycleOwner, { code ->
            val (textId, iconId) = when (code) {
                "wechat" -> {
                    R.string.checkout_wechatpay to R.drawable.ic_vec_wechat_pay
                }

                "huabeifenqi" -> {
                    R.string.huabei_installment_title to R.drawable.ic_vec_huabei
                }

                else -> R.string.checkout_alipay to R.drawable.ic_vec_alipay
            }
            mBinding.paymentLayout.paymentIcon.setImageResource(iconId)
            mBinding.paymentLayout.paymentName.text = getString(textId)
        })
        // Nothing happens when no tip survives filtering. Tips are appended only when the first
        // one's text is not already listed. Example: list [A, B] with tips [C, D] becomes [A, B,
        // C, D], and a repeat emission of [C, D] finds C and leaves the list unchanged.
        mVm.auroraLiveData.observe(viewLifecycleOwner) { auroraModel ->
            val auroraTips = getAuroraTips(auroraModel)
            auroraTips.getOrNull(0)?.let { spannableStringBuilder ->
                val curList = tipsAdapter.currentList.toMutableList()
                if (!curList.map { it.toString() }.contains(spannableStringBuilder.toString())) {
                    curList.addAll(auroraTips)
                }
                updateTipsLayout(curList)
            }
        }
    }

    /**
     * Tips with empty text are dropped, and a tip gets a link only when both its deeplinkText and
     * deeplink are non-empty. Link taps go to navDelegate.handleTac.
     */
    private fun getAuroraTips(auroraModel: AuroraModel): List<SpannableString> {
        val tipsColor =
            getDesignTokenColor("color/bodytext/fill/subtitle")
        return auroraModel.checkoutTips.filter { it.text.isNotEmpty() }.map { tip ->
            val linkList: MutableList<SpannableLink> = mutableListOf()
            if (!tip.deeplinkText.isNullOrEmpty() && !tip.deeplink.isNullOrEmpty())
                linkList.add(SpannableLink(tip.deeplinkText, tip.deeplink))
            requireContext().getClickableSpanString(
                tip.text,
                tipsColor,
                linkList,
                true
            ) { spl ->
                navDelegate.handleTac(spl.text, spl.url)
            }
        }
    }

    /**
     * An empty list hides both the divider and the list; submitList replaces the adapter's whole
     * content.
     */
    private fun updateTipsLayout(list: List<CharSequence>) {
        mBinding.dividerEnd.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        mBinding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        tipsAdapter.submitList(list)
    }

    /**
     * canEarnPoint adds its tip only when it is explicitly false. Mystery-box products get the
     * helper's tips. Other non-exchangeable products get one of two messages depending on
     * returnable, and exchangeable ones get none.
     */
    private fun initHypeTips() {
        mVm.productInfo.value?.let { info ->
            val hypeTips = mutableListOf<CharSequence>().apply {
                if (info.canEarnPoint == false) {
                    add(getString(R.string.crm_point_pdp))
                }
                if (info.isMysteryBox) {
                    with(MysteryBoxTipsHelper) { this@CheckoutScreenFragment.addMysteryTips(this@apply) { text, url ->
                        navDelegate.handleTac(text, url)
                    } }
                } else if (!info.exchangeable) {
                    if (info.returnable == true) {
                        add(getString(R.string.checkout_not_exchangable))
                    } else {
                        add(getString(R.string.checkout_not_returnable_and_exchangeable))
                    }
                }
            }
            // Aurora tips are requested only while the adapter is still empty; they are added
            // later by the auroraLiveData observer.
            if (tipsAdapter.currentList.isEmpty()) {
                mVm.getAurora()
            }
            updateTipsLayout(hypeTips)
        }
    }

    /**
     * The product tag is the checkoutPageNote entry for the first product's article id. It is
     * hidden when there is no note or no match. The address link is enabled only when
     * addressEditable is true.
     */
    private fun initView() {
        mBinding.submitButton.setRightText(mVm.ecpOrder?.toPayPriceDecimalString)
        mVm.checkoutPageNote.value?.let { checkoutPageNote ->
            val text = checkoutPageNote.find(mVm.ecpOrder?.firstProduct?.articleId.orEmpty())
            if (text == null) {
                mBinding.productTag.gone()
            } else {
                mBinding.productTag.text = text
                mBinding.productTag.show()
            }
        } ?: run {
            mBinding.productTag.gone()
        }

        mBinding.addressLayout.actionLink.setEnable(mVm.addressEditable.value ?: false)
    }

    private fun initRegulationsText() {
        // LinkMovementMethod is needed for the clickable spans in the terms text to receive taps.
        mBinding.approveTitle.movementMethod = LinkMovementMethod.getInstance()
        mBinding.approveTitle.text = getTacString(true)
    }

    private var termAndConditionContent: String? = null
    private var termAndConditionLink: String? = null

    /**
     * For "SURPRISE", the text has three links, each using the app configuration's deeplink or
     * falling back to a string resource. Otherwise the text uses getHypeTC's four links. A
     * mystery-box order adds a fifth link and switches to the check_t_and_c_five template instead
     * of four.
     */
    private fun getTacString(showUnderline: Boolean): CharSequence {
        val tacColor =
            getDesignTokenColor("color/bodytext/fill/subtitle")
        return if (mVm.hypeType == "SURPRISE") {
            val tAndC = getString(R.string.check_t_and_c_three)
            val links = arrayOf(
                SpannableLink(
                    getString(R.string.t_and_c_confirmed_terms_and_conditions),
                    mVm.getAppConfiguration()?.termsAndConditions?.terms?.deeplink
                    ?: getString(R.string.link_confirmed_terms_condition)
                ),
                SpannableLink(
                    getString(R.string.t_and_c_delivery_policy),
                    mVm.getAppConfiguration()?.termsAndConditions?.delivery?.deeplink
                    ?: getString(R.string.link_delivery_policy)
                ),
                SpannableLink(
                    getString(R.string.register_confirmed_return_policy),
                    mVm.getAppConfiguration()?.termsAndConditions?.returns?.deeplink
                    ?: getString(R.string.link_return_policy)
                )
            )
            mainActivity.getStyledString(tAndC, tacColor, listOf(*links), showUnderline) {
                navDelegate.handleTac(it.text, it.url)
            }
        } else {
            val links = getHypeTC()
            val tAndCId = if (mVm.orderDetail.value?.isMysteryBox == true) {
                links.add(
                    SpannableLink(
                        getString(R.string.mystery_box_check_tc),
                        getString(R.string.link_mystery_box_notes)
                    )
                )
                R.string.check_t_and_c_five
            } else {
                R.string.check_t_and_c_four
            }
            mainActivity.getStyledString(
                getString(tAndCId),
                tacColor,
                links,
                showUnderline
            ) {
                navDelegate.handleTac(it.text, it.url)
            }
        }
    }

    /**
     * Returns a new mutable list on each call, so getTacString can append to it. The fourth
     * entry's text and link come from HypeUtil, using the hype type and the terms argument values
     * read in onViewCreated.
     */
    private fun getHypeTC(): MutableList<SpannableLink> {
        return mutableListOf(
            SpannableLink(
                getString(R.string.t_and_c_confirmed_terms_and_conditions),
                mVm.getAppConfiguration()?.termsAndConditions?.terms?.deeplink
                ?: getString(R.string.link_confirmed_terms_condition)
            ),
            SpannableLink(
                getString(R.string.t_and_c_delivery_policy),
                mVm.getAppConfiguration()?.termsAndConditions?.delivery?.deeplink
                ?: getString(R.string.link_delivery_policy)
            ),
            SpannableLink(
                getString(R.string.register_confirmed_return_policy),
                mVm.getAppConfiguration()?.termsAndConditions?.returns?.deeplink
                ?: getString(R.string.link_return_policy)
            ),
            SpannableLink(
                HypeUtil.getHypeTAndCText(
                    requireContext(),
                    mVm.hypeType,
                    termAndConditionContent
                ),
                HypeUtil.getHypeTAndCLink(
                    context = requireContext(),
                    hypeType = mVm.hypeType,
                    appConfiguration = mVm.getAppConfiguration(),
                    hypeCoreTAndCLink = termAndConditionLink
                )
            )
        )
    }

    /**
     * Closes any open popups before showing the expiry dialog. On confirm, a missing previous
     * label counts as "". Example: a hype order opened from ProductDetailScreenFragment pops back,
     * while one opened from MyOrderScreenFragment, or any non-hype order, goes home.
     */
    override fun paymentExpiredPopup() {
        if (mVm.hypeType == "SURPRISE") {
            mShareDataViewModel.showHSCes = true
        }
        mainActivity.dismissPopups()
        pd {
            title(getString(R.string.checkout_order_closed_title))
            content(getString(R.string.hype_order_closed_content))
            positiveText(getString(R.string.order_back_to_home_2))
            onPositive {
                val backStackLabel =
                    findNavController().previousBackStackEntry?.destination?.label ?: ""
                if (!mVm.hypeType.isNullOrEmpty()
                    && backStackLabel != "AccountScreenFragment"
                    && backStackLabel != "CgsScreenFragment"
                    && backStackLabel != "MyOrderScreenFragment"
                    && backStackLabel != "PageScreenFragment"
                ) {
                    navDelegate.popBackStack()
                } else {
                    navDelegate.backToHome()
                }
            }
        }
    }

    /**
     * Called through the view model's navigator to refresh the price, product tag, address link
     * and terms text from the current order.
     */
    override fun updateView() {
        initView()
        initRegulationsText()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainActivity.refreshManager.markTimeout(R.id.navGraphCgs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is also cancelled in startupPayment; cancelling here stops it once the view is
        // gone.
        mVm.timerUtil2.cancel(true)
    }

    /**
     * Plays only when the argument asks for it and winningAnimationDone is not already true.
     * Because that value lives in the view model, a recreated view does not replay the animation.
     * Setting it to false holds back the isLoading loader until the completion callback sets it to
     * true.
     */
    private fun showWinningAnimation() {
        if (shouldShowWinningAnimation && mVm.winningAnimationDone.value != true) {
            mVm.winningAnimationDone.value = false
            mainActivity.showWinningAnimation(useGT, {
                mProductInfo?.let {
                    mTracker.trackWinningScreenView(
                        getSensorScreen(),
                        it.apply {
                            // Sets both flags on the argument's ProductInfo itself before it is
                            // tracked.
                            this.isGoldenDraw = useGT
                            this.isUseGolden = useGT
                        },
                        mVm.orderId.value.orEmpty(),
                        requireArguments().getBoolean("isSecondChance", false),
                        requireArguments().getString("sizeName", "")
                    )
                }
            }) {
                mVm.winningAnimationDone.value = true
            }
        }
    }

    private fun showMysteryBoxSnackBar() {
        // The flag lives in the view model, so the snackbar appears at most once per view model,
        // however often orderDetail emits.
        if (mVm.isMysteryBoxSnackBarShow) return
        mVm.isMysteryBoxSnackBarShow = true
        mBinding.snackBar
            .setTextMaxLine(Int.MAX_VALUE)
            .appendShow(
                page = currentDestinationLabel,
                textResId = R.string.mystery_box_checkout_snackbar_title,
                actionResId = R.string.cart_error_i_know,
                onClickListener = object : AdiSnackBar.OnClickListener {
                    override fun onActionClick(fragment: Fragment?) {
                        mBinding.snackBar.dismiss()
                    }
                }
            )
    }
}
