/*
 * Holds the state of a product detail screen and drives its loading. getProduct fetches the
 * product once, then branches either to hype loading or straight to stock loading, and every path
 * ends in updateProduct, which merges hype SKU ids into the product and hands it to the Navigator.
 * LiveData fields such as productInfo, hype, inventory, ctaState and pdpAction carry state to the
 * view. pdpVmHandler, picked by BasePdpViewModelHandler.getInstance once the data is known, does
 * the CTA-specific work. The clear methods reset product data, order data and real-time data in
 * layers, from widest to narrowest.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.MysteryPreferSizeInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI
import cn.lorvidex.confirmed.services.geo.ALocation
import cn.lorvidex.confirmed.services.ktx.canUpdateSubscribe
import cn.lorvidex.confirmed.services.ktx.hype.canUpdateSubscribe
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.AuroraRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.repository.PlpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton
import cn.lorvidex.confirmed.services.time.ServerClock

import com.taltarex.lib.utils.TimerUtil2
import com.taltarex.lib.utils.WorkManagerHelper
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.livedata.SingleLiveEvent

/**
 * Most methods read the two lateinit fields, mNavigator and pdpVmHandler. So setNavigator has to
 * run, and getProduct or getHype must reach a handler assignment, before CTA clicks, updateCTA or
 * getOthers are used; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class ProductDetailScreenViewModel : BaseScreenViewModel() {

    /**
     * These are the action names written to pdpAction to request navigation away from the screen.
     */
    companion object {
        // pdp action 常量
        const val TO_AUTH = "TO_AUTH"
        /**
         * Posted by onEditClickListener whenever it does not take the golden-ticket path.
         */
        const val TO_EDIT_REGISTER_INFO = "TO_EDIT_REGISTER_INFO"
        /**
         * Posted by toAddressEdit.
         */
        const val TO_ADDRESS_EDIT = "TO_ADDRESS_EDIT"
        const val VERIFY_CAPTCHA = "VERIFY_CAPTCHA"
        const val SUBSCRIBE = "SUBSCRIBE"
        const val UNSUBSCRIBE = "UNSUBSCRIBE"
        const val TO_RESULT = "TO_RESULT"
        /**
         * Posted by checkAndGoWaitingRoom after it has restored the cached waiting-room state.
         */
        const val TO_WAITING_ROOM = "TO_WAITING_ROOM"
        const val TO_GT_SCREEN = "TO_GT_SCREEN"
        const val TO_CHOOSE_ADDRESS = "TO_CHOOSE_ADDRESS"
    }

    /** 纪录authorization 页已被跳过 */
    var authorizationSkip: Boolean = false

    /**
     * 纪录是否使用金卡
     */
    var usingGt: Boolean = false

    var stocks: Map<String, Long>? = null

    // 未登录时暂存的CTA操作，登录后继续执行
    var onGoingCtaAction: (() -> Unit)? = null
    var preorderList: List<PreorderGetResponse>? = null

    private val mRepository = PdpRepository()
    private val mPlpRepository = PlpRepository()
    private val mCmsRepository = CmsRepository()
    val mLocalRepository = LocalRepository()
    val mOmsRepository = OmsRepository()
    val mHypeRepository = HypeRepository()

    /**
     * Assigned by BasePdpViewModelHandler.getInstance in getProduct for non-hype products and in
     * both getHype callbacks. It is therefore set only after the product, and for hype products
     * the hype request, has resolved.
     */
    lateinit var pdpVmHandler: BasePdpViewModelHandler

    /**
     * 汇总响应成功或错误返回的状态
     * (1：有库存；-1：缺货；0：售罄；null：未知)
     */
    var stockState: Int? = null

    lateinit var mNavigator: Navigator
    var progress = MutableLiveData(0)
    var addressInfo = MutableLiveData<AddressInfo>()

    /**
     * 如果预订成功了 就会变成非空
     */
    var preOrderId = ""

    /**
     * 预订GT金卡的id
     */
    val preorderGtId = MutableLiveData<String?>()

    /**
     * hype详情
     */
    val hype = MutableLiveData<Hype?>()

    /**
     * 选择的尺码详情
     */
    var inventory = MutableLiveData<ProductInfo.Inventory?>()
    /**
     * Written by getProduct only on its fetch branch. While productInfo holds a product, the
     * argument is ignored, and this stored id drives the stock, hype, style and subscription
     * lookups.
     */
    var productId = "1"
    /**
     * Set from the getProduct or getHype argument when a request starts. It is reset to false as
     * soon as a stock request begins or a disabled product is short-circuited.
     */
    var loadingForEmpty = true

    /**
     * 商品详情信息
     */
    val productInfo = MutableLiveData<ProductInfo?>()

    // 选中尺码的文案和尺码提示文案
    val selectedSizeString = MutableLiveData("")
    val sizeTipsString = MutableLiveData("")

    internal val richContents = MutableLiveData<List<PageModuleUI>?>()
    internal val recommendations = MutableLiveData<List<Product>?>()
    var countDownText =
        MutableLiveData(0L)
    var countDownTips =
        MutableLiveData("")

    /**
     * Created on first use, which here means the first getAurora call.
     */
    private val auroraRepository: AuroraRepository by lazy { AuroraRepository() }
    val auroraLiveData = MutableLiveData<AuroraModel>()

    /**
     * Bound to the floating button's edit action; its branch depends on the current ctaState
     * value.
     */
    val onEditClickListener: RushToBuyFloatButton.OnEditClickListener =
        object : RushToBuyFloatButton.OnEditClickListener {
            override fun onEdit() {
                when (ctaState.value) {
                    "draw_register_started_with_gt" -> {
                        // Only the draw-with-golden-ticket state can divert to the golden ticket
                        // flow, and only while the handler reports a ticket available. In every
                        // other case the edit-register action is posted.
                        if (pdpVmHandler.getGoldenTicketAvailable()) {
                            mNavigator.trackPdpButtonClick("使用金卡")
                            onUseGtClicked()
                        } else pdpAction.value = TO_EDIT_REGISTER_INFO
                    }
                    else -> pdpAction.value = TO_EDIT_REGISTER_INFO
                }
            }
        }
    var redirectionCallbackFlag = MutableLiveData(0)
    var isShowCountDown = MutableLiveData(false)
    var showTitleBar = MutableLiveData(false)

    // 是否显示CTA bar
    var ctaVisibility = MutableLiveData(false)
    var ctaState =
        SingleLiveEvent<String?>()

    var barState: Int = 0
    var buttonEnable = MutableLiveData(true)

    /** 用于所有倒计时的倒计时 工具类 */
    val baseTimer = TimerUtil2()

    /** 抽签产品是否已预订成功 */
    var hasAcceptedPreorder = false

    /** Pdp 跳转其他页面的 action*/
    val pdpAction = MutableLiveData("")

    /**
     * pdp 样式
     */
    var pdpStyle = MutableLiveData<String?>()

    var carouselPosition = 0

    val invitationLetterClose = MutableLiveData<Boolean?>()

    /**
     * 第二次下单金卡标识
     */
    var isSecondChance = false
    var location: ALocation? = null
    var backFromMap: Boolean = false

    /**
     * 用于显示winningAnimation的状态
     */
    val showWinningAnimation = MediatorLiveData<Boolean>().apply {
        // A false value latches for every CTA change, and a value also becomes false while
        // invitationLetterClose is explicitly false; otherwise it is true only for the five listed
        // states. Example: with value null, letter null and cta DrawRegisterReserved, the result
        // is true. A later unlisted state gives false, and after that only invitationLetterClose
        // can change it.
        addSource(ctaState) { cta ->
            // 为避免invitationLetterClose先触发导致弹框提前出现，此时也需要把showWinningAnimation置为false
            value = if (value == false || invitationLetterClose.value == false) {
                false
            } else {
                cta in listOf(
                    PdpButtonState.PostPurchaseCheckoutCompleted,
                    PdpButtonState.DrawRegisterReserved,
                    PdpButtonState.RtbPrefillOn,
                    PdpButtonState.RtbPrefillOff,
                    PdpButtonState.DrawOffsiteRegisterReserved
                )
            }
        }
        // The letter flag is copied as is. A true here therefore lifts the latch, so the next CTA
        // change is judged against the list again.
        addSource(invitationLetterClose) { invitationLetterClose ->
            value = invitationLetterClose
        }
    }
    var mysteryStocks: List<SkuByReverseUI>? = null
    var mysteryBoxSizeCache = hashMapOf<String, String>() // key(reverseCode) - value(inventory id)
    /**
     * Forwards one ctaState value, the first to arrive while isLoading is false. It then detaches,
     * so the screen is tracked once per source subscription.
     */
    val trackPdp: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(ctaState) {
            if (isLoading.value == false) {
                this.value = it
                removeSource(ctaState)
            }
        }
    }


    val onButtonClickListener: RushToBuyFloatButton.OnClickListener =
        object : RushToBuyFloatButton.OnClickListener {
            override fun onClick() {
                mNavigator.trackPdpButtonClick("cta_clicked")
                onCtaClicked()
            }
        }

    /**
     * 增加浏览 pdp的次数
     */
    fun increaseVisitedPdpTimes() =
        mLocalRepository.increaseVisitedPdpTimesToday()

    /**
     * When a waiting-room entry is cached, this restores hype, size, preorder id and address from
     * it and asks for the waiting room. It returns true so that getProduct stops there.
     */
    internal fun checkAndGoWaitingRoom(): Boolean {
        val waitingRoomCache = mLocalRepository.waitingRoomCache
        return if (waitingRoomCache != null) {
            hype.value = waitingRoomCache.hype
            // Resolves the cached SKU against the current productInfo. getProduct calls this only
            // once productInfo is non-null.
            updateSize(productInfo.value?.findInventoryById(waitingRoomCache.skuId))
            preOrderId = waitingRoomCache.preOrderId
            addressInfo.value = waitingRoomCache.address
            pdpAction.value = TO_WAITING_ROOM
            true
        } else false
    }

    /**
     * Only a success lambda is passed, so auroraLiveData keeps its old value if nothing comes
     * back.
     */
    internal fun getAurora() {
        launchUI {
            auroraRepository.getAuroraList { auroraLiveData.value = it }
        }
    }

    /**
     * 获取Content，并通知view去更新View
     */
    private fun getContent(productInfo: ProductInfo) {
        val richContent = productInfo.richContent
        if (richContent != null) {
            val contents = richContents.value
            // Content that is already loaded is reused without a request. Only clearAllProductData
            // nulls richContents, so a new product fetches its content again.
            if (contents != null) {
                mNavigator.updateRichContents(contents)
                return
            }
            launchUI {
                // Failures fall into the empty error lambda, which leaves richContents null so the
                // next call retries.
                mCmsRepository.getContent2(
                    richContent,
                    {
                        richContents.value = it
                        mNavigator.updateRichContents(it)
                    },
                    {}
                )
            }
        }
    }

    /**
     * 获取MysteryBox的库存
     */
    private fun getMysteryBoxStock(
        productInfo: ProductInfo,
        onResult: () -> Unit = {}
    ) {
        loadingForEmpty = false
        val disabled = productInfo.disabled
        // A disabled product needs no request: it is marked sold out (0), loading is hidden and
        // onResult runs at once.
        if (disabled) {
            mIsLoading.value = false
            stockState = 0
            onResult()
            return
        }
        launchUI {
            // The hype product id is the one matching productId, or null when no hype is loaded.
            mRepository.getMysteryBoxStock(
                productId,
                mHype?.findHypeProductByArticleId(productId)?.id,
                { applyMysteryBoxStocks(it, onResult) },
                { onMysteryBoxStockError(onResult) }
            )
        }
    }

    /**
     * 获取recommendation，并通知view去更新推荐视图
     */
    internal fun getRecommendation(recommendationToggle: Boolean) {
        // With the toggle off, the view is told to show no recommendations and no request is made.
        if (!recommendationToggle) {
            mNavigator.updateRecommendationView(null)
            return
        }
        val products = recommendations.value
        if (products != null) {
            mNavigator.updateRecommendationView(products)
            return
        }
        // Requests page 0 of on-sale products. The action objects receive this ViewModel and
        // handle the result or the failure.
        launchUI {
            mPlpRepository.getPlpOnSale(
                0,
                RecommendationLoadedAction(this@ProductDetailScreenViewModel),
                RecommendationFailedAction(this@ProductDetailScreenViewModel)
            )
        }
    }

    /**
     * Same short-circuit and request shape as getMysteryBoxStock, but it calls getProductStock and
     * routes the results through StockLoadedAction and StockFailedAction, which both receive
     * onResult.
     */
    fun getStock(productInfo: ProductInfo, onResult: () -> Unit = {}) {
        loadingForEmpty = false
        val disabled = productInfo.disabled
        if (disabled) {
            mIsLoading.value = false
            stockState = 0
            onResult()
            return
        }
        launchUI {
            mRepository.getProductStock(
                productId,
                mHype?.findHypeProductByArticleId(productId)?.id,
                onData = { StockLoadedAction(this@ProductDetailScreenViewModel, onResult)(it) },
                onError = { StockFailedAction(this@ProductDetailScreenViewModel, onResult)(it) }
            )
        }
    }

    /**
     * 获取库存信息，并更新商品
     */
    internal fun getStockAndUpdate(productInfo: ProductInfo, scrollToTop: Boolean) {
        // Both branches chain the same way: the stock result, then the handler's
        // purchaseStatsVerify, then updateProduct. Only the stock request differs for mystery
        // boxes.
        if (productInfo.isMysteryBox) {
            getMysteryBoxStock(productInfo) {
                pdpVmHandler.purchaseStatsVerify {
                    updateProduct(productInfo, scrollToTop)
                }
            }
        } else {
            getStock(productInfo) {
                pdpVmHandler.purchaseStatsVerify {
                    updateProduct(productInfo, scrollToTop)
                }
            }
        }
    }

    /**
     * Unlike onCtaClicked, this does not store a pending action, so nothing resumes it after
     * login.
     */
    private fun onUseGtClicked() {
        if (!isLogin()) {
            mNavigator.toAuthWhenClickCta()
            return
        }
        pdpVmHandler.onUseGtClicked()
    }

    fun onCtaClicked() {
        if (!isLogin()) {
            // The lambda calls this method again, so after login the whole check runs anew rather
            // than replaying a stale decision.
            onGoingCtaAction = { onCtaClicked() }
            mNavigator.toAuthWhenClickCta()
            return
        }
        pdpVmHandler.onCtaClicked()
    }

    fun onStockSubscriptionClicked() {
        if (!isLogin()) {
            onGoingCtaAction = { onStockSubscriptionClicked() }
            mNavigator.toAuthWhenClickCta()
        } else {
            // Opens size choice with no address edit entry and without golden-ticket mode.
            mNavigator.gotoChooseSize(false, false)
        }
    }

    /**
     * 查询订阅信息
     */
    private fun querySubscribe() {
        if (!isLogin()) return
        // WorkManager unique work is keyed by productId. Example: if the first work info is
        // ENQUEUED or RUNNING, subscribed becomes true; if it is SUCCEEDED or CANCELLED, or there
        // are no infos, it becomes false. When logged out, the previous value is kept.
        val infosForUniqueWork = WorkManagerHelper.getWorkInfosForUniqueWork(productId)
        subscribed =
            !infosForUniqueWork.isNullOrEmpty() && !infosForUniqueWork.first().state.isFinished
    }

    /**
     * 纪录用户是否调订阅功能
     */
    var subscribed: Boolean = false

    /**
     * 进入 checkout 页面时置为 true
     */
    var isToCheckout = false

    /**
     * Needs login; otherwise TO_AUTH is posted and nothing else changes. isUseGT is derived from
     * preorderGtId being non-empty, and the hype type and terms come from the current hype, or
     * null when no hype is loaded.
     */
    fun toHypeCheckout(
        productInfo: ProductInfo,
        inventory: ProductInfo.Inventory?,
        preorderId: String?,
        showWinningAnimation: Boolean = false
    ) {
        if (!isLogin()) {
            pdpAction.value = TO_AUTH
            return
        }
        isToCheckout = true
        mNavigator.goToHypeCheckout(
            productInfo,
            hype.value?.type, hype.value?.termAndConditionContent,
            hype.value?.termAndConditionLink,
            inventory,
            preorderId,
            showWinningAnimation,
            preorderGtId.value.isNullOrEmpty().not(),
            isSecondChance
        )
    }

    /**
     * 把商品相关数据置为null
     */
    fun clearAllProductData() {
        // The layers run widest first: product data, then order data through clearHypeData, then
        // real-time data.
        productInfo.value = null
        richContents.value = null
        recommendations.value = null
        clearHypeData()
        hasAcceptedPreorder = false
        // This runs after productInfo is nulled, so updateSize(null) skips both the virtual and
        // the mystery-box branches and sets inventory to null and the size text to empty.
        clearRealTimeData()
    }

    /**
     * 清除下单流程相关信息
     */
    fun clearHypeData() {
        // Resets everything tied to a placed preorder, including the reverseCode cache filled by
        // getMysteryBoxStockSizeInfo.
        preOrderId = ""
        preorderGtId.value = null
        orderInfo = null
        mysteryBoxSizeCache.clear()
    }

    var orderInfo: EcpOrderInfo? = null

    /**
     * 清除实时信息（售卖状态、上一次selectedInventory）
     */
    fun clearRealTimeData() {
        hype.value = null
        stockState = null
        updateSize(null)
    }

    /**
     * 清除重置用于显示winning animation的状态
     */
    fun clearWinningAnimation() {
        // Detaching both sources keeps the value at false, since nothing else feeds this
        // MediatorLiveData.
        showWinningAnimation.apply {
            value = false
            removeSource(ctaState)
            removeSource(invitationLetterClose)
        }
    }

    /**
     * 刷新pdp页面
     *
     * @param productId 商品ID（articleNumber）
     * @param scrollToTop 滑动到顶部
     * @param loadingForEmpty pdp数据为空时显示Loading
     */
    fun getProduct(
        productId: String,
        scrollToTop: Boolean = false,
        loadingForEmpty: Boolean = false
    ) {
        // Runs in two passes. Without a product it fetches one, stores it and calls itself again;
        // with a product it checks the waiting room, loads the style, and then loads either hype
        // or stock.
        val productInfo = productInfo.value
        if (productInfo != null) {
            if (checkAndGoWaitingRoom()) return
            fetchPdpStyle()
            if (productInfo.isHype) {
                getHype(productInfo, scrollToTop, loadingForEmpty)
            } else {
                pdpVmHandler = BasePdpViewModelHandler.getInstance(this)
                getStockAndUpdate(productInfo, scrollToTop)
            }
        } else {
            this.productId = productId
            launchUI {
                // Sets the field from the parameter, which shadows it inside getProduct.
                this@ProductDetailScreenViewModel.loadingForEmpty = loadingForEmpty
                mIsLoading.value = true
                mRepository.getProduct(
                    productId,
                    {
                        this@ProductDetailScreenViewModel.productInfo.value = it
                        // The product is now set, so this re-entry takes the first branch. On
                        // failure, loading is only hidden and productInfo stays null, so the next
                        // call fetches again.
                        getProduct(this@ProductDetailScreenViewModel.productId, scrollToTop, loadingForEmpty)
                    },
                    { mIsLoading.value = false }
                )
            }
        }
    }

    /**
     * 获取hype信息，并通知view去更新视图
     */
    internal fun getHype(
        productInfo: ProductInfo,
        scrollToTop: Boolean,
        loadingForEmpty: Boolean
    ) {
        // A hype that is already loaded skips the request and goes straight to stock. pdpVmHandler
        // is not reassigned on this path.
        if (this.hype.value != null) {
            getStockAndUpdate(productInfo, scrollToTop)
        } else {
            launchUI {
                this@ProductDetailScreenViewModel.loadingForEmpty = loadingForEmpty
                setIsLoading(true)
                mHypeRepository.getHype(
                    productInfo.hypeId ?: "", productInfo.hypeType,
                    {
                        hype.value = it
                        pdpVmHandler = BasePdpViewModelHandler.getInstance(this@ProductDetailScreenViewModel)
                        getStockAndUpdate(productInfo, scrollToTop)
                    },
                    {
                        // On failure the handler is still chosen and stock still loads, while hype
                        // keeps its previous value.
                        pdpVmHandler = BasePdpViewModelHandler.getInstance(this@ProductDetailScreenViewModel)
                        getStockAndUpdate(productInfo, scrollToTop)
                    }
                )
            }
        }
    }

    /**
     * 获取pdp样式，本地没有缓存时从CMS获取
     */
    internal fun fetchPdpStyle() {
        // The style is looked up by productId in the stored styles. Without stored styles, the CMS
        // list is fetched, saved and searched the same way, and a failure sets pdpStyle to null.
        val pdpStyles = mLocalRepository.getPdpStyles()
        if (pdpStyles != null) {
            pdpStyle.value = pdpStyles.find(productId)
        } else {
            mLocalRepository.savePdpStyles(null)
            launchUI {
                mCmsRepository.getPdpStyles(
                    {
                        mLocalRepository.savePdpStyles(it)
                        pdpStyle.value = it?.find(productId)
                    },
                    { pdpStyle.value = null }
                )
            }
        }
    }

    /**
     * Refreshes the subscription flag and the rich content, then lets the handler fetch whatever
     * else it needs before it updates the CTA.
     */
    fun getOthers(productInfo: ProductInfo) {
        // get real time subscribed status
        querySubscribe()

        // get pdp contents
        getContent(productInfo)

        // 和后台接口 获取不同情况下baseViewhandler下具体实现的
        pdpVmHandler.getOtherNecessaryInfoAndThenUpdateCTA()
    }

    fun showGoldenTicketPanel(gtId: String, isRegister: Boolean) {
        // Without a loaded hype, no panel is shown.
        val hype = mHype ?: return

        val needShow =
            mLocalRepository.isGoldenTicketNeedShow(gtId, hype.id, productId)

        // The panel appears at most once for each gtId, hype id and productId combination, because
        // showing it records that combination in the cache.
        if (needShow) {
            mNavigator.showGTPanel(isRegister)
            mLocalRepository.addGoldenTicketPanelCache(gtId, hype.id, productId)
        }
    }

    fun startCountdown(duration: Long) {
        // Ticks at an interval of 350. Each tick first writes the raw remaining value into
        // countDownText.
        baseTimer.startCountDown(duration,
            350,
            {
                d("startCountdown tick $it")
                countDownText.value = it

                val currentHype = hype.value ?: return@startCountDown
                when (ctaState.value) {
                    "rtb_waiting_start_subscribe_on", "rtb_waiting_start_subscribe_off", "rtb_prefill", "rtb_waiting_start" -> {
                        val start = DateUtil.getTimeStamp(currentHype.rtbActiveStartTime)
                        val now = ServerClock.now()
                        val duration: Long = start - now
                        countDownText.value = duration
                        isShowCountDown.value = duration < currentHype.rtbCountdownTimer.orZero()
                    }
                    "draw_register_started" -> {
                        currentHype.draw?.let {
                            val end = DateUtil.getTimeStamp(it.registerEndTime)
                            val duration: Long = end - ServerClock.now()
                            isShowCountDown.value = duration <= it.registerCountdownTimer.orZero()
                        }
                    }
                }
            },
            {
                // The CTA is recomputed only when the finish callback's flag is false.
                if (!it) {
                    updateCTA()
                }
            })
    }

    fun toAddressEdit() {
        pdpAction.value = TO_ADDRESS_EDIT
    }

    /**
     * Same login gate as toHypeCheckout; isToCheckout is set only once navigation actually
     * proceeds.
     */
    fun toRegularCheckout(inventory: ProductInfo.Inventory?, productInfos: List<ProductInfo>, order: OrderCreateResponse) {
        if (!isLogin()) {
            pdpAction.value = TO_AUTH
            return
        }
        isToCheckout = true
        mNavigator.goToRegularCheckout(inventory, productInfos, order)
    }

    /**
     * This needs pdpVmHandler to be assigned, which happens during getProduct or getHype.
     */
    fun updateCTA() {
        pdpVmHandler.updateCTA()
    }

    /**
     * Virtual products keep whatever inventory was set before, even when null is passed. Mystery
     * boxes store the argument as given; other products re-resolve it by id against productInfo,
     * honouring usingGt, which yields null when there is no match. The chosen size's words go to
     * selectedSizeString, which the CTA and the invitation letter show.
     */
    fun updateSize(inventory: ProductInfo.Inventory?) {
        //Virtual 不需要选尺码
        if (productInfo.value?.isVirtual == true){
            return
        }
        if (productInfo.value?.isMysteryBox == true) {
            this.inventory.value = inventory
            // Example: box SKUs a and b whose inventories read 40 and 41 give "40 / 41". SKUs not
            // found in productInfo are dropped, and a null inventory gives an empty string.
            selectedSizeString.value = inventory?.mysteryBoxInventory
                ?.mapNotNull { id -> productInfo.value?.findInventoryById(id)?.content }?.joinToString(" / ").orEmpty()
            return
        }
        this.inventory.value = inventory?.id?.let {
            productInfo.value?.findInventoryById(it, usingGt)
        }
        selectedSizeString.value = this.inventory.value?.content.orEmpty()
    }

    /**
     * A loaded hype decides alone, and the product's own rule applies only when there is no hype.
     */
    fun canUpdateSubscribe(): Boolean {
        return if (hype.value != null) {
            hype.value?.canUpdateSubscribe() ?: false
        } else {
            productInfo.value?.canUpdateSubscribe() ?: false
        }
    }

    /**
     * 更新商品数据
     * @param productInfo 商品信息
     *
     * inventories 和 skuList 做id映射 用于更新尺码
     *
     * 同时更新productInfo的gtInventories 和 idForHype
     *
     * @param scrollToTop 滑动到顶部
     */
    internal fun updateProduct(
        productInfo: ProductInfo,
        scrollToTop: Boolean = false
    ) {
        // Mutates the passed productInfo in place. Each inventory whose id matches a hype SKU
        // takes that SKU's idForHype, and the product takes the hype product's gtSkuList and id.
        // Without a matching hype product, the data is passed on unchanged.
        hype.value?.findHypeProductByArticleId(productId)?.let {
            it.skuList?.forEach { hypeInventory ->
                productInfo.inventories?.forEach { inventory ->
                    if (hypeInventory.id == inventory.id) {
                        inventory.idForHype = hypeInventory.idForHype
                    }
                }
            }
            productInfo.gtInventories = it.gtSkuList
            productInfo.idForHype = it.id
        }
        mNavigator.updateView(productInfo, scrollToTop)
    }

    /**
     * Returns null when there is no hype product for productId. Unmatched SKU ids map to an empty
     * string, so positions stay aligned: ids [a, b] with only a matched give [idForHype of a, ""].
     */
    fun getHypeInventoryIds(skuIds: List<String>): List<String>? {
        return hype.value?.findHypeProductByArticleId(productId)?.let { hypeProductUI ->
            skuIds.map {
                hypeProductUI.skuList?.find { sku -> sku.id == it }?.idForHype ?: ""
            }
        }
    }

    val mHype: Hype?
        get() = this.hype.value

    fun getMysteryBoxStockSizeInfo(): List<MysteryPreferSizeInfo> {
        val sizeInfoList = mutableListOf<MysteryPreferSizeInfo>()
        // For each SKU of the selected box, every mystery stock whose skuList holds that SKU adds
        // one entry of its reverseCode and the size text. As a side effect, the reverseCode is
        // recorded against the inventory id in mysteryBoxSizeCache, and a later match for the same
        // reverseCode overwrites that entry.
        inventory.value?.mysteryBoxInventory?.forEach { skuId ->
            mysteryStocks?.forEach {
                val isAvailable = it.skuList.find { it.skuId == skuId } != null
                if (isAvailable) {
                    val productInfo = productInfo.value
                    val inventory = productInfo?.inventories?.find { it.id == skuId }
                    if (inventory != null) {
                        mysteryBoxSizeCache[it.reverseCode] = inventory.id
                        val mysterySize = MysteryPreferSizeInfo(it.reverseCode, inventory.content)
                        sizeInfoList.add(mysterySize)
                    }
                }
            }
        }
        return sizeInfoList
    }

    /**
     * Maps 1 to "in stock" and -1 to "out of stock". Both 0 and null (unknown) report "sold out".
     */
    fun getStockStatusForTracking(): String {
        return when (stockState) {
            1 -> "in stock"
            -1 -> "out of stock"
            else -> "sold out"
        }
    }

    fun hasColor(): Boolean = !productInfo.value?.colorArray.isNullOrEmpty()

    fun hasImmersive(): Boolean = productInfo.value?.hasImmersive ?: false

    fun isEnablePush(): Boolean = mLocalRepository.isEnablePush

    fun isLogin(): Boolean = LoginHelper.isLogin

    fun setIsLoading(isLoading: Boolean) {
        mIsLoading.value = isLoading
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * 获取AppConfiguration
     */
    fun getAppConfiguration() =
        AppConfigurationRepository.getAppConfiguration()

    /**
     * 获取用户今天浏览 PDP 的次数
     */
    fun getVisitedPDPTimes() = mLocalRepository.getVisitedPdpTimesToday()

    fun getPhoneNumber(): String? = mLocalRepository.mAccountSpManager.phoneNumber

    /**
     * Each new instance counts as one more PDP visit today.
     */
    init {
        increaseVisitedPdpTimes()
    }

    /**
     * view层的跳转响应
     */
    interface Navigator {

        fun updateView(productInfo: ProductInfo, scrollToTop: Boolean = false)

        /**
         * Get golden ticket data and pass it to the callback.
         */
        fun getGoldenTicket(cb: (GoldenTicketUI) -> Unit)

        /**
         * 检查用户位置和通知权限，将结果返回
         * @return whether can continue to next screen
         */
        fun checkLocationAndNotification(): Boolean

        /**
         * toHypeCheckout fills isUseGT from preorderGtId and isSecondChance from the ViewModel's
         * own flag.
         */
        fun goToHypeCheckout(
            productInfo: ProductInfo,
            hypeType: String?,
            termAndConditionContent: String?,
            termAndConditionLink: String?,
            inventory: ProductInfo.Inventory?,
            preorderId: String?,
            showWinningAnimation: Boolean = false,
            isUseGT: Boolean = false,
            isSecondChance: Boolean = false
        )

        /**
         * Called only from toRegularCheckout, after its login check.
         */
        fun goToRegularCheckout(inventory: ProductInfo.Inventory?,
                                productInfos: List<ProductInfo>,
                                order: OrderCreateResponse)

        /**
         * @param isNeedEditAddress 是否需要去编辑地址入口
         */
        fun gotoChooseSize(isNeedEditAddress: Boolean, useGt: Boolean = false)

        fun goAddressBook(addressId: Long)

        /**
         * 更新推荐信息
         */
        fun updateRecommendationView(recommendations: List<Product>?)

        /**
         * 更新PDP contents
         */
        fun updateRichContents(richContents: List<PageModuleUI>)

        /**
         * Used by the CTA, golden-ticket and subscription entry points when the user is not logged
         * in.
         */
        fun toAuthWhenClickCta()

        fun toAuthorizationWhenClickCta()

        fun dismissGeetest()

        fun captchaResult(preorderId: String? = null)

        fun trackDrawConfirmParticipation()

        fun showGTPanel(isRegister: Boolean)

        fun trackPdpButtonClick(buttonName: String)

        fun trackAddressSelected(hype: Hype, cb: () -> Unit)

    }
}
