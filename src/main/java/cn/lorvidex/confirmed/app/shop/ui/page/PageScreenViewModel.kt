/*
 * Drives a CMS-backed shop page screen: it loads the main PageEntry and per-tab PageEntries
 * through CmsRepository, runs an event countdown, tracks the cart quantity for the page event, and
 * sends article like and text feedback. Results reach the screen through LiveData fields and
 * callbacks. Many methods read the page held in pageEntryLiveData for its event id, tabs or path,
 * so getPage should have loaded a page first; without one they post zero, return early or send an
 * empty path. Actions that need a signed-in user are parked in loginFollowUpList and replayed by
 * the shared login listener, which is registered in init and removed in onCleared.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.api.data.SharedLoginListener
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedback
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedbackBlock
import cn.lorvidex.confirmed.services.entity.feedback.ArticleTextFeedback
import cn.lorvidex.confirmed.services.entity.feedback.ArticleTextFeedbackBlock
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.BaseRepository
import cn.lorvidex.confirmed.services.repository.CartRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.FeedbackRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.time.ServerClock
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class PageScreenViewModel : BaseScreenViewModel() {

    /**
     * Drives the visible countdown and is replaced on each startEventCountdown call;
     * countdownObserveTimer is a separate one-shot timer that only decides when the countdown
     * should appear.
     */
    private var countdown: CountDownTimer? = null
    private var countdownObserveTimer: Timer? = null

    private val mCmsRepository = CmsRepository()

    private val mCartRepository = CartRepository()

    private val mPdpRepository = PdpRepository()
    private val mFeedbackRepository = FeedbackRepository()

    private val mAppSpManager: AppSpManager = AppSpManager.instance

    /**
     * Set by the login listener to the block id whose parked action is being replayed, so the
     * screen can tell which block triggered the login.
     */
    var cachedInteractiveId: String? = null

    /**
     * Holds optionStyle followed by optionText for a like that waited on login; for example "like"
     * and "great" give "likegreat", and a null text gives just "like".
     */
    var cachedInteractiveString: String? = null
    var cachedSubmissionText: CharSequence? = null

    var pageEntryLiveData = MutableLiveData<PageEntry>()
    val pageEventCountdown = MutableLiveData<Long>()
    val pageEventCountdownShow = MutableLiveData<Boolean>()
    /**
     * First is the cart quantity for the page event; second is true only when the value comes from
     * a successful addToCart, so observers can tell a fresh add from a plain refresh.
     */
    val selectedProductNum = MutableLiveData<Pair<Int, Boolean>>()

    /**
     * Cache of loaded tab pages keyed by page id; only non-null entries count as cached in
     * loadTabContent.
     */
    private val allTabPageData: MutableMap<String, PageEntry?> = mutableMapOf()
    val tabPageEntry = MutableLiveData<PageEntry?>()
    /**
     * Holds the id of the tab whose last load failed, and is reset to empty before each new fetch.
     */
    var errorContentId = ""

    var tabNameLiveData = MutableLiveData<String?>()

    // Actions to replay once the user has logged in, keyed by the interactive block id
    private val loginFollowUpList: MutableMap<String, () -> Unit> = mutableMapOf()

    /**
     * On login every parked action is run with its key set as cachedInteractiveId; the list is
     * cleared on both login and logout, so actions parked before a logout are dropped.
     */
    private val listener: SharedLoginListener = object : SharedLoginListener {
        override fun onChange(login: Boolean) {
            if (login) {
                loginFollowUpList.forEach { (key, value) ->
                    cachedInteractiveId = key
                    value.invoke()
                }
            }
            loginFollowUpList.clear()
        }
    }

    init {
        BaseRepository.SHARE_DATA.setListener(listener)
    }

    fun startEventCountdown() {
        // The old timer is cancelled first so two countdowns never post into pageEventCountdown at
        // once.
        countdown?.cancel()
        // 如果不展示倒计时就不需要回调了
        pageEntryLiveData.value?.pageEvent?.takeIf { it.showCountDown }?.run {
            // Posts the remaining milliseconds about once per second; with remainEventTime 3000
            // observers see values near 3000, 2000 and 1000, then 0 from onFinish.
            this@PageScreenViewModel.countdown = object : CountDownTimer(this.remainEventTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    pageEventCountdown.postValue(millisUntilFinished)
                }

                override fun onFinish() {
                    pageEventCountdown.postValue(0L)
                }
            }.also { it.start() }
        }
    }

    fun startObserveCountdownShowHide(pageEvent: PageCollectionEvent) {
        // Delay until the countdown should start; for example countdownStartAt at now plus 5000
        // schedules a re-post after 5000 ms.
        val countdownShow = pageEvent.countdownStartAt - ServerClock.now()
        if (countdownShow > 0) {
            countdownObserveTimer?.cancel()
            countdownObserveTimer = Timer().also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        // java.util.Timer runs this on a background thread, hence postValue;
                        // re-posting the same page makes observers re-check whether the countdown
                        // is now due.
                        pageEntryLiveData.postValue(pageEntryLiveData.value)
                    }
                }, countdownShow)
            }
        } else {
            // If the start time has already passed, no re-post is needed, so any pending timer is
            // dropped.
            countdownObserveTimer?.cancel()
            countdownObserveTimer = null
        }
    }

    fun cancelTimer() {
        countdownObserveTimer?.cancel()
        countdownObserveTimer = null
    }

    fun stopEventCountdown() {
        countdown?.cancel()
    }

    fun refreshCartNumber() {
        launchUI {
            if (LoginHelper.isLogin) {
                getSelectedProductNum(pageEntryLiveData.value?.pageEvent?.ecpId)
            } else {
                selectedProductNum.postValue(Pair(0, false))
            }
        }
    }

    /**
     * Every path calls onFinish before posting, and any failure or a missing activityId posts a
     * quantity of 0.
     */
    private suspend fun getSelectedProductNum(activityId: String?, onFinish: (() -> Unit)? = null) {
        if (activityId != null) {
            mCartRepository.getCartProductTotalQuantity(
                activityId,
                { quantity ->
                    onFinish?.invoke()
                    selectedProductNum.postValue(Pair(quantity, false))
                },
                {
                    onFinish?.invoke()
                    selectedProductNum.postValue(Pair(0, false))
                },
            )
        } else {
            onFinish?.invoke()
            selectedProductNum.postValue(Pair(0, false))
        }
    }

    @SuppressLint("VisibleForTests")
    fun getProductInfo(id: String, onData: (ProductInfo) -> Unit) {
        // The loading flag is raised before the coroutine starts and lowered in both the data and
        // error callbacks.
        mIsLoading.postValue(true)
        launchUI {
            mPdpRepository.getProduct(
                id,
                { productInfo ->
                    mIsLoading.postValue(false)
                    onData(productInfo)
                },
                { e ->
                    mIsLoading.postValue(false)
                    setGeneralError(e)
                },
            )
        }
    }

    fun getTabContent(id: String) {
        launchUI {
            // The flag stays true until loadTabContent returns, which covers both a cache hit and
            // a network fetch.
            mIsLoading.value = true
            loadTabContent(id)
            mIsLoading.value = false
        }
    }

    private suspend fun loadTabContent(id: String, name: String? = null) {
        // An explicit name wins; otherwise the title comes from the main page's tab whose pageId
        // matches id, or null if none matches.
        if (name != null) {
            tabNameLiveData.postValue(name)
        } else {
            tabNameLiveData.postValue(
                pageEntryLiveData.value?.tabPageModule?.tabs?.find {
                    it.pageId == id
                }?.tabTitle
            )
        }
        // 如果之前已经获取过直接回调
        if (allTabPageData[id] != null) {
            // Assigning the same cached entry again would emit it a second time, so an unchanged
            // value is skipped.
            if (tabPageEntry.value == allTabPageData[id]) {
                return
            }
            tabPageEntry.value = allTabPageData[id]
            return
        }
        errorContentId = ""
        mCmsRepository.getContent2Page(
            id,
            onData = { pageEntry ->
                allTabPageData[id] = pageEntry
                tabPageEntry.value = pageEntry
            },
            onError = { e ->
                errorContentId = id
                setGeneralError(e)
            }
        )
    }

    fun getPage(id: String, onData: suspend (PageEntry) -> Unit) {
        launchUI {
            mIsLoading.value = true
            // The suspend onData is started with launch only after pageEntryLiveData and the cart
            // count are updated, so observers already hold the new page when it runs.
            mCmsRepository.getContent2Page(
                id,
                onData = { pageEntry ->
                    mIsLoading.value = false
                    pageEntryLiveData.value = pageEntry
                    // The event's cart count is read once its page is in (0 when signed out).
                    refreshCartNumber()
                    launch { onData(pageEntry) }
                },
                onError = { e ->
                    mIsLoading.value = false
                    setGeneralError(e)
                },
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Parked actions are dropped and the listener unregistered so nothing replays into a
        // cleared view model.
        loginFollowUpList.clear()
        BaseRepository.SHARE_DATA.removeListener(listener)
    }

    fun addToCart(quantity: Int, skuId: String, activityId: String) {
        launchUI {
            mIsLoading.postValue(true)
            mCartRepository.addToCart(
                AddToCartRequest(quantity, skuId, activityId),
                {
                    mIsLoading.postValue(false)
                    // Adds to the last known count; for example 2 in the cart plus quantity 3
                    // posts Pair(5, true).
                    selectedProductNum.postValue(Pair((selectedProductNum.value?.first ?: 0) + quantity, true))
                },
                { e ->
                    mIsLoading.postValue(false)
                    setGeneralError(e)
                },
            )
        }
    }

    /**
     * Recomputed on every read from the current page event, so it is null until a page with an
     * event is loaded.
     */
    val ecpId: String? get() = pageEntryLiveData.value?.pageEvent?.ecpId

    private fun getArticleLikeFeedback() {
        val pagePath = pageEntryLiveData.value?.path
        // A page without a path has nothing to look up, so no fetch starts and the fetching flag
        // stays as it was.
        if (pagePath.isNullOrEmpty()) return
        isArticleLikeFeedbackFetching = true
        launchUI {
            // The cache is emptied before the request so old blocks from an earlier fetch are not
            // merged with the new result.
            articleLikeFeedbackList.clear()
            mFeedbackRepository.getArticleLikeFeedback(pagePath) { blocks ->
                articleLikeFeedbackList.addAll(blocks)
                // Each registered block receives the saved style and text for its own id; blocks
                // with no saved feedback get no call.
                articleLikeFeedbackListeners.forEach { (blockId, action) ->
                    blocks.find { it.layoutBlockId == blockId }?.let {
                        action(it.optionStyle, it.optionText)
                    }
                }
            }
        }
    }

    private val articleLikeFeedbackList: MutableList<ArticleLikeFeedbackBlock> = mutableListOf()
    private val articleLikeFeedbackListeners = mutableMapOf<String, (String, String?) -> Unit>()
    private var isArticleLikeFeedbackFetching = false

    /**
     * Once feedback has been loaded, later registrations are answered from the cache and are not
     * stored; before that, the action waits in the listener map for the next fetch.
     */
    fun registerArticleLikeFeedback(id: String, action: (String, String?) -> Unit) {
        if (articleLikeFeedbackList.isNotEmpty()) {
            articleLikeFeedbackList.find { id == it.layoutBlockId }?.let {
                action(it.optionStyle, it.optionText)
            }
            return
        }
        articleLikeFeedbackListeners[id] = action
        // A fetch already in flight will deliver to the newly stored action, so a second request
        // is not started.
        if (isArticleLikeFeedbackFetching) return

        if (isLogin()) {
            getArticleLikeFeedback()
        } else {
            // Only one parked action is kept at a time, so a later registration or post replaces
            // any earlier one.
            loginFollowUpList.clear()
            loginFollowUpList[id] = {
                getArticleLikeFeedback()
            }
        }
    }

    fun postArticleLikeFeedback(
        id: String,
        optionStyle: String,
        optionText: String?,
        onSuccess: () -> Unit,
        login: () -> Unit
    ) {
        if (!isLogin()) {
            cachedInteractiveString = "$optionStyle${optionText ?: ""}"
            loginFollowUpList.clear()
            // The replayed call passes an empty login lambda so a successful login does not prompt
            // for login again.
            loginFollowUpList[id] = {
                postArticleLikeFeedback(
                    id,
                    optionStyle,
                    optionText,
                    onSuccess,
                    {}
                )
            }
            login.invoke()
            return
        }
        val pagePath: String = pageEntryLiveData.value?.path ?: ""
        val block = ArticleLikeFeedbackBlock(
            id, optionStyle, optionText
        )
        // The request carries the user's full set of selections: the new block first, then every
        // cached block for other ids.
        val feedback = ArticleLikeFeedback(
            pagePath,
            mutableListOf(block).apply {
                addAll(articleLikeFeedbackList.filter { it.layoutBlockId != id })
            }
        )
        launchUI {
            mFeedbackRepository.postArticleLikeFeedback(
                feedback,
                {
                    // After success the cache holds exactly one block for this id, replacing any
                    // earlier choice.
                    articleLikeFeedbackList.removeAll { saved -> saved.layoutBlockId == block.layoutBlockId }
                    articleLikeFeedbackList.add(block)
                    onSuccess()
                },
                { e ->
                    setGeneralError(e)
                },
            )
        }
    }

    fun isLogin() = LoginHelper.isLogin

    fun postArticleTextFeedback(
        id: String,
        content: String,
        onSuccess: () -> Unit,
        onLogin: () -> Unit
    ) {
        if (!isLogin()) {
            loginFollowUpList.clear()
            // As with likes, the replay drops the login callback and replaces any other parked
            // action.
            loginFollowUpList[id] = {
                postArticleTextFeedback(
                    id,
                    content,
                    { onSuccess() },
                    {}
                )
            }
            onLogin.invoke()
            return
        }
        mIsLoading.postValue(true)
        val block = ArticleTextFeedbackBlock(id, content)
        val pagePath: String = pageEntryLiveData.value?.path ?: ""
        // Unlike likes, a text submission sends only this block and does not update any local
        // cache.
        val feedback = ArticleTextFeedback(
            pagePath,
            listOf(block)
        )
        launchUI {
            mFeedbackRepository.postArticleTextFeedback(
                feedback,
                {
                    mIsLoading.postValue(false)
                    onSuccess()
                },
                { e ->
                    mIsLoading.postValue(false)
                    setGeneralError(e)
                },
            )
        }
    }

    fun shouldShowSubmissionAnimation() = mAppSpManager.shouldShowSubmissionAnimation()
}
