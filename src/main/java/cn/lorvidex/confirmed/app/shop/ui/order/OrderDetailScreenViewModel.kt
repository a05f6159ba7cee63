/*
 * Drives an order detail screen by loading one order together with a checkout note, turning the
 * order into many LiveData fields for the view, and sending navigation, dialogs and payment
 * hand-off to a Navigator. Call setNavigator before anything that navigates. setOrder is the main
 * step: after a fetch, a cancel or a local close, it reads orderInfo again to set state, price,
 * payment method, countdown and invoice visibility. For orders in state CREATED, a timer counts
 * down to the payment deadline measured by ServerClock and marks the order canceled locally when
 * it runs out. Payment and cancel requests go through OmsRepository, and local values change only
 * in their success callbacks.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.error.CheckoutError
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import cn.lorvidex.confirmed.services.entity.order.InvoiceInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.ktx.EcpPayment
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.resource.entity.order.OrderStatusUI
import cn.lorvidex.confirmed.services.resource.entity.order.OrderUI
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

import com.taltarex.lib.utils.TimerUtil2
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class OrderDetailScreenViewModel : BaseScreenViewModel() {
    private val omsRepository = OmsRepository()
    private val localRepository = LocalRepository()
    private val cmsRepository = CmsRepository()

    var checkoutPageNote = MutableLiveData<CheckoutPageNote?>()
    /**
     * getOrderDetail uses the Loading value as a guard, so a second fetch cannot start while one
     * is running.
     */
    val orderDetailResult = MutableLiveData<Result<OrderUI>>(Uninitialized)
    val cancelLoading = MutableLiveData<Boolean>()
    var cancelEnable = MutableLiveData(true)
    var orderInfo = MutableLiveData<OrderUI?>()
    val discount = MutableLiveData<String?>()
    var state = MutableLiveData<OrderState?>()
    var stateText = MutableLiveData<String?>()
    var stateColor = MutableLiveData<String?>()
    var orderPrice = MutableLiveData("")
    var fullyTime = MutableLiveData<String?>()
    var createDate = MutableLiveData("")
    /**
     * Holds each tick value that paymentCountDownTimer passes to its first callback in
     * startCountdown.
     */
    var countDownText = MutableLiveData(0L)
    val paymentCountDownTimer = TimerUtil2()
    var isFromOrderList = MutableLiveData(false)
    var isShowCountdown = MutableLiveData(false)
    var showReturnButton = MutableLiveData(false)
    var showExchangeButton = MutableLiveData(false)
    var layoutVisible = MutableLiveData(false)
    var productImageUrl = MutableLiveData("")
    var size = MutableLiveData<String?>("")
    val cesSurveyAvailable = MutableLiveData(false)
    var paymentMethod = MutableLiveData<String?>()
    val huabeiInstallmentInfo = MutableLiveData<HuabeiInstallmentInfo?>()
    /**
     * Cached by getOrderPaymentTypes; once it holds a non-empty list, later calls skip the
     * network.
     */
    var paymentTypes: List<PaymentType?>? = null
    var invoiceInfo: InvoiceInfo? = null
    private var invoiceUrl: String? = null
    val invoiceVisible = MutableLiveData(false)

    /**
     * Set by the first handled payment-reservation error, after which later errors no longer
     * dismiss loading or post to mError.
     */
    private var completePaymentFlag = false

    /**
     * lateinit, so any navigation method called before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator

    /**
     * When there is no order or order id, the lambda returns early without copying or showing a
     * toast.
     */
    val onCopy: () -> Unit = OnCopy@{
        WclUtils.app.copyToClipboard("copyOrderContent", orderInfo.value?.orderId ?: return@OnCopy)
        toast(R.string.copy_success)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun goBack() = mNavigator.goBack()
    fun goHome() = mNavigator.goHome()
    fun goReturnApply(product: OrderProductUI) =
        mNavigator.goReturnApply(product)

    fun goExchangeApply(product: OrderProductUI) =
        mNavigator.goExchangeApply(product)

    /**
     * A status that is neither a return nor an exchange, or a null status, does nothing.
     */
    fun goReturnOrExchangeDetail(status: OrderStatusUI?) {
        if (status?.isReturn == true) {
            mNavigator.goReturnDetail(status.afterSaleOrderId)
        } else if (status?.isExchange == true) {
            mNavigator.goExchangeDetail(status.afterSaleOrderId)
        }
    }

    fun goToLogisticsDetail() {
        orderInfo.value?.rawData?.let {
            mNavigator.goToLogisticsDetail(it)
        }
    }

    fun orderCancel(entryIds: List<String>? = null) {
        // Shows the spinner and disables cancelling before the request, so showCancelProductDialog
        // ignores taps while the cancel is in flight.
        cancelLoading.value = true
        cancelEnable.value = false
        launchUI {
            orderInfo.value?.orderId?.let { orderId ->
                omsRepository.orderCancel(orderId, entryIds, {
                    cancelLoading.value = false
                    cancelEnable.value = true
                    // orderInfo is replaced before onCanceled so the non-null read gets the id
                    // from the server's updated order, and setOrder then shows the new state.
                    orderInfo.value = OrderUI.mapEcpOrder(it)
                    mNavigator.onCanceled(orderInfo.value!!.orderId, true)
                    setOrder()
                }, { e ->
                    cancelLoading.value = false
                    cancelEnable.value = true
                    val errorCodePair = getResponseErrorCode(e)
                    // 1215: the order is already being processed
                    if (errorCodePair?.second == 1215) {
                        toast(R.string.error_order_is_dealing)
                    } else {
                        toast(R.string.order_detail_cancel_fail)
                    }
                })
            }
        }
    }

    fun gotoPay(orderId: String, paymentMethodName: String) =
        mNavigator.gotoPay(orderId, paymentMethodName)


    fun onButtonClickListener() {
        val payment = paymentMethod.value
        // A null or empty method both post UNKNOWN_PAYMENT_METHOD. setOrder stores "" when
        // EcpPayment.codeToString returns null, so an unmapped payment code lands in the empty
        // branch.
        if (payment != null && orderInfo.value != null) {
            if (payment.isEmpty()) {
                mError.postValue(CheckoutError.UNKNOWN_PAYMENT_METHOD)
            } else {
                gotoPay(orderInfo.value!!.orderId, payment)
            }
        } else {
            mError.postValue(CheckoutError.UNKNOWN_PAYMENT_METHOD)
        }
    }

    private fun closeOrderByLocal() {
        // Changes the state of the current OrderUI in place with no server call, tells the list
        // screen, then reruns setOrder, which hides the countdown because the state is now
        // CANCELED.
        orderInfo.value?.state = OrderState.CANCELED
        mNavigator.updateList(OrderState.CANCELED)
        setOrder()
    }

    private fun handleQueryPaymentReservationError(
        error: CheckoutError,
        stopCallback: (() -> Unit)? = null,
    ) {
        // The stop callback runs on every error, but loading is dismissed and the error shown only
        // the first time.
        stopCallback?.invoke()
        if (!completePaymentFlag) {
            completePaymentFlag = true
            mNavigator.dismissLoading()
            mError.postValue(error)
        }
    }

    private fun setInvoiceVisible() {
        // Visible only with a non-empty invoice URL and a state outside the unpaid, deposit,
        // grouping and canceled states. For example, an order with a URL in state CANCELED still
        // hides the invoice.
        invoiceVisible.value = !invoiceUrl.isNullOrEmpty() && state.value != OrderState.CREATED
                && state.value != OrderState.CANCELED && state.value != OrderState.DEPOSIT_PAID
                && state.value != OrderState.TO_BE_PAY_BALANCE
                && state.value != OrderState.TO_BE_PAY_DEPOSIT
                && state.value != OrderState.TO_BE_GROUPED
    }

    fun showInvoicePage() {
        invoiceUrl?.let {
            mNavigator.showInvoicePage(it)
        }
    }

    internal fun setOrder() {
        // Does nothing when orderInfo is null. Callers must set orderInfo first.
        orderInfo.value?.let {
            state.value = it.state
            it.productsInfo.firstOrNull()?.let { product ->
                productImageUrl.value = product.imageThumbnail
            }
            orderPrice.value = it.expensesInfo.toPayExpenseDecimal
            discount.value = it.expensesInfo.discountExpenseDecimal
            size.value = it.productsInfo.first().size

            // Installment info is written only when the order has it, so without it the earlier
            // value stays.
            if (it.paymentInfo.hasHuabeiFenQi) {
                huabeiInstallmentInfo.value = it.paymentInfo.huabeiFenQiInfo
            }
            paymentMethod.value = EcpPayment.codeToString(
                it.paymentInfo.paymentTypeCode,
                it.paymentInfo.hasHuabeiFenQi
            ) ?: ""
            showReturnButton.value = it.returnable
            showExchangeButton.value = it.exchangeable
            cesSurveyAvailable.value = it.cesEnable

            // Runs each time setOrder sees a CREATED order, for example after a fresh fetch.
            if (it.state == OrderState.CREATED) {
                startCountdown()
            }
            // In practice true only for CREATED, since CANCELED is false and every other state
            // fails the CREATED check.
            isShowCountdown.value = if (it.state == OrderState.CANCELED) {
                false
            } else {
                it.state == OrderState.CREATED
            }
            stateText.value = getString(OrderState.getStateText(it.state))
            stateColor.value = OrderState.getStateColor(it.state)
            fullyTime.value = DateUtil.getDate(it.orderCreatedTime)
            createDate.value = DateUtil.getDateYYMMDD(it.topCover.createDate)
            invoiceInfo = it.invoiceInfo
            invoiceUrl = invoiceInfo?.invoiceUrl
            setInvoiceVisible()
        }
    }

    private fun startCountdown() {
        // With no paymentCountDown, no timer starts and the order is left as it is.
        val paymentCountDown =
            orderInfo.value?.paymentCountDown ?: return
        val time = paymentCountDown.time
        // A deadline already past by server time closes the order at once, without a timer.
        // Example: a deadline 10 000 ms after ServerClock.now() starts the timer with 10 000.
        if (time <= ServerClock.now()) {
            closeOrderByLocal()
        } else {
            paymentCountDownTimer.startCountDown(
                (time - ServerClock.now()),
                350,
                { countDownText.value = it },
                {
                    // The order closes only when the finish callback's flag is false. The
                    // navigator then hears of it with manually = false, unlike the user cancel in
                    // orderCancel.
                    if (!it) {
                        closeOrderByLocal()
                        val id = orderInfo.value?.orderId ?: ""
                        mNavigator.onCanceled(id, false)
                    }
                }
            )
        }
    }

    private fun updateOrderPayment(
        payment: String,
        huabeiInfo: HuabeiInstallmentInfo? = null,
        onSuccess: () -> Unit = {},
    ) {
        // A payment string that stringToCode cannot map, or a missing order, returns quietly with
        // no loading shown.
        val paymentTypeCode = EcpPayment.stringToCode(payment) ?: return
        if (orderInfo.value == null) return
        mIsLoading.value = true
        launchUI {
            omsRepository.updatePaymentType(
                orderInfo.value?.orderId ?: "",
                paymentTypeCode,
                huabeiInfo?.fenQiNum,
                {
                    mIsLoading.value = false
                    // The new method and installment info are stored only after the server accepts
                    // the change, so a failure leaves the shown values as they were.
                    paymentMethod.value = payment
                    huabeiInstallmentInfo.value = huabeiInfo
                    onSuccess.invoke()
                }, {
                    mIsLoading.value = false
                    toast(R.string.error_update_order_fail)
                })
        }
    }

    fun updatePayment(payment: String, huaBeiInfo: HuabeiInstallmentInfo?) {
        // A request is sent only when something differs. For example, the same method with 3
        // installments where 6 are stored still updates, but an identical choice is skipped.
        if (payment != paymentMethod.value
            || huaBeiInfo?.fenQiNum != huabeiInstallmentInfo.value?.fenQiNum
        ) {
            updateOrderPayment(payment, huaBeiInfo)
        }
    }

    fun showCancelOrderDialog() = mNavigator.showCancelOrderDialog()
    fun showCancelProductDialog(product: OrderProductUI) {
        if (cancelEnable.value == true) {
            mNavigator.showCancelProductDialog(product)
        }
    }

    fun getOrderDetail(orderId: String?, onData: () -> Unit = {}) {
        // A null id fails right away with FailException and makes no request.
        orderId ?: run {
            orderDetailResult.value = FailException(Exception("orderId is null"))
            return
        }
        if (orderDetailResult.value is Loading) return
        orderDetailResult.value = Loading
        launchUI {
            // Both async blocks run at the same time inside launchUI. The joins keep the launched
            // coroutine alive until the note and the order have both finished.
            val checkoutNoteEvent: Deferred<*> = async {
                getCheckoutPageNote()
            }
            val fetchEcpOrderEvent = async {
                omsRepository.getEcpOrderDetailWithRefund(
                    orderId,
                    onData = {
                        val orderDetailResultValue = OrderUI.mapEcpOrder(it)
                        orderDetailResult.value = Success(orderDetailResultValue)
                        orderInfo.value = orderDetailResultValue
                        setOrder()
                        onData.invoke()
                    }, onError = {
                        orderDetailResult.value = FailException(it)
                        it.printStackTrace()
                    })
            }
            checkoutNoteEvent.join()
            fetchEcpOrderEvent.join()
        }
    }

    fun getOrderPaymentTypes(onSuccess: () -> Unit) {
        // Reuses the cached list, calling onSuccess at once without loading.
        if (paymentTypes.isNullOrEmpty().not()) {
            onSuccess.invoke()
            return
        }
        mIsLoading.value = true
        launchUI {
            omsRepository.getPaymentTypes(orderInfo.value?.orderId ?: "", { result ->
                mIsLoading.value = false
                paymentTypes = result
                onSuccess.invoke()
            }, {
                // On error it falls back to a fixed two-entry list, so the caller still gets
                // onSuccess and can show choices.
                paymentTypes = listOf(
                    PaymentType("6", "支付宝", 1),
                    PaymentType("4", "微信支付", 0)
                )
                onSuccess.invoke()
                mIsLoading.value = false
            })
        }
    }

    private suspend fun getCheckoutPageNote() {
        // The locally stored note is used first. The CMS is asked only when none is stored, and a
        // CMS error stores null, so the next call asks again.
        val checkoutPageNote = localRepository.checkoutPageNote
        if (checkoutPageNote != null) {
            this.checkoutPageNote.value = checkoutPageNote
        } else {
            cmsRepository.getCheckoutPageNote(
                onData = {
                    localRepository.saveCheckoutPageNote(it)
                    this.checkoutPageNote.value = it
                }, onError = {
                    localRepository.saveCheckoutPageNote(null)
                    this.checkoutPageNote.value = null
                }
            )
        }
    }

    /**
     * Implemented by the screen hosting this view model. Every navigation, dialog and loading
     * action here goes through it.
     */
    interface Navigator {
        fun goExchangeApply(product: OrderProductUI)

        fun goBack()
        fun goHome()
        fun goReturnApply(product: OrderProductUI)
        fun showCancelOrderDialog()
        fun showCancelProductDialog(product: OrderProductUI)
        fun goToLogisticsDetail(orderInfo: EcpOrderInfo)
        fun goReturnDetail(orderId: String)
        fun goExchangeDetail(orderId: String)
        fun showInvoicePage(url: String)
        fun gotoPay(orderId: String, paymentMethodName: String)
        fun onCanceled(id: String, manually: Boolean)
        fun onPaid(id: String)
        fun showLoading()
        fun dismissLoading()
        fun updateList(state: OrderState)
    }
}
