/*
 * Validates and submits one of three kinds of feedback, built from a choice and a comment held in
 * LiveData, to FeedbackRepository. A screen sets `type`, plus `orderId` or `hypeId` when needed,
 * then calls `commit`. `commit` checks the inputs and routes to one private sender per type. Every
 * sender sets `mIsLoading` before the request and clears it in both the success and failure
 * handlers. Each sender reports back through the same callback: success flag, the type number, and
 * an error code or null.
 */
package cn.lorvidex.confirmed.app.shop.ui.feedback

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackCancelation
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackHype
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackPlp
import cn.lorvidex.confirmed.services.repository.FeedbackRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class FeedbackScreenViewModel : BaseScreenViewModel() {
    companion object {
        /**
         * Third callback argument: CHOICE and COMMENT come from local validation, while API_EXIST
         * and API_FAIL come from mapping server error codes.
         */
        const val ERROR_TYPE_CHOICE = 1
        const val ERROR_TYPE_COMMENT = 2
        const val ERROR_TYPE_API_EXIST = 3
        const val ERROR_TYPE_API_FAIL = 4
    }

    // 1: plp, 2: cancelation, 3: hype
    var type = 0
    private val feedbackRepository = FeedbackRepository()

    // 以下参数可为空
    var orderId = ""
    /**
     * `hypeId` is read only by the hype sender and `orderId` only by the cancelation sender, so
     * the plp path needs neither.
     */
    var hypeId = ""

    /**
     * A null value means nothing has been picked yet, which `commit` rejects; a set value is sent
     * as its decimal string, so 3 becomes "3".
     */
    val choice = MutableLiveData<Int>()
    val comment = MutableLiveData("")

    private fun feedbackCancelation(cb: (Boolean, Int, Int?) -> Unit) {
        // Set before the coroutine starts and cleared in both handlers, so a request that never
        // completes leaves loading on.
        mIsLoading.value = true
        launchUI {
            feedbackRepository.feedbackCancelation(
                FeedbackCancelation(
                    orderId,
                    choice.value.toString(),
                    comment.value ?: ""
                ), {
                    mIsLoading.value = false
                    cb(true, 2, null)
                }, {
                    mIsLoading.value = false
                    // Only the second element of the parsed error pair is compared; a null result
                    // falls through to ERROR_TYPE_API_FAIL.
                    val errorCode = getResponseErrorCode(it)?.second

                    // Cancelation checks 2206, while the hype and plp senders check 2207; all
                    // three check 2210.
                    if (errorCode == 2206 || errorCode == 2210) {
                        cb(false, 2, ERROR_TYPE_API_EXIST)
                    } else {
                        cb(false, 2, ERROR_TYPE_API_FAIL)
                    }
                }
            )
        }
    }

    private fun feedbackHype(cb: (Boolean, Int, Int?) -> Unit) {
        mIsLoading.value = true
        launchUI {
            feedbackRepository.feedbackHype(
                FeedbackHype(
                    hypeId,
                    choice.value.toString(),
                    comment.value ?: ""
                ), {
                    mIsLoading.value = false
                    cb(true, 3, null)
                }, {
                    mIsLoading.value = false
                    val errorCode = getResponseErrorCode(it)?.second

                    if (errorCode == 2207 || errorCode == 2210) {
                        cb(false, 3, ERROR_TYPE_API_EXIST)
                    } else {
                        cb(false, 3, ERROR_TYPE_API_FAIL)
                    }
                }
            )
        }
    }

    private fun feedbackPlp(cb: (Boolean, Int, Int?) -> Unit) {
        mIsLoading.value = true
        launchUI {
            feedbackRepository.feedbackPlp(
                FeedbackPlp(
                    choice.value.toString(),
                    comment.value ?: ""
                ), {
                    mIsLoading.value = false
                    cb(true, 1, null)
                }, {
                    mIsLoading.value = false
                    val errorCode = getResponseErrorCode(it)?.second

                    if (errorCode == 2207 || errorCode == 2210) {
                        cb(false, 1, ERROR_TYPE_API_EXIST)
                    } else {
                        cb(false, 1, ERROR_TYPE_API_FAIL)
                    }
                }
            )
        }
    }

    /**
     * A type other than 1, 2 or 3 passes validation but matches no branch, so the callback is
     * never called.
     */
    fun commit(cb: (Boolean, Int, Int?) -> Unit) {
        if (choice.value == null) {
            cb(false, type, ERROR_TYPE_CHOICE)
            return
        }

        // A whitespace-only comment such as "  " is rejected just like a missing one.
        if (comment.value == null || comment.value?.isBlank() == true) {
            cb(false, type, ERROR_TYPE_COMMENT)
            return
        }

        when (type) {
            1 -> {
                feedbackPlp(cb)
            }
            2 -> {
                feedbackCancelation(cb)
            }
            3 -> {
                feedbackHype(cb)
            }
        }
    }
}
