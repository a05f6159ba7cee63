/*
 * Backs the screen for booking a pickup for a refund. It holds the chosen address and time slot as
 * LiveData and turns the slot into display text. When the order is submitted, it checks the slot
 * against the server clock, sends the request through OmsRepository and maps server error codes to
 * string resources for the caller's error callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.order.CreateSfPickupRequest
import cn.lorvidex.confirmed.services.entity.order.toPickupAddress
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.time.ServerClock

class SFPickupCreateScreenViewModel : BaseScreenViewModel() {

    private val addressRepository = AddressRepository()

    private val mOmsRepository = OmsRepository()

    /**
     * Set by initAddress or updateAddress. While it is null, createPickupOrder returns without
     * doing anything.
     */
    val addressInfo = MutableLiveData<AddressInfo?>()

    /**
     * The first value is the slot start and the second is the slot end, as strings that DateUtil
     * can parse. Both go into the request unchanged.
     */
    val pickupTime = MutableLiveData<Pair<String, String>?>()

    /**
     * A null slot maps to an empty string. Otherwise the text is a date label in the stored
     * language, then a full-width comma, then the start and end times joined by a dash.
     */
    val time = pickupTime.map {
        val slotText = it?.run {
            "${DateUtil.getDate15(first, AppSpManager.instance.language)}，" +
                    "${DateUtil.getDateWithTime(first)}-${DateUtil.getDateWithTime(second)}"
        }
        slotText.orEmpty()
    }

    fun createPickupOrder(refundCode: String, onSuccess: () -> Unit, onError: (Int, Boolean) -> Unit) {
        launchUI {
            // If the address or the slot is missing, the call returns silently: no toast and no
            // callback.
            val address = addressInfo.value ?: return@launchUI
            val time = pickupTime.value ?: return@launchUI
            // 检测时间是否过期
            if (!isTimeRangeValid(time)) {
                toast(R.string.sf_pickup_timeout_hint)
                // Clearing the slot forces the user to pick a new one, and it also empties the
                // derived time text.
                pickupTime.value = null
                return@launchUI
            }
            // Loading starts only after the checks pass. It is cleared again in onData or in
            // handleError.
            mIsLoading.value = true
            mOmsRepository.createPickupOrder(
                CreateSfPickupRequest(
                    platformRefundCode = refundCode,
                    pickUpStartTime = time.first,
                    pickUpEndTime = time.second,
                    pickUpAddress = address.toPickupAddress()
                ),
                onData = {
                    mIsLoading.value = false
                    onSuccess()
                },
                onError = { e ->
                    handleError(e, onError)
                }
            )
        }
    }

    /**
     * When no order address is given, the default-or-first address is fetched. If that fetch
     * fails, addressInfo stays null.
     */
    fun initAddress(orderAddress: AddressInfo?) {
        if (orderAddress == null) {
            getDefaultAddress {
                addressInfo.value = it
            }
        } else {
            addressInfo.value = orderAddress
        }
    }

    /**
     * 比较更新地址，如果地址没有改变，则不更新
     */
    fun updateAddress(addressInfo: AddressInfo?) {
        if (addressInfo == null) {
            this.addressInfo.value = null
            return
        }
        // An address equal to the current one is not posted again, so observers are not triggered
        // a second time.
        if (addressInfo.isSame(this.addressInfo.value)) {
            return
        }
        this.addressInfo.value = addressInfo
    }

    fun updateTime(startTime: String, endTime: String) {
        pickupTime.value = Pair(startTime, endTime)
    }

    private fun getDefaultAddress(onFinish: (AddressInfo?) -> Unit) {
        launchUI {
            addressRepository.getDefaultOrFirstAddress(onData = {
                onFinish(it)
            }, onError = {
                onFinish(null)
            })
        }
    }

    /**
     * A slot counts as valid while the server's current time is before its end. A slot whose start
     * has already passed is still accepted.
     */
    private fun isTimeRangeValid(timeRange: Pair<String, String>) =
        ServerClock.now() < DateUtil.getDateTime(timeRange.second)

    // Maps the server error code to a message; unknown codes show a general error toast
    private fun handleError(e: Exception, onError: (Int, Boolean) -> Unit) {
        // The second element of the pair is the server code. A null result falls through to the
        // general toast.
        when (getResponseErrorCode(e)?.second) {
            AnaEcpErrorCode.PLATFORM_DATA_FAIL_VERIFIED_ERROR_CODE,
            AnaEcpErrorCode.PLATFORM_REFUND_CODE_NOT_EXIST_ERROR_CODE -> {
                onError(R.string.sf_pickup_create_unsupport, false)
            }
            AnaEcpErrorCode.SF_PICKUP_TIME_EXCEEDED_ERROR_CODE -> {
                onError(R.string.sf_pickup_create_timeout, false)
            }
            AnaEcpErrorCode.SF_PICKUP_ALREADY_APPLIED_ERROR_CODE -> {
                // This is the only branch that passes true as the second argument.
                onError(R.string.sf_pick_up_request_already_apply, true)
            }
            AnaEcpErrorCode.SF_PICKUP_SYSTEM_ERROR_CODE -> {
                onError(R.string.sf_pickup_create_abnormal, false)
            }
            AnaEcpErrorCode.SF_PICKUP_MOBILE_IN_BLACK_LIST_ERROR_CODE -> {
                onError(R.string.sf_pickup_create_unsupport, false)
            }
            AnaEcpErrorCode.SF_PICKUP_NOT_SUPPORT_ERROR_CODE -> {
                onError(R.string.sf_pickup_create_unsupport, false)
            }
            else -> {
                // Unknown codes never reach the caller's onError; they only show a toast.
                toast(R.string.error_message_general_error)
            }
        }
        // This runs after every branch, so loading always ends on failure.
        mIsLoading.value = false
    }

}
