/*
 * Loads the pickups that can be combined for a refund or exchange order, then combines one of them
 * and routes any failure by error code. The two MutableLiveData results each move from
 * Uninitialized to Loading, then to Success or FailException, and Loading also acts as a guard
 * against overlapping calls. A combine failure either reopens the list load or closes the bottom
 * sheet and shows a dialog through the navigator. The navigator must be set before the calls for
 * tracking, dismissal and dialogs to happen.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

class SfPickupCombineViewModel : BaseScreenViewModel() {

    /**
     * Every use is a safe call, so while this is null, tracking, sheet dismissal and dialogs are
     * silently skipped.
     */
    var navigator: Navigator? = null

    val omsRepository = OmsRepository()

    val combinablePickupsResult: MutableLiveData<Result<List<SfCombinableItem>?>> =
        MutableLiveData(Uninitialized)

    val combineResult: MutableLiveData<Result<Any?>> =
        MutableLiveData(Uninitialized)

    var selectedCombinableItem = MutableLiveData<SfCombinableItem>()


    fun getCombinableSfPickups(platformRefundCode: String?) {
        launchUI {
            // While a load is pending, a second call returns at once and does not queue.
            if (combinablePickupsResult.value is Loading) {
                return@launchUI
            }

            combinablePickupsResult.value = Loading

            // A null code is sent as an empty string. A null payload becomes an empty list, so
            // observers never see Success(null).
            omsRepository.getCombinableSfPickups(
                platformRefundCode.orEmpty(),
                onData = {
                    combinablePickupsResult.value = Success(it ?: emptyList())
                },
                onError = {
                    combinablePickupsResult.value = FailException(it, emptyList())
                }
            )
        }
    }

    fun combineSfPickup(
        platformRefundCode: String?,
        platformExchangeCode: String?,
        pickUpCode: String,
        logisticsCode: String
    ) {
        launchUI {
            // A repeated tap during a pending combine is ignored.
            if (combineResult.value is Loading) {
                return@launchUI
            }

            combineResult.value = Loading

            // 合并失败后重新请求可合并列表时使用的单号
            val nextPlatformCode = platformExchangeCode ?: platformRefundCode

            // On success the payload is only a placeholder object, so observers should react to
            // the Success state itself.
            omsRepository.combineSfPickup(
                expressNum = logisticsCode,
                platformExchangeCode = platformExchangeCode,
                platformRefundCode = platformRefundCode,
                pickupCode = pickUpCode,
                onData = {
                    navigator?.trackOrderButtonClick("Merge Pick UP", true)
                    combineResult.value = Success(Any())
                },
                onError = {
                    navigator?.trackOrderButtonClick("Merge Pick UP", false)

                    val errorCode = getResponseErrorCode(it)?.second

                    when (errorCode) {
                        // Already applied: the sheet is closed without going to a new pickup, and
                        // a one-button dialog is shown.
                        AnaEcpErrorCode.SF_PICKUP_COMBINE_LOGISTICS_ALREADY_EXIST -> {
                            // 已经申请过揽件：关闭 bottom sheet 并弹框提示
                            navigator?.dismissSfCombineBottomSheet(false)

                            navigator?.onSfCombineFailedDialog(
                                title = getString(R.string.sf_pick_up_request_fail),
                                body = getString(R.string.sf_pick_up_request_already_apply),
                                positive = getString(R.string.language_yes),
                                negative = null
                            ) {}

                            combineResult.value = FailException(it, Any())
                        }
                        // For these four codes, the sheet stays open and the list is reloaded. For
                        // example, refund "R1" with no exchange code reloads with "R1". The
                        // exchange code is preferred when both are given.
                        AnaEcpErrorCode.SF_PICKUP_COMBINE_LOGISTICS_NOT_FOUND,
                        AnaEcpErrorCode.SF_PICKUP_COMBINE_PICKED_UP,
                        AnaEcpErrorCode.SF_PICKUP_COMBINE_PICKUP_NOT_FOUND,
                        AnaEcpErrorCode.SF_PICKUP_COMBINE_ORDER_CANCELLED -> {
                            // 只更新 bottom sheet 内的可合并列表
                            combineResult.value = FailException(it, Any())

                            // If both codes are null, nothing is reloaded. If a list load is still
                            // Loading, the reload is dropped by its guard.
                            if (nextPlatformCode != null) {
                                getCombinableSfPickups(platformRefundCode = nextPlatformCode)
                            }
                        }
                        else -> {
                            // 其他错误：关闭 bottom sheet 并弹框提示暂不支持
                            navigator?.dismissSfCombineBottomSheet(false)

                            // Any other code, including a null one, closes the sheet and reports
                            // that the request is not supported.
                            navigator?.onSfCombineFailedDialog(
                                title = getString(R.string.sf_pick_up_request_fail),
                                body = getString(R.string.sf_pick_up_request_unsupport),
                                positive = getString(R.string.language_yes),
                                negative = null
                            ) {}

                            combineResult.value = FailException(it, Any())
                        }
                    }
                }
            )
        }
    }

    /**
     * Supplied by the screen hosting this view model. All three callbacks are invoked only from
     * combineSfPickup.
     */
    interface Navigator {
        fun dismissSfCombineBottomSheet(toNewPickup: Boolean)

        fun onSfCombineFailedDialog(
            title: String,
            body: String,
            positive: String,
            negative: String?,
            onFragmentDismiss: () -> Unit
        )

        /**
         * When isSuccess is left null, the click is tracked without an outcome. This class always
         * passes an outcome.
         */
        fun trackOrderButtonClick(buttonName: String, isSuccess: Boolean? = null)
    }
}
