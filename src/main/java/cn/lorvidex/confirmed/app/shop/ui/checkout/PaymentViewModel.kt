/*
 * Runs checkout payment: it submits an order, asks the order service to start a payment for the
 * chosen method, turns the reply into Alipay or WeChat payment data for the navigator, and then
 * polls the order status until it is paid or polling ends. setNavigator must be called before any
 * other method, because every path reports through the navigator. completePaymentFlag is shared by
 * the polling callbacks and the error handler, so that only the first success or failure of a
 * polling run is reported. Failures are posted to mError as CheckoutError values.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.viewModelScope
import cn.lorvidex.confirmed.app.shop.error.CheckoutError
import cn.lorvidex.confirmed.services.api.ApiUtil
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.PayRequest
import cn.lorvidex.confirmed.services.entity.order.PayResponse
import cn.lorvidex.confirmed.services.entity.order.PaymentMode
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.taltarex.lib.payment.PaymentData
import com.taltarex.lib.payment.PaymentManager
import com.taltarex.lib.payment.alipay.AliPaymentData
import com.taltarex.lib.payment.wx.WeChatPaymentData
import com.taltarex.lib.share.WeChatAPI
import com.taltarex.lib.utils.TimerUtil2
import com.taltarex.lib.utils.WclUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentViewModel : BaseScreenViewModel() {
    interface Navigator {
        fun dismissLoading()
        fun onOrderSubmitted(platformOrderId: String)
        fun onQueryPaymentStatusDone(platformOrderId: String, isPaid: Boolean)
        fun showLoading()
        fun startupPayment(orderId: String, paymentData: PaymentData, doTrack: Boolean)
    }

    private val omsRepository = OmsRepository()
    private val localRepository = LocalRepository()

    var paying = false
    /**
     * Set to true once a polling run has reported an outcome; overlapping poll replies then skip
     * their reports, and pollingQuery clears it again.
     */
    private var completePaymentFlag = false
    /**
     * Any call that reaches the navigator before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * Mode "1" carries only the mode flag "1" and orderUnionId, as WeChat data when paymentWay
     * equals "wechat" in any case, or as Alipay data otherwise. In other modes, a non-blank code
     * means Alipay with that code; otherwise WeChat data is built from the prepay fields, with
     * null strings sent as "".
     */
    private fun getPaymentData(payResponse: PayResponse): PaymentData {
        // Payment mode "1": the order is paid through the mini program
        return if (payResponse.paymentMode?.value == "1") {
            if (payResponse.paymentWay?.lowercase() == "wechat") {
                WeChatPaymentData("", "", "", "", "", "1", payResponse.orderUnionId)
            } else {
                AliPaymentData("", "1", payResponse.orderUnionId)
            }
        } else {
            if (!payResponse.code.isNullOrBlank()) {
                AliPaymentData(payResponse.code, "0", "")
            } else {
                WeChatPaymentData(
                    payResponse.partnerId ?: "",
                    payResponse.prepayId ?: "",
                    payResponse.nonceStr ?: "",
                    payResponse.timestamp.toString(),
                    payResponse.sign ?: "",
                    "0",
                    ""
                )
            }
        }
    }

    /**
     * stopCallback runs on every call, but loading is dismissed and the error posted only if no
     * outcome was reported yet in this run.
     */
    private fun handleQueryPaymentReservationError(error: CheckoutError, stopCallback: (() -> Unit)? = null) {
        stopCallback?.invoke()
        if (!completePaymentFlag) {
            completePaymentFlag = true
            mNavigator.dismissLoading()
            mError.postValue(error)
        }
    }

    /**
     * Sends one status request per timer tick. A paidFlag other than 1 only logs and waits for the
     * next tick. Any error except a socket timeout ends the run with QUERY_STATUS_FAILED.
     */
    private fun queryPaymentStatus(
        orderId: String,
        paymentMethod: String?,
        stopCallback: () -> Unit
    ): Job {
        return viewModelScope.launch {
            omsRepository.getEcpOrderStatus(orderId, {
                d("[payment]queryPaymentStatus onData: ${it.paidFlag}")
                if (it.paidFlag == 1) {
                    // 支付成功
                    d("[payment]queryPaymentStatus success")
                    if (!completePaymentFlag) {
                        stopCallback()
                        completePaymentFlag = true
                        // A null payment method is stored as an empty string.
                        localRepository.setRecentlyPaymentMethod(paymentMethod ?: "")
                        mNavigator.dismissLoading()
                        mNavigator.onQueryPaymentStatusDone(it.platformOrderCode, true)
                    }
                } else {
                    d("[payment]queryPaymentStatus pending")
                }
            }, {
                d("[payment]queryPaymentStatus onError: $it")
                // Socket timeouts are ignored; the next poll retries
                if (!ApiUtil.isSocketTimeoutException(it)) {
                    handleQueryPaymentReservationError(
                        CheckoutError.QUERY_STATUS_FAILED,
                        stopCallback
                    )
                }
            })
        }
    }

    /**
     * The method name is matched without regard to case. Alipay uses MINI_PROGRAM when its app is
     * installed and NATIVE otherwise. WeChat needs its app installed, or the call posts an error
     * and sends no request. huabeifenqi is always NATIVE. The name is still sent in the request
     * exactly as given.
     */
    fun pay(
        platformOrderId: String,
        paymentMethodName: String
    ) {
        val paymentMode = when (paymentMethodName.lowercase()) {
            "alipay" -> {
                if (PaymentManager.isAlipayInstalled(WclUtils.getApp())) {
                    PaymentMode.MINI_PROGRAM
                } else {
                    PaymentMode.NATIVE
                }
            }
            "wechat" -> {
                if (WeChatAPI.isWxAppInstalled()) {
                    PaymentMode.MINI_PROGRAM
                } else {
                    mError.postValue(CheckoutError.WECHAT_INSTALL_OR_UPDATE)
                    return
                }
            }
            "huabeifenqi" -> {
                PaymentMode.NATIVE
            }
            else -> {
                mError.postValue(CheckoutError.UNKNOWN_PAYMENT_METHOD)
                return
            }
        }

        launchUI {
            val payRequest = PayRequest(
                platformOrderId = platformOrderId,
                paymentWay = paymentMethodName,
                paymentMode = paymentMode
            )
            omsRepository.pay(payRequest, {
                // Clears the loading state that submitOrder set; pay does not set it itself.
                mIsLoading.value = false
                mNavigator.startupPayment(platformOrderId, getPaymentData(it), true)
            }, {
                mIsLoading.value = false
                mError.postValue(CheckoutError.ORDER_CREATE_ERROR)
            })
        }
    }

    /**
     * Reads the order once after a payment callback; null when the request fails.
     */
    suspend fun queryOrder(orderId: String): EcpOrderInfo? {
        // The order is set only if getEcpOrderDetail runs its success callback before it returns;
        // otherwise null is returned.
        var order: EcpOrderInfo? = null
        omsRepository.getEcpOrderDetail(orderId, { order = it }, {})
        return order
    }

    fun pollingQuery(orderId: String, paymentMethod: String?) {
        mNavigator.showLoading()

        completePaymentFlag = false
        // Each timer tick hands its stop function to queryPaymentStatus as it. The catch turns
        // connect exceptions into QUERY_STATUS_NETWORK_DISCONNECT and other errors, except socket
        // timeouts, into QUERY_STATUS_FAILED.
        TimerUtil2().start(viewModelScope, CheckoutScreenViewModel.POLLING_STEP_1_DELAY, CheckoutScreenViewModel.POLLING_STEP_1_COUNT, CheckoutScreenViewModel.POLLING_STEP_2_DELAY, CheckoutScreenViewModel.POLLING_STEP_2_COUNT, {
            try {
                d("[payment]pollingQuery start")
                queryPaymentStatus(orderId, paymentMethod, it)
            } catch (e: Exception) {
                d("[payment]pollingQuery Exception:$e")
                // Socket timeouts are ignored; the next poll retries
                if (!ApiUtil.isSocketTimeoutException(e)) {
                    if (ApiUtil.isConnectException(e)) {
                        handleQueryPaymentReservationError(
                            CheckoutError.QUERY_STATUS_NETWORK_DISCONNECT,
                            it
                        )
                    } else {
                        handleQueryPaymentReservationError(
                            CheckoutError.QUERY_STATUS_FAILED,
                            it
                        )
                    }
                }
            }
        }) {
            // This is the timer's finishing callback. When its flag is false, QUERY_STATUS_NETWORK
            // is reported, unless this run has already reported an outcome.
            mNavigator.dismissLoading()
            if (!it) {
                handleQueryPaymentReservationError(
                    CheckoutError.QUERY_STATUS_NETWORK
                )
            }
        }
    }

    fun submitOrder(
        settlementCode: String?,
        paymentMethod: String?
    ) {
        // A null settlement code is sent as "".
        mIsLoading.value = true
        launchUI {
            omsRepository.submitOrder(settlementCode ?: "", {
                mIsLoading.value = false
                // An order with paidAmount of 0.0 or less is reported as paid at once, without
                // starting a payment.
                if (it.paidAmount > 0.0) {
                    mNavigator.onOrderSubmitted(it.platformOrderId)
                    pay(it.platformOrderId, paymentMethod ?: "")
                } else {
                    mNavigator.onQueryPaymentStatusDone(it.platformOrderId, true)
                }
            }, {
                mIsLoading.value = false
                val errorCode = getResponseErrorCode(it)

                // Only a code of 30001 in the second part of the pair maps to the out-of-stock
                // error; any other code, or no code at all, gives ORDER_SUBMIT_ERROR.
                val error = if (errorCode?.second == 30001) {
                    CheckoutError.ORDER_SUBMIT_NO_STOCK_ERROR
                } else {
                    CheckoutError.ORDER_SUBMIT_ERROR
                }
                mError.postValue(error)
            })
        }
    }
}
