/*
 * Runs the checkout page for a regular order and hands the order to payment. On view creation the
 * screen registers itself as navigator with both view models and seeds CheckoutScreenViewModel
 * from the "order" and "productInfos" arguments. Observers then render the payment method, mystery
 * box state, tips, invoice summary and terms text. The pay button checks the address and terms
 * agreement, disables itself and asks PaymentViewModel to submit; the view model calls back
 * startupPayment, which runs PaymentManager. Payment success, or a resume while the shared paying
 * flag is still set, starts status polling; its result leads to a single navigation to order
 * detail.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCheckoutScreenBinding
import cn.lorvidex.confirmed.app.shop.error.CheckoutError
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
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
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the navigator for both view models, so they drive navigation, loading and payment
 * launch through the overrides below once onViewCreated registers it.
 */
@FragmentTag(name = "CheckoutScreenFragment", screenViewName = "Order - checkout")
@SensorTag(category = "Checkout", page = "Checkout")
class RegularCheckoutScreenFragment : BaseScreenFragment(), CheckoutScreenViewModel.Navigator,
    PaymentViewModel.Navigator {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var mBinding: FragmentCheckoutScreenBinding
    private val mVm: CheckoutScreenViewModel by viewModels()
    private val mPaymentVm: PaymentViewModel by viewModels()
    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    private val mArgs by lazy {
        requireArguments()
    }
    /**
     * Null when the key is absent; used for tracking and for initForRegular.
     */
    private val productInfos by lazy {
        mArgs.getSerializable("productInfos") as List<ProductInfo>?
    }
    /**
     * Created in onViewCreated; until then the safe call in startupPayment does nothing.
     */
    private var paymentManager: PaymentManager? = null


    /**
     * Builds four links in a fixed order. The first three prefer deeplinks from the app
     * configuration and fall back to string resources; the fourth always uses resources.
     * getTacString relies on this order, because take(3) drops only the mystery box link.
     */
    private fun getTCList(): MutableList<SpannableLink> {
        val list = mutableListOf(
            SpannableLink(
                getString(R.string.t_and_c_confirmed_terms_and_conditions),
                mVm.getAppConfiguration()?.termsAndConditions?.terms?.deeplink ?: getString(
                    R.string.link_confirmed_terms_condition
                )
            ),
            SpannableLink(
                getString(R.string.t_and_c_delivery_policy),
                mVm.getAppConfiguration()?.termsAndConditions?.delivery?.deeplink ?: getString(
                    R.string.link_delivery_policy
                )
            ),
            SpannableLink(
                getString(R.string.register_confirmed_return_policy),
                mVm.getAppConfiguration()?.termsAndConditions?.returns?.deeplink ?: getString(
                    R.string.link_return_policy
                )
            ),
            SpannableLink(
                getString(R.string.mystery_box_check_tc),
                getString(R.string.link_mystery_box_notes)
            ),
        )
        return list
    }

    /**
     * The template and the link count move together. A plain item with a non-employee gives
     * template three with 3 links. A plain item with an employee gives template four with 3 + 1
     * links. A mystery box with an employee gives template five with 4 + 1 links.
     */
    private fun getTacString(): CharSequence {
        val linkColor = getDesignTokenColor("color/bodytext/fill/subtitle")
        val employeeWarning = getString(R.string.employee_check_tc_warning)
        // False while ecpTempOrder is still empty, so text built before data arrives uses the
        // plain-item variant until updateView rebuilds it.
        val isMysteryItem = mVm.ecpTempOrder.value?.tempOrder?.firstProduct?.isMysteryBox == true

        val baseString = if (isMysteryItem) {
            if (isEmployee) {
                getString(R.string.check_t_and_c_five)
            } else {
                getString(R.string.check_t_and_c_four)
            }
        } else {
            if (isEmployee) {
                getString(R.string.check_t_and_c_four)
            } else {
                getString(R.string.check_t_and_c_three)
            }
        }

        val tacList = if (isMysteryItem) {
            getTCList()
        } else {
            getTCList().take(3).toMutableList()
        }


        var itemText = baseString

        // check if is employee
        if (isEmployee) {
            tacList.add(
                SpannableLink(
                    getString(R.string.employee_check_tc),
                    getString(R.string.link_member_legal_employee)
                )
            )
            // The warning is appended after a space so that the indexOf in the span step below can
            // locate it in the styled text.
            itemText = "$baseString $employeeWarning"
        }

        // Link clicks are routed to navDelegate.handleTac with the link's text and url.
        return requireActivity().getStyledString(itemText, linkColor, tacList, true) { link ->
            navDelegate.handleTac(link.text, link.url)
        }.apply {
            if (isEmployee) {
                // Colors from the first occurrence of employeeWarning through the end of the text.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.checkout_employee_warning)
                    ), indexOf(employeeWarning), length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Runs only with an address set and the terms agreed; otherwise it shows a toast or a consent
     * dialog instead of submitting.
     */
    private fun goToPay() {
        if (mVm.addressInfo.value == null) {
            toast(R.string.error_checkout_no_address)
            return
        }

        // Only an explicit false opens the dialog; a null value continues to the direct submit
        // below.
        if (mVm.isRegulationCheck.value == false) {
            showDialogFragment(
                AlertDialogFragment {
                    setTitle(getString(R.string.checkout_tandc_uncheck_popup_title))
                    setMessage(getTacString(), true)
                    setMessageStyle("color/bodytext/fill/disabled", "font/cn/label9")
                    setNegativeButton(getString(R.string.checkout_tandc_uncheck_popup_cancel)) { _, _ -> }
                    // Agreeing marks the box checked and then submits exactly as the direct path
                    // does.
                    setPositiveButton(getString(R.string.checkout_tandc_uncheck_popup_agree)) { _, _ ->
                        mVm.isRegulationCheck.value = true
                        mVm.buttonEnable.value = false
                        mPaymentVm.submitOrder(
                            mVm.ecpTempOrder.value?.settlementCode,
                            mVm.paymentMethod.value
                        )
                    }
                    setCancelable(false)
                }
            )
            return
        }
        // The button stays disabled until an error, a payment failure or processPaymentCallback
        // re-enables it, which blocks repeated submits.
        mVm.buttonEnable.value = false
        mPaymentVm.submitOrder(
            mVm.ecpTempOrder.value?.settlementCode,
            mVm.paymentMethod.value
        )

    }

    /**
     * Both view models drive the same activity loader, so a false from either one dismisses it
     * even while the other is still loading.
     */
    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        mPaymentVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        // error handle
        listOf(mVm.error, mPaymentVm.error).forEach { error ->
            error.observe(viewLifecycleOwner) {
                when (it) {
                    CheckoutError.UPDATE_ADDRESS_ERROR -> toast(R.string.update_address_fail
                    )

                    CheckoutError.ORDER_CREATE_ERROR -> toast(R.string.error_create_order
                    )

                    CheckoutError.ORDER_SUBMIT_ERROR -> toast(R.string.error_message_general_error
                    )

                    CheckoutError.WECHAT_INSTALL_OR_UPDATE -> toast(R.string.error_install_wechat_pay
                    )

                    CheckoutError.UNKNOWN_PAYMENT_METHOD -> toast(R.string.payment_method_unknown
                    )

                    else -> pd {
                        content(getString(R.string.error_message_general_error))
                    }
                }
                mVm.buttonEnable.value = true
            }
        }
        mVm.paymentMethod.observe(viewLifecycleOwner) {
            // Unrecognised or null methods fall back to the Alipay label and icon.
            val pair = when (it) {
                "wechat" -> R.string.checkout_wechatpay to R.drawable.ic_vec_wechat_pay
                "huabeifenqi" -> R.string.huabei_installment_title to R.drawable.ic_vec_huabei
                "alipay" -> R.string.checkout_alipay to R.drawable.ic_vec_alipay
                else -> R.string.checkout_alipay to R.drawable.ic_vec_alipay
            }
            mBinding.paymentLayout.paymentIcon.setImageResource(pair.second)
            mBinding.paymentLayout.paymentName.text = getString(pair.first)
        }
        mVm.ecpTempOrder.observe(viewLifecycleOwner) {
            // Nothing changes until the temp order has a first product.
            val firstProductInfo = it?.tempOrder?.firstProduct ?: return@observe
            if (firstProductInfo.isMysteryBox) {
                // Shows at most once per view model instance, because of the flag checked inside.
                showMysteryBoxSnackBar()
                mBinding.inventoryItem.rightContent =
                    firstProductInfo.getMysteryBoxSizeInfo(requireContext())
                mBinding.inventoryItem.show()
            } else {
                mBinding.inventoryItem.gone()
            }
        }
        observeInvoiceInfo()

    }

    /**
     * LinkMovementMethod is required for the clickable spans from getTacString to receive taps.
     */
    private fun initRegulationsText() {
        mBinding.discountText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.discountText.text = getTacString()
    }

    private fun initTips() {
        val tips = mutableListOf<CharSequence>()
        // "!= false" also adds the points tip when the product list is null. For example, with a
        // null list, null != false is true, so the tip is added.
        if (mVm.getEcpTempOrderProducts()?.any { it.getPointFlag != 1 } != false) {
            tips.add(getString(R.string.crm_point_pdp))
        }
        if (mVm.ecpTempOrder.value?.tempOrder?.firstProduct?.isMysteryBox == true) {
            // Mystery box orders get their own tips in place of the exchange and return tips.
            with(MysteryBoxTipsHelper) { addMysteryTips(tips) { text, url ->
                navDelegate.handleTac(text, url)
            } }
        } else {
            // "== true" adds nothing for a null list, unlike the checks before and after it.
            if (mVm.getEcpTempOrderProducts()?.any { it.canBeExchanged != 1 && it.canBeReturned == 1 } == true) {
                tips.add(getString(R.string.checkout_not_exchangable))
            }
            // A null list adds this tip, as with the points check.
            if (mVm.getEcpTempOrderProducts()?.any { it.canBeExchanged != 1 && it.canBeReturned != 1 } != false) {
                tips.add(getString(R.string.checkout_not_returnable_and_exchangeable))
            }
        }

        // The section and its list are hidden together when no tip applies.
        mBinding.regulationView.setVisibility(if (tips.isEmpty()) View.GONE else View.VISIBLE)
        mBinding.inventorySizeText.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
        tipsAdapter.submitList(tips)
    }

    /**
     * Reads the products and note as they are at call time. It is called after the page note loads
     * and again from updateView.
     */
    private fun initView() {
        // sizeList
        mBinding.sizeList.adapter = CheckoutProductAdapter(
            mainActivity,
            mVm.getEcpTempOrderProducts() ?: emptyList(),
            mVm.checkoutPageNote.value
        )
        // payButton
        mBinding.payButton.setRightText(mVm.ecpTempOrder.value?.tempOrder?.toPayPriceDecimalString)
    }

    /**
     * The click listener reads invoiceInfo from ecpTempOrder, while the summary below follows
     * mVm.invoiceInfo.
     */
    private fun observeInvoiceInfo() {
        mBinding.listItem.clearLetterSpacing()
        mBinding.listItem.show()
        mVm.onInvoiceClickListener = {
            InvoiceDialogFragment.newInstance(mVm.ecpTempOrder.value?.invoiceInfo)
                .show(childFragmentManager, "invoice dialog")
        }
        // The three fields are cleared first so that switching between invoice types leaves no
        // stale line. For example, type "2" sets two lines, and a later flag 0 must remove them.
        mVm.invoiceInfo.observe(viewLifecycleOwner) { info ->
            mBinding.listItem.rightContent = null
            mBinding.listItem.rightContentLineAbove = null
            mBinding.listItem.rightContentLineBelow = null
            if (info != null) {
                // Flag 0 means no invoice. Otherwise type "1" shows the title on one line and type
                // "2" shows title and taxpayer code on two lines. Any other type, like null info,
                // shows the no-invoice text.
                if (info.invoiceFlag?.toInt() == 0) {
                    // no need 0
                    mBinding.listItem.rightContent = getString(R.string.invoice_no_need_desc)
                } else {
                    when (info.invoiceType) {
                        "1" -> { // personal
                            mBinding.listItem.rightContent = info.invoiceTitle
                        }

                        "2" -> { // company
                            mBinding.listItem.rightContentLineAbove = info.invoiceTitle
                            mBinding.listItem.rightContentLineBelow = info.taxPayerCode
                        }

                        else -> { // default
                            mBinding.listItem.rightContent = getString(R.string.invoice_no_need_desc)
                        }
                    }
                }
            } else { // null
                mBinding.listItem.rightContent = getString(R.string.invoice_no_need_desc)
            }
        }
    }

    /**
     * Read once when the fragment is constructed, not on each text rebuild.
     */
    private val isEmployee = AccountSpManager.instance.isEmployee
    /**
     * Clearing paying stops onResume from starting this path again. launchWhenResumed holds
     * polling until the fragment is resumed, and the result returns through
     * onQueryPaymentStatusDone.
     */
    private fun processPaymentCallback(orderId: String) {
        d("[Payment] processPaymentCallback")
        lifecycleScope.launch(Dispatchers.Main) {
            mPaymentVm.paying = false
            mVm.buttonEnable.value = true
            lifecycleScope.launchWhenResumed {
                mPaymentVm.pollingQuery(orderId, mVm.paymentMethod.value)
            }
        }
    }

    /**
     * The flag lives in the view model, so the snackbar is not shown again when the view is
     * recreated.
     */
    private fun showMysteryBoxSnackBar() {
        if (mVm.isMysteryBoxSnackBarShow) {
            return
        }
        mVm.isMysteryBoxSnackBarShow = true
        mBinding.snackBar.setTextMaxLine(Int.MAX_VALUE).appendShow(
            currentDestinationLabel,
            R.string.mystery_box_checkout_snackbar_title,
            R.string.cart_error_i_know,
            onClickListener = object : AdiSnackBar.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                    mBinding.snackBar.dismiss()
                }
            }
        )
    }

    /**
     * Every back press, system or gesture, goes through goBack's destination check.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    private val tipsAdapter by lazy { CheckoutTipsAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // An empty article number is sent when no product info was passed.
        mTracker.trackCheckoutView(
            getSensorScreen(),
            productInfos?.firstOrNull()?.articleNo ?: "",
            productInfos?.firstOrNull()?.isMysteryBox == true
        )
        mBinding = FragmentCheckoutScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's timer together with the view.
        mVm.timerUtil2.cancel(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        // PaymentManager is bound to the activity and to this fragment, and it is rebuilt with
        // each view.
        paymentManager = PaymentManager(requireActivity(), this)
        mPaymentVm.setNavigator(this)
        mPaymentVm.setContextNavigator(this)
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        // init page data
        mVm.initForRegular(productInfos, mArgs.getSerializable("order") as OrderCreateResponse)
        // payButton
        mBinding.payButton.setOnButtonClickCallback {
            goToPay()
        }
        // close button
        mBinding.headBar.setOnCloseClick {
            goBack()
        }
        // choose payment
        mBinding.paymentLayout.payButton.onClick {
            showDialogFragment(ChoosePaymentDialogFragment())
        }
        // tips
        mBinding.inventorySizeText.layoutManager = LinearLayoutManager(requireContext())
        mBinding.inventorySizeText.adapter = tipsAdapter
        mBinding.regulationCheckBox.setButtonTintList(
            ColorStateList.valueOf(
                SkinManager.getColor(
                    "color/icon/fill/withoutProtection"
                )
            )
        )

        initRegulationsText()
        initObserver()
        // The as? cast passes null to updateAddress when the bundle holds no AddressInfo.
        setFragmentResultListener("selected_address") { requestKey, bundle ->
            mVm.updateAddress(bundle.getSerializable("selected_address") as? AddressInfo)
        }

        // initView runs once the checkout page note is fetched
        mVm.getCheckoutPageNote {
            initView()
        }
        // Runs immediately, without waiting for the page note that initView waits for.
        initTips()

    }

    /**
     * 执行支付窗口
     */
    override fun startupPayment(orderId: String, paymentData: PaymentData, doTrack: Boolean) {
        // Place-order tracking is sent only when the view model asks for it.
        if (doTrack) {
            mTracker.trackCheckoutPlaceOrder(
                getSensorScreen(),
                orderId,
                productInfos?.map { it.articleNo ?: "" },
                mVm.ecpTempOrder.value?.tempOrder?.paidAmount.orZero(),
                SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
                productInfos?.firstOrNull()?.isMysteryBox == true,
                mVm.invoiceInfo.value?.invoiceFlag?.toInt() == 1
            )
        }

        // Sends the unpaid-order broadcast before the payment UI opens.
        mainActivity.sendUnpaidOrderUpdateBroadcast()
        // Set before handing off to PaymentManager, so onResume can resume the flow if no callback
        // arrives first.
        mPaymentVm.paying = true
        paymentManager?.pay(paymentData, object : PaymentManager.Callback {
            // A failed payment clears the flag and goes to order detail as unpaid; the button is
            // re-enabled as well.
            override fun onPayFail(error: PaymentError) {
                d("[Payment] onPayFail ${error.code}")
                mPaymentVm.paying = false
                gotoOrderDetail(orderId, false)
                mVm.buttonEnable.value = true
            }

            // Success is not trusted on its own; the order status is polled first.
            override fun onPaySuccess(result: String?) {
                d("[Payment] onPaySuccess $result")
                processPaymentCallback(orderId)
            }
        })
    }

    /**
     * Navigates at most once per fragment instance because of hasGoToDetailPage, so later polling
     * or callbacks cannot push a second detail page.
     */
    fun gotoOrderDetail(orderId: String, isPaid: Boolean?) {
        if (hasGoToDetailPage) {
            return
        }
        hasGoToDetailPage = true
        // Completion tracking runs only for a confirmed payment; false or null skips it.
        if (isPaid == true) {
            mTracker.trackCheckoutCompleteOrder(
                getSensorScreen(),
                mVm.ecpTempOrder.value?.tempOrder?.tempTradeOrderEntries?.map { it.articleId },
                mVm.hypeType,
                orderId,
                mVm.addressInfo.value?.provinceNameNew.orEmpty(),
                mVm.addressInfo.value?.cityNameNew.orEmpty(),
                mVm.addressInfo.value?.areaNameNew.orEmpty(),
                mVm.ecpTempOrder.value?.tempOrder?.paidAmount.orZero(),
                mVm.ecpTempOrder.value?.tempOrder?.actualFreightAmount.orZero(),
                mVm.ecpTempOrder.value?.tempOrder?.totalQuantity.orZero(),
                SensorEnv.getPaymentMethod(mVm.paymentMethod.value),
                mVm.ecpTempOrder.value?.tempOrder?.firstProduct?.isMysteryBox == true
            )

            // Each entry is matched to its product by articleNo == articleId; entries without a
            // match are skipped.
            mVm.getEcpTempOrderProducts()?.forEach { item ->
                mVm.productInfos.value?.find { it.articleNo == item.articleId }?.let { product ->
                    mTracker.trackCheckoutCompleteOrderArticle(
                        getSensorScreen(),
                        orderId,
                        product,
                        mVm.hypeType,
                        item.sizeDescription,
                        item.quantity,
                        item.actualPaidUnitPrice
                    )
                }
            }
        }
        // Clearing the id means a later onResume would poll with an empty id.
        mVm.orderId.value = ""
        // Pops checkout first so that Back from order detail does not return to this screen.
        navDelegate.popBackStack()
        navDelegate.toOrderDetail(orderId, isPaid)
    }

    /**
     * The stored id is the fallback that onResume uses for polling.
     */
    override fun onOrderSubmitted(platformOrderId: String) {
        mVm.orderId.value = platformOrderId
    }

    /**
     * Sends the paid broadcast and then navigates, so unpaid-order listeners update before the
     * screen changes.
     */
    override fun onQueryPaymentStatusDone(platformOrderId: String, isPaid: Boolean) {
        onPaid(platformOrderId)
        gotoOrderDetail(platformOrderId, isPaid)
    }

    override fun onPaid(id: String) {
        mainActivity.sendUnpaidOrderUpdateBroadcast(id)
    }

    override fun onCanceled(id: String) {
        mainActivity.sendUnpaidOrderUpdateBroadcast(id)
    }

    /**
     * Closes other popups first, then offers only a way back.
     */
    override fun paymentExpiredPopup() {
        mainActivity.dismissPopups()
        pd {
            title(getString(R.string.draw_order_closed_title))
            content(getString(R.string.hype_order_closed_content))
            positiveText(getString(R.string.order_back_to_home))
            onPositive {
                navDelegate.popBackStack()
            }
        }
    }

    /**
     * Returning to the order list, a page or the account screen pops one entry. Any other previous
     * screen, or none at all, goes back to the product page.
     */
    override fun goBack() {
        val previousEntry = findNavController().previousBackStackEntry
        if (previousEntry?.destination?.label == "MyOrderScreenFragment" ||
            previousEntry?.destination?.label == "PageScreenFragment" ||
            previousEntry?.destination?.label == "AccountScreenFragment"
        ) {
            navDelegate.popBackStack()
        } else {
            navDelegate.backToPdp()
        }
    }

    /**
     * Tracks the selection with the first product, then opens the address book at the current
     * address, or the editor when none is set.
     */
    override fun gotoAddress(addressInfo: AddressInfo?) {
        mVm.productInfos.value?.firstOrNull()?.let {
            mTracker.trackCheckoutSelectAddress(
                getSensorScreen(), it, mVm.hypeType
            )
        }

        if (addressInfo != null) {
            navDelegate.toAddressBook(addressInfo.addressId, true)
        } else {
            navDelegate.toAddressEdit()
        }
    }

    /**
     * Suppressed once navigation to order detail has started, so no loader appears over the next
     * screen.
     */
    override fun showLoading() {
        if (hasGoToDetailPage) {
            return
        }
        mainActivity.showLoading()
    }

    override fun dismissLoading() {
        mainActivity.dismissLoading()
    }

    /**
     * Rebuilds the product list, pay price and terms text after the view model reports new data.
     */
    override fun updateView() {
        initView()
        initRegulationsText()
    }

    /**
     * Set only by gotoOrderDetail and never reset, which guards navigation and showLoading.
     */
    private var hasGoToDetailPage = false

    /**
     * If paying is still true 200 ms after resume, this takes the same path as onPaySuccess with
     * the stored order id, or "" when it is null. processPaymentCallback switches back to Main
     * itself.
     */
    override fun onResume() {
        super.onResume()
        d("[Payment] onResume")
        lifecycleScope.launch(Dispatchers.IO) {
            delay(200)
            d("[Payment] onResume delayed 200")
            if (mPaymentVm.paying) {
                d("[Payment] onResume handlePaymentState == 1")
                processPaymentCallback(mVm.orderId.value ?: "")
            }
        }
    }
}
