/*
 * Runs a preorder waiting room: it polls the preorder status on a repeating coroutine, fires a
 * timeout after the hype's timer and rotates marquee text every five seconds. Every outcome
 * reaches the screen through the Navigator, which must be set with setNavigator before any timer,
 * marquee or poll result runs. Each exit (checkout, result, back) clears the waiting-room cache
 * first and records which exit happened in action. Polling and cancellation share stopQuery and
 * isPaused. Cancelling raises stopQuery to halt the poll loop, and isPaused decides whether the
 * per-product preorder cache survives an exit.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.TimeUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.configuration.PdpStyleWrap
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.WaitingRoomCache
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import com.taltarex.lib.utils.ktx.combineWith

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WaitingRoomScreenViewModel : BaseScreenViewModel() {

    /**
     * Callbacks for every navigation and display outcome of this view model; mNavigator is
     * lateinit, so calling any of these paths before setNavigator throws.
     */
    interface Navigator {
        fun goCheckout(orderId: String)
        fun timeOut()
        fun goResult(isPause: Boolean)
        fun setMarquee(text: String)
        fun cancelWaiting()
        fun goBack()
    }

    private val mRepository = HypeRepository()

    private val mLocalRepository = LocalRepository()

    private lateinit var mNavigator: Navigator

    lateinit var hype: Hype

    var productInfo = MutableLiveData<ProductInfo>()

    var skuId = MutableLiveData<String>("")

    /**
     * Recomputes from both sources; the lambda yields null when no product is loaded and searches
     * with an empty id when the sku is null.
     */
    val selectedInventory: LiveData<ProductInfo.Inventory?> = productInfo.combineWith(skuId) { product, skuId ->
        product?.findInventoryById(skuId.orEmpty())
    }

    var preOrderId: String = ""

    var orderId: String = ""

    var startTimeMills = System.currentTimeMillis()

    lateinit var marqueeList: List<String>

    /**
     * Index of the next marquee entry; it wraps to zero after the last entry, so three entries
     * show in the order 0, 1, 2, 0.
     */
    var currentIndex = 0

    /**
     * Keeps saveCache from writing more than once per view model.
     */
    private var isSaved = false

    var addressInfo: AddressInfo? = null

    var stopQuery = false

    private var queryJob: Job? = null

    var isPaused = false

    var useGT = false

    val ACTION_CHECKOUT = "goCheckout"

    val ACTION_FAIL_RESULT = "goResult"

    val ACTION_BACK = "goBack"

    var action = ""

    var pdpStyle = MutableLiveData<String>()


    /**
     * 清除快取
     */
    private fun clearCache() {
        mLocalRepository.clearWaitingRoomCache()
        // When paused, only the waiting-room cache is cleared and the preorder cache for this hype
        // and product is kept; a missing product id is passed as an empty string.
        if (!isPaused) {
            mLocalRepository.removePreOrderCache(hype.id, productInfo.value?.id ?: "")
        }
    }

    /**
     * 跳轉確認訂單頁
     */
    internal fun goCheckout(orderId: String) {
        clearCache()
        this.orderId = orderId
        action = ACTION_CHECKOUT
        mNavigator.goCheckout(orderId)
    }

    internal fun goResult() {
        clearCache()
        action = ACTION_FAIL_RESULT
        mNavigator.goResult(isPaused)
    }

    /**
     * 跑馬燈
     */
    private fun marquee() {
        // marqueeList must be set before startMarquee. An empty list ends the cycle; otherwise
        // each run waits five seconds, shows one entry and relaunches itself.
        if (marqueeList.isEmpty()) return
        launchUI {
            delay(5000)
            mNavigator.setMarquee(marqueeList[currentIndex++])
            if (currentIndex == marqueeList.size) currentIndex = 0
            marquee()
        }
    }

    fun getPdpStyle(productId: String) {
        val pdpStyleMap: PdpStyleWrap? = mLocalRepository.getPdpStyles()
        if (pdpStyleMap != null) {
            pdpStyle.value = pdpStyleMap.find(productId)
        }
    }

    fun goBack() {
        clearCache()
        action = ACTION_BACK
        mNavigator.goBack()
    }

    /**
     * 取消預約
     */
    fun preOrderCancel() {
        mIsLoading.value = true
        // Raised before the cancel request so a running poll returns at its next check instead of
        // navigating while the cancel is pending.
        stopQuery = true
        launchUI {
            mRepository.preorderCancel(preOrderId, {
                mIsLoading.value = false
                goBack()
            }, {
                mIsLoading.value = false
                val responseErrorCode = getResponseErrorCode(it)
                // 2031 restarts polling, 2032 and 2035 open the result (2035 also marks it
                // paused), and 2030, 2033 and 2034 go back. Any other code goes back only when the
                // first element of the error pair is non-null; otherwise it shows a toast.
                when (responseErrorCode?.second) {
                    2030 -> goBack()
                    2031 -> {
                        // The running poll may still be waiting; it is replaced, not joined.
                        queryJob?.cancel()
                        stopQuery = false
                        queryPolling()
                    }
                    2032 -> goResult()
                    2033 -> goBack()
                    2034 -> goBack()
                    2035 -> {
                        isPaused = true
                        goResult()
                    }
                    else -> {
                        if (responseErrorCode?.first != null) {
                            goBack()
                        } else {
                            toast(R.string.order_detail_cancel_fail)
                        }
                    }
                }
            })
        }
    }

    /**
     * 定期查詢PreOrder狀態
     */
    fun queryPolling() {
        // Each cycle ends by calling queryPolling again, which replaces queryJob with the new
        // cycle's job.
        queryJob = launchUI {
            // Checked before and after every wait, so setting stopQuery ends the loop within one cycle.
            if (stopQuery) return@launchUI
            delay(TimeUtil.getTimeInterval())
            if (stopQuery) return@launchUI
            mRepository.preOrderQuery(preOrderId, hype.id, {
                val status = it.data.status
                // accepted leads to checkout, with useGT set when a golden ticket id is present;
                // rejected or pending opens the result. Any other status keeps polling unless the
                // response says the preorder is paused.
                if (status == "accepted") {
                    useGT = !it.data.goldenTicketId.isNullOrEmpty()
                    goCheckout(it.data.orderId ?: "")
                } else if (status == "rejected" || status == "pending") {
                    isPaused = it.data.isPaused == true
                    goResult()
                } else {
                    isPaused = it.data.isPaused == true
                    if (isPaused) {
                        goResult()
                        stopQuery = true
                    } else {
                        queryPolling()
                    }
                }
            }, {
                // A failed query retries after the next interval, with no retry limit.
                queryPolling()
            })
        }
    }

    /**
     * 存快取預約資料
     */
    fun saveCache() {
        // Saves nothing until an address is set, and nothing after the first successful save.
        if (isSaved || addressInfo == null) {
            return
        }
        val cache = WaitingRoomCache(preOrderId, hype, skuId.value.orEmpty(), productInfo.value?.id.orEmpty(), addressInfo!!)
        mLocalRepository.saveWaitingRoomCache(cache)
        isSaved = true
    }


    fun startMarquee() {
        marquee()
    }

    /**
     * 開始計時
     */
    fun startTiming() {
        launchUI {
            // Reset here, so the recorded start time marks the timer's start rather than the view
            // model's creation; waitingRoomTimer is passed to delay as milliseconds.
            startTimeMills = System.currentTimeMillis()
            delay(hype.waitingRoomTimer.toLong())
            mNavigator.timeOut()
        }
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }
}
