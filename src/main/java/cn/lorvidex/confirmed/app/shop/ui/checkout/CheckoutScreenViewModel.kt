/*
 * Holds the state behind a checkout screen for two kinds of order: a placed order loaded by id,
 * and a temporary order handed in from creation, with isTempOrder choosing between them by whether
 * ecpTempOrder has a value. For a placed order, getOrder fetches the order detail, then the
 * product, and setOrder fills the LiveData fields, starts the expiry countdown and asks the
 * navigator to refresh. For a temporary order, initForRegular fills the same fields from the
 * creation response. Payment, address and invoice changes are sent to the order repository or
 * written into whichever order object is held. setNavigator must run before any path that reaches
 * mNavigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.error.CheckoutError
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel
import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import cn.lorvidex.confirmed.services.entity.order.InvoiceInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ktx.EcpPayment
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.AuroraRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.entity.order.OrderExpenseUI
import cn.lorvidex.confirmed.services.resource.entity.order.toOrderExpenseUI
import cn.lorvidex.confirmed.services.time.ServerClock

import com.taltarex.lib.payment.PaymentError
import com.taltarex.lib.utils.TimerUtil2

class CheckoutScreenViewModel : BaseScreenViewModel() {

    companion object {
        /**
         * Step counts and delays in milliseconds for two polling phases: 7 then 8 steps, each 2000
         * ms apart, 30 seconds in all.
         */
        const val POLLING_STEP_1_COUNT = 7
        const val POLLING_STEP_1_DELAY = 2000L
        const val POLLING_STEP_2_COUNT = 8
        const val POLLING_STEP_2_DELAY = 2000L
    }

    private val omsRepository: OmsRepository = OmsRepository()

    internal val localRepository: LocalRepository = LocalRepository()

    private val pdpRepository: PdpRepository = PdpRepository()

    private val cmsRepository: CmsRepository = CmsRepository()


    internal val hypeRepository: HypeRepository = HypeRepository()

    /**
     * Built on first use; in this class only getAurora touches it.
     */
    private val auroraRepository: AuroraRepository by lazy {
        AuroraRepository()
    }

    /**
     * lateinit, so setOrder, the countdown's expiry branch or gotoAddress throw if they run before
     * setNavigator.
     */
    internal lateinit var mNavigator: Navigator

    var paymentMethod: MutableLiveData<String> = MutableLiveData()
    val huabeiInstallmentInfo: MutableLiveData<HuabeiInstallmentInfo> = MutableLiveData()
    var addressInfo: MutableLiveData<AddressInfo> = MutableLiveData()
    /**
     * Starts false; only initForRegular or a successful preOrderQuery set it true, and gotoAddress
     * checks it.
     */
    var addressEditable: MutableLiveData<Boolean> = MutableLiveData(false)
    var isRegulationCheck = MutableLiveData(false)
    val discount = MutableLiveData<String>()
    val inventorySize = MutableLiveData<String>()
    /**
     * Remaining time reported by the countdown, set to 0 when it expires.
     */
    var countDownText = MutableLiveData(0L)
    var orderId = MutableLiveData<String>()
    var buttonEnable = MutableLiveData(true)
    val timerUtil2 = TimerUtil2()
    var expensesInfo = MutableLiveData<OrderExpenseUI>()
    var checkoutPageNote = MutableLiveData<CheckoutPageNote>()
    /**
     * Cache for getOrderPaymentTypes; once it holds a non-empty list, no further request is made.
     */
    var paymentTypes: List<PaymentType>? = null
    var useGT = false
    val orderDetail = MutableLiveData<EcpOrderInfo>()
    var productImageUrl = MutableLiveData<String?>("")
    val productInfo: MutableLiveData<ProductInfo> = MutableLiveData<ProductInfo>()
    /**
     * Placed order last applied by setOrder; getOrder reuses it instead of fetching again.
     */
    var ecpOrder: EcpOrderInfo? = null
    var isMysteryBoxSnackBarShow = false
    var hypeType: String? = null
    /**
     * A non-null value marks the screen as showing a temporary order, which routes payment,
     * address and invoice updates to the temporary-order branches.
     */
    val ecpTempOrder = MutableLiveData<OrderCreateResponse>()
    val productInfos: MutableLiveData<List<ProductInfo>?> = MutableLiveData<List<ProductInfo>?>()
    val invoiceInfo = MutableLiveData<InvoiceInfo?>()
    val winningAnimationDone = MutableLiveData<Boolean>()

    fun getAppConfiguration(): AppConfiguration? = AppConfigurationRepository.getAppConfiguration()

    fun getAurora() {
        launchVMScope {
            auroraRepository.getAuroraList {
                auroraLiveData.postValue(it)
            }
        }
    }

    val auroraLiveData: MutableLiveData<AuroraModel> = MutableLiveData()

    /**
     * Null when no temporary order is held.
     */
    fun getEcpTempOrderProducts(): List<EcpOrderProduct>? {
        return ecpTempOrder.value?.tempOrder?.tempTradeOrderEntries
    }

    /**
     * Load chain for a placed order: detail request, then getProduct, then setOrder with firstLoad
     * true.
     */
    fun getOrder() {
        if (orderId.value.isNullOrEmpty()) {
            return
        }

        // A held order is reapplied with firstLoad false after the page note is ready, so
        // preOrderQuery is not repeated and addressInfo keeps whatever the user picked.
        if (ecpOrder != null) {
            getCheckoutPageNote {
                setOrder(ecpOrder!!, false)
            }
            return
        }

        mIsLoading.value = true

        launchUI {
            omsRepository.getEcpOrderDetail(
                orderId.value ?: "",
                {
                    mIsLoading.value = false
                    getProduct(it)
                },
                {
                    mIsLoading.value = false
                }
            )
        }
    }

    /**
     * setOrder runs on both success and failure, so a failed product lookup only leaves
     * productInfo unchanged; an order without a first product asks for an empty article id.
     */
    internal fun getProduct(order: EcpOrderInfo) {
        launchUI {
            pdpRepository.getProduct(
                order.firstProduct?.articleId ?: "",
                {
                    productInfo.value = it
                    setOrder(order, true)
                },
                {
                    setOrder(order, true)
                }
            )
        }
    }

    /**
     * Copies one placed order into all screen fields; firstLoad is true only when called from
     * getProduct.
     */
    internal fun setOrder(orderInfo: EcpOrderInfo, firstLoad: Boolean) {
        orderDetail.value = orderInfo
        ecpOrder = orderInfo
        expensesInfo.value = orderInfo.toOrderExpenseUI()
        startCountdown(orderInfo.expiryTimeStamp)
        discount.value = orderInfo.discountDecimalsString
        orderInfo.firstProduct?.also {
            inventorySize.value = if (orderInfo.isMysteryBox) {
                getString(R.string.mystery_box_random_article)
            } else {
                getString(R.string.product_size, it.sizeDescription)
            }
            productImageUrl.value = it.mediaUrl
        }
        hypeType = orderInfo.hypeType
        orderInfo.payInfos.firstOrNull()?.also {
            // If the first pay entry's code cannot be turned into a name, the locally stored
            // recent payment method is shown instead.
            paymentMethod.value = EcpPayment.codeToString(
                it.paymentTypeCode ?: "",
                it.hasHuabeiFenQi
            ) ?: localRepository.getRecentlyPaymentMethod()
            if (it.hasHuabeiFenQi) {
                huabeiInstallmentInfo.value = it.huabeiFenQiInfo
            }
        }
        if (firstLoad) {
            preOrderQuery(orderInfo.preOrderId, orderInfo.hypeId ?: "")
            addressInfo.value = orderInfo.addressInfo
        }
        setInvoiceDetail(orderInfo.invoiceInfo)
        mNavigator.updateView()
    }

    /**
     * Remaining time is expiry minus ServerClock.now(), e.g. 100000 - 40000 = 60000; each rcb
     * value goes to countDownText, and a finish callback with false zeroes it, reports the order
     * id as canceled and shows the expired popup.
     */
    private fun startCountdown(expiryTime: Long) {
        timerUtil2.startCountDown(
            expiryTime - ServerClock.now(),
            350L,
            rcb = {
                countDownText.value = it
            },
            cb = {
                if (!it) {
                    countDownText.value = 0L
                    mNavigator.onCanceled(orderId.value ?: "")
                    mNavigator.paymentExpiredPopup()
                }
            })
    }

    /**
     * Changes only the held order object; no request is sent.
     */
    internal fun updateAddressInOrder(addressInfo: AddressInfo?) {
        if (isTempOrder()) {
            ecpTempOrder.value?.tempOrder?.addressInfo = addressInfo
        } else {
            ecpOrder?.addressInfo = addressInfo
        }
    }

    /**
     * The failure callback also calls onSuccess, so the caller proceeds with paymentTypes left as
     * before, possibly null.
     */
    fun getOrderPaymentTypes(onSuccess: () -> Unit) {
        if (!paymentTypes.isNullOrEmpty()) {
            onSuccess()
            return
        }

        mIsLoading.value = true

        launchUI {
            omsRepository.getPaymentTypes(
                orderId.value ?: "",
                {
                    mIsLoading.value = false
                    paymentTypes = it
                    onSuccess()
                },
                {
                    mIsLoading.value = false
                    onSuccess()
                }
            )
        }
    }


    /**
     * Success makes the address editable; failure leaves addressEditable unchanged.
     */
    private fun preOrderQuery(preOrderId: String, hypeId: String) {
        launchUI {
            hypeRepository.preOrderQuery(
                hypeId,
                preOrderId,
                {
                    addressEditable.value = true
                },
                {}
            )
        }
    }

    private fun setInvoiceDetail(invoiceInfo: InvoiceInfo?) {
        this.invoiceInfo.value = invoiceInfo
    }

    /**
     * Without a held placed order this returns at once and onSuccess never runs; on error no field
     * changes and onSuccess is skipped.
     */
    private fun updateOrderPayment(
        paymentName: String,
        huabeiInfo: HuabeiInstallmentInfo? = null,
        onSuccess: () -> Unit
    ) {
        val order = ecpOrder ?: return
        val paymentCode = EcpPayment.stringToCode(paymentName)
        mIsLoading.value = true
        launchUI {
            omsRepository.updatePaymentType(
                id = order.platformOrderId,
                paymentTypeCode = paymentCode,
                fenQiNum = huabeiInfo?.fenQiNum,
                onSuccess = {
                    mIsLoading.value = false
                    paymentMethod.value = paymentName
                    huabeiInstallmentInfo.value = huabeiInfo
                    onSuccess()
                },
                onError = {
                    mIsLoading.value = false
                }
            )
        }
    }

    private fun updateTempOrderPayment(
        paymentName: String,
        huabeiInstallmentInfo: HuabeiInstallmentInfo? = null,
        onSuccess: () -> Unit
    ) {
        val realTempOrder = ecpTempOrder.value ?: return

        val paymentCode = EcpPayment.stringToCode(paymentName)
        // Only a payment type already listed on the temporary order can be chosen; with no match
        // nothing is sent and onSuccess is not called.
        val paymentTypeInfo =
            realTempOrder.tempOrder.paymentTypeInfo.firstOrNull { it.paymentTypeCode == paymentCode }

        if (paymentTypeInfo != null) {
            // The instalment count is written into the held entry before the request, so it stays
            // there even if the update fails.
            paymentTypeInfo.fenQiNum = huabeiInstallmentInfo?.fenQiNum

            mIsLoading.value = true

            launchUI {
                omsRepository.updateOrder(
                    OrderUpdateRequest(
                        settlementCode = realTempOrder.settlementCode,
                        addressInfo = realTempOrder.tempOrder.addressInfo,
                        paymentTypeInfo = paymentTypeInfo,
                        invoiceInfo = realTempOrder.invoiceInfo
                    ),
                    {
                        mIsLoading.value = false
                        paymentMethod.value = paymentName
                        this@CheckoutScreenViewModel.huabeiInstallmentInfo.value = huabeiInstallmentInfo
                        // Assigning the same object again re-notifies observers of the changed
                        // temporary order.
                        ecpTempOrder.value = realTempOrder
                        onSuccess()
                    },
                    {
                        mIsLoading.value = false
                    }
                )
            }
        }
    }

    fun gotoAddress() {
        if (addressEditable.value != true) {
            return
        }
        mNavigator.gotoAddress(addressInfo.value)
    }

    /**
     * Null productInfo or hypeType keep earlier values, but a null orderId becomes an empty
     * string, which makes getOrder return without loading.
     */
    fun initForHype(productInfo: ProductInfo?, orderId: String?, hypeType: String?) {
        if (productInfo != null) {
            this.productInfo.value = productInfo
        }
        this.orderId.value = orderId ?: ""
        if (hypeType != null) {
            this.hypeType = hypeType
        }
    }

    /**
     * A payment method already chosen is kept; otherwise the temporary order's default is used,
     * then the locally stored recent method.
     */
    fun initForRegular(productInfos: List<ProductInfo>?, order: OrderCreateResponse) {
        this.productInfos.value = productInfos
        ecpTempOrder.value = order
        if (paymentMethod.value == null) {
            paymentMethod.value =
                order.tempOrder.defaultPaymentTypeInfo.codeToString() ?: getRecentlyPaymentMethod()
        }
        addressInfo.value = order.tempOrder.addressInfo
        discount.value = order.tempOrder.discountDecimalsString
        expensesInfo.value = order.tempOrder.toOrderExpenseUI()
        addressEditable.value = true
        setInvoiceDetail(order.invoiceInfo)
    }

    /**
     * cb receives true when the cancel request succeeds and false on error.
     */
    fun orderCancel(cb: (Boolean) -> Unit) {
        mIsLoading.value = true
        launchUI {
            orderId.value?.let {
                omsRepository.orderCancel(
                    it,
                    null,
                    onData = {
                        mIsLoading.value = false
                        cb(true)
                    },
                    onError = {
                        mIsLoading.value = false
                        cb(false)
                    }
                )
            }
        }
    }


    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * Null clears the address locally without a request, and an address equal to the current one
     * by isSame is ignored; otherwise ecpTempOrder must be set, because its settlement code,
     * default payment type and invoice go into the update, and the response goes to
     * handleUpdateAddressResponse.
     */
    fun updateAddress(addressInfo: AddressInfo?) {
        if (addressInfo == null) {
            this.addressInfo.value = addressInfo
            updateAddressInOrder(addressInfo)
            return
        }
        if (addressInfo.isSame(this.addressInfo.value)) {
            return
        }

        mIsLoading.value = true
        launchUI {
            omsRepository.updateOrder(
                OrderUpdateRequest(
                    settlementCode = ecpTempOrder.value!!.settlementCode,
                    addressInfo = addressInfo,
                    paymentTypeInfo = ecpTempOrder.value!!.tempOrder.defaultPaymentTypeInfo,
                    invoiceInfo = ecpTempOrder.value!!.invoiceInfo
                ),
                { handleUpdateAddressResponse(it) },
                {
                    mIsLoading.value = false
                }
            )
        }
    }

    /**
     * Updates the shown invoice and the held order object only; nothing is sent here.
     */
    fun updateInvoiceInfoInOrder(invoiceInfo: InvoiceInfo?) {
        setInvoiceDetail(invoiceInfo = invoiceInfo)
        if (isTempOrder()) {
            ecpTempOrder.value?.invoiceInfo = invoiceInfo
        } else {
            ecpOrder?.invoiceInfo = invoiceInfo
        }
    }

    /**
     * 支付方式改变后，更新 order 的支付方式信息
     */
    fun updatePayment(
        payment: String,
        huabeiInstallmentInfo: HuabeiInstallmentInfo? = null,
        onSuccess: () -> Unit = {}
    ) {
        // The branch depends on isTempOrder at call time, so initForRegular must have run for a
        // temporary order to take the first path.
        if (isTempOrder()) {
            updateTempOrderPayment(payment, huabeiInstallmentInfo, onSuccess)
        } else {
            updateOrderPayment(payment, huabeiInstallmentInfo, onSuccess)
        }
    }

    fun isTempOrder(): Boolean = ecpTempOrder.value != null

    fun getRecentlyPaymentMethod() = localRepository.getRecentlyPaymentMethod()

    /**
     * A stored note is used at once; otherwise the stored note is cleared, fetched again and saved
     * on success, and cb runs in every case.
     */
    fun getCheckoutPageNote(cb: () -> Unit) {
        localRepository.checkoutPageNote?.apply {
            checkoutPageNote.value = this
            cb()
        } ?: run {
            mIsLoading.value = true
            localRepository.saveCheckoutPageNote(null)
            launchUI {
                cmsRepository.getCheckoutPageNote(
                    {
                        mIsLoading.value = false
                        localRepository.saveCheckoutPageNote(it)
                        checkoutPageNote.value = it
                        cb()
                    },
                    {
                        mIsLoading.value = false
                        cb()
                    }
                )
            }
        }
    }

    var onInvoiceClickListener: (() -> Unit)? = null


    /**
     * Does nothing when no listener is set.
     */
    fun onInvoiceClicked() {
        onInvoiceClickListener?.let {
            it.invoke()
        }
    }

    /**
     * Only the listed WeChat and Alipay errors map one to one; every other value becomes UNKNOWN,
     * posted with postValue, which may be called off the main thread.
     */
    fun onPayFail(error: PaymentError) {
        d("onPayFail, error:$error")
        val fail = when (error) {
            PaymentError.WECHAT_INSTALL_OR_UPDATE -> CheckoutError.WECHAT_INSTALL_OR_UPDATE
            PaymentError.WECHAT_USER_CANCELED -> CheckoutError.WECHAT_USER_CANCELED
            PaymentError.WECHAT_FAILED -> CheckoutError.WECHAT_FAILED
            PaymentError.ALIPAY_USER_CANCELED -> CheckoutError.ALIPAY_USER_CANCELED
            PaymentError.ALIPAY_FAILED -> CheckoutError.ALIPAY_FAILED
            else -> CheckoutError.UNKNOWN
        }
        mError.postValue(fail)
    }

    /**
     * Exact, case-sensitive match against two hype types; a null hypeType gives false.
     */
    fun isNeedShowWinningScreen(): Boolean {
        return hypeType == "DRAW" || hypeType == "RTB"
    }

    /**
     * Screen-side callbacks; this class calls updateView after each setOrder, onCanceled and
     * paymentExpiredPopup when the countdown expires, and gotoAddress from gotoAddress.
     */
    interface Navigator {
        fun onPaid(id: String)
        fun onCanceled(id: String)
        fun paymentExpiredPopup()
        fun gotoAddress(addressInfo: AddressInfo?)
        fun goBack()
        fun updateView()
    }

}
