/*
 * Holds state shared across screens for CGS hype events, golden tickets and pieces, surprise
 * hypes, NPS prompts and unpaid orders, loading it through repositories and exposing it as
 * LiveData. getAllCgsTabData runs the theme, golden ticket, pieces and exclusives loads at the
 * same time and waits for all four before reporting summary flags. Ticket loads and piece loads
 * both write goldenTicketUiLiveData, and each keeps the other's part: ticket loads reuse the
 * current pieces, and piece loads keep a current ticket through getGTUIData. Calls without a
 * refresh flag mostly answer from the cached LiveData value instead of calling a repository.
 */
package cn.lorvidex.confirmed.services.resource.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.configuration.CfyTheme
import cn.lorvidex.confirmed.services.entity.goldenticket.GTPieceUI
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.goldenticket.createGtPiecesWithNoGoldenTicket
import cn.lorvidex.confirmed.services.entity.goldenticket.toGoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.ktx.hype.isHypeEnd
import cn.lorvidex.confirmed.services.ktx.hype.isHypeStart
import cn.lorvidex.confirmed.services.ktx.hype.isHypeStopped
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.FeedbackRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.time.ServerClock
import com.blankj.utilcode.util.GsonUtils
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.orZero
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShareDataViewModel : BaseScreenViewModel() {

    /**
     * Each repository is created lazily, once per view model instance, on first use.
     */
    private val mHypeRepository: HypeRepository by lazy { HypeRepository() }
    private val mOmsRepository: OmsRepository by lazy { OmsRepository() }
    private val mCmsRepository: CmsRepository by lazy { CmsRepository() }
    private val mAccountSpManager: AccountSpManager by lazy { AccountSpManager.instance }
    private val mLocalRepository: LocalRepository by lazy { LocalRepository() }
    private val mFeedbackRepository: FeedbackRepository by lazy { FeedbackRepository() }
    private val mPdpRepository: PdpRepository by lazy { PdpRepository() }

    var showHSCes = false

    val isNpsNeedShow = MutableLiveData<Boolean>()

    //开屏广告和请求数据是否结束
    val isSplashDone = MutableLiveData(false)

    //首页所有CGS事件是否请求完毕
    val isAllCgsTabDataDone = MutableLiveData(false)

    //开屏广告和CGS请求数据是否结束
    val isSplashAndCgsDataDone: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Each source reads the other flag's current value, so whichever flag turns true last
            // switches the mediator to true; it has no value until either source emits.
            addSource(isSplashDone) { value = it == true && isAllCgsTabDataDone.value == true }
            addSource(isAllCgsTabDataDone) { value = isSplashDone.value == true && it == true }
        }

    //是否有跳转地址
    val launchDeeplink = MutableLiveData<String?>(null)

    //Smarte CES 专属主题
    val exclusiveHypeThemes: MutableLiveData<CfyTheme?> = MutableLiveData()

    //可用的surprise抽签
    private val hasAvailableSurprise: Boolean
        // Only the first surprise hype is checked, when asked (a mapped LiveData that nothing
        // observes never has a value). An empty list gives null, which counts as unavailable.
        get() = mHypeRepository.getHypeSurpriseLiveData().value?.firstOrNull().hasAvailableSurpriseHype()

    //Golden Ticket
    //局部刷新：之前的gtPiece存在，之后的gt请求中请使用
    val goldenTicketUiLiveData = MutableLiveData<GoldenTicketUI>()

    //未付款清单
    val unpaidOrders = MutableLiveData<List<EcpOrderInfo>?>()

    /**
     * 过滤出 Golden Ticket Article，并 map 成 Product List
     */
    private suspend fun filterGoldenTicketArticles(): List<Product> {
        // Each golden ticket product group loads its hype; a group adds nothing when the hype is
        // missing, has started, or its draw registration has ended, otherwise it adds the hype
        // products whose article numbers match the group's ids.
        return mHypeRepository
            .getGoldenTicketProducts()
            .map { product ->
                mHypeRepository.getHypeResult(product.hypeId, null).getOrNull().let { hype ->
                    val articles = product.products?.map { it.articleId } ?: emptyList()
                    when {
                        hype == null -> emptyList()
                        hype.isHypeStart() -> emptyList()
                        else -> when {
                            hype.draw?.isDrawRegisterEnd() == true -> emptyList()
                            else -> mappingArticleIdToProduct(hype, articles)
                        }
                    }
                }
            }
            .filter { it.isNotEmpty() }
            .flatten()
    }

    /**
     * 只保留 Hype 中与 articleIds 匹配（忽略大小写、跳过空白）的商品
     */
    private fun mappingArticleIdToProduct(hype: Hype, articleIds: List<String>): List<Product> {
        hype.initData()
        // Blank ids are dropped and the rest are lowercased with Locale.ROOT so matching ignores
        // case on any device locale; for example, id "AB12" matches articleNo "ab12", and a null
        // articleNo never matches.
        val ids = articleIds.filter { it.isNotBlank() }.map { it.lowercase(Locale.ROOT) }
        return hype.hypeProducts
            ?.filter { ids.contains(it.articleNo?.lowercase(Locale.ROOT)) }
            ?.map { Product.parse(it, hype) }
            ?: emptyList()
    }

    /**
     * 并发获取每个商品的详情，只保留 Hype 商品
     */
    private suspend fun hypeProductToPdp(products: List<Product>): List<Product> {
        // Every product is fetched in its own viewModelScope async job and written to its own
        // index, so results keep the input order; all jobs are awaited before the array is read,
        // and an exception from any fetch is rethrown by await.
        val result = ArrayList<Product>()
        val infos = arrayOfNulls<ProductInfo>(products.size)
        val deferredList = ArrayList<Deferred<Unit>>()
        products.forEachIndexed { index, product ->
            val deferred = viewModelScope.async {
                infos[index] = mPdpRepository.getProductSync(product.id.orEmpty())
            }
            deferredList.add(deferred)
        }
        deferredList.forEach { it.await() }
        // Missing details and non-hype products are dropped; each kept product is parsed with the
        // hype of the input product at the same index.
        infos.forEachIndexed { index, info ->
            if (info != null && info.isHype) {
                result.add(Product.parse(info, products.getOrNull(index)?.hype))
            }
        }
        return result
    }

    //******************** Exclusive Hypes: Smart Ces ********************
    /**
     * 根据是否强制刷新来获取响应的特殊CES主题信息
     */
    private suspend fun getCfyThemes(force: Boolean): CfyTheme? {
        // A forced load tries the network, then the cache; otherwise the cache comes first; both
        // fall back to the bundled per-language asset.
        val theme = if (force) {
            getCfyThemesFreshTheme() ?: getCfyThemesCachedTheme() ?: getCfyThemesDefaultTheme()
        } else {
            getCfyThemesCachedTheme() ?: getCfyThemesFreshTheme() ?: getCfyThemesDefaultTheme()
        }
        // The result is published even when it is null.
        updateExclusiveHypesTheme(theme)
        return theme
    }

    /**
     * 获取缓存的特殊CES主题信息
     */
    private fun getCfyThemesCachedTheme(): CfyTheme? = mLocalRepository
        .cfyThemes?.takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, CfyTheme::class.java) }

    /**
     * 获取的默认的 CES 主题配置
     */
    private fun getCfyThemesDefaultTheme(): CfyTheme? {
        val lang = AppSpManager.instance.language
        // The asset name comes from the stored language; AssetManager.open throws if no file has
        // that name.
        return WclUtils.getApp().assets.open("static-data/cfy-theme-$lang.json")
            .use { it.readBytes().toString(Charsets.UTF_8) }
            .let { GsonUtils.fromJson(it, CfyTheme::class.java) }
    }

    /**
     * 从服务重新获取到最新的主题配置
     * 有获取结果，则更新本地缓存
     */
    private suspend fun getCfyThemesFreshTheme(): CfyTheme? = mCmsRepository
        .getCfyThemes()?.also {
            // A successful fetch replaces the cached JSON, so later non-forced loads read it.
            mLocalRepository.cfyThemes = GsonUtils.toJson(it)
        }

    /**
     * 更新特殊CES主题信息
     *
     * 与 [getCfyThemes] 不同，这是最直接的更新方法
     */
    private fun updateExclusiveHypesTheme(theme: CfyTheme?) {
        exclusiveHypeThemes.value = theme
    }

    //******************** Hype Surprise ********************

    private fun Hype?.hasAvailableSurpriseHype(): Boolean = this != null && let {
        !it.isHypeEnd() && !it.isHypeStopped()
    }.also {
        if (it) mLocalRepository.setHypeSurprise(this)
    }

    /**
     * 设置在Previewer的参数
     * @param password 预览密码
     * @param offset 预览时间偏移量
     */
    fun checkPreviewer(password: String?, offset: String?) {
        // Does nothing when no app configuration is available.
        AppConfigurationRepository.getAppConfiguration()?.let {
            mLocalRepository.setPreviewer(it.pvl, password, offset)
        }
    }

    fun isLogin(): Boolean = LoginHelper.isLogin

    /**
     * 获取CGS数据
     */
    fun getAllCgsTabData(
        forceRefresh: Boolean,
        fromPdp: Boolean = false,
        onReady: (Boolean, Boolean, Boolean, Hype?, List<Hype>?) -> Unit
    ) {
        // Logged-out users get an immediate all-false, all-null callback and nothing is loaded.
        if (!isLogin()) {
            onReady(false, false, false, null, null)
            return
        }
        launchUI {

            val cfyThemeDeferred = async {
                getCfyThemes(forceRefresh)
            }

            val gtDeferred = async {
                getGoldenTicket(forceRefresh, fromPdp)
            }

            val gtPieceDeferred = async {
                getGoldenPieces(forceRefresh)
            }

            val exclusivesDeferred = async {
                mHypeRepository.getExclusiveFlags().let { (io, hs) -> mHypeRepository.getExclusives(io, hs) }
            }
            // Golden Ticket 入口数据处理
            cfyThemeDeferred.join()
            // The jobs report through LiveData and repository state, so join only waits; the
            // values below are read after all four have finished.
            exclusivesDeferred.join()
            gtDeferred.join()
            gtPieceDeferred.join()
            val hasValidGT = goldenTicketUiLiveData.value?.hasGT == true
            val surpriseHype = mHypeRepository.getHypeSurpriseLiveData().value?.firstOrNull()
            onReady(mHypeRepository.hasCgs(), hasValidGT, mHypeRepository.hasHypSurprise(), surpriseHype, mHypeRepository.cgsLiveData.value)
        }
    }

    //业务数据
    fun getCgsLiveData(): LiveData<List<Hype>> = mHypeRepository.cgsLiveData

    fun resetSurpriseHype() {
        // Clearing the whole UI object drops both the ticket and its pieces.
        goldenTicketUiLiveData.value = null
        mHypeRepository.cleanHypeSurpriseCache()
        mLocalRepository.setHypeSurprise(null)
    }

    //******************** GT Start ********************
    private suspend fun getGoldenTicket(
        forceRefresh: Boolean,
        fromPdp: Boolean = false,
        onGoldenTicket: (GoldenTicketUI?) -> Unit = {}
    ) {
        // Without a refresh and outside the PDP flow, the cached value is returned; PDP callers
        // always fetch.
        if (!forceRefresh && !fromPdp) {
            onGoldenTicket(goldenTicketUiLiveData.value)
            return
        }
        mIsLoading.value = true
        mHypeRepository.getGoldenTickets({ tickets ->
            if (tickets.isEmpty()) {
                mLocalRepository.clearGoldenTicketPanelCache()
            }
            // Redeemed tickets are skipped; for example, with tickets [redeemed, registered,
            // available], the available one is chosen, and the registered one only when none is
            // available.
            val notRedeemed = tickets.filter { !it.getRedeemed() }
            // 优先可用的 Golden Ticket，其次已登记的
            val ticket = notRedeemed.firstOrNull { it.getAvailable() }
                ?: notRedeemed.firstOrNull { it.getRegistered() }
            // Registered tickets and the no-ticket case skip the product lookup, so only an
            // available ticket triggers the per-product detail fetches.
            val products = if (ticket == null || ticket.getRegistered()) {
                emptyList()
            } else {
                hypeProductToPdp(filterGoldenTicketArticles())
            }
            // The new ticket UI reuses the current pieces, and getGTUIData turns a missing or
            // ticketless result into a pieces-only object, so a ticket refresh never discards
            // loaded pieces.
            val ui = ticket?.toGoldenTicketUI(products, goldenTicketUiLiveData.value?.gtPieces)
            goldenTicketUiLiveData.value = getGTUIData(ui, goldenTicketUiLiveData.value?.gtPieces)
            onGoldenTicket(ui)
            mIsLoading.value = false
        }, {
            // On failure the cached LiveData is left unchanged and the caller gets null.
            mIsLoading.value = false
            onGoldenTicket(null)
        })
    }

    private suspend fun getGoldenPieces(
        forceRefresh: Boolean,
        onGTPieces: (List<GTPieceUI>?) -> Unit = {}
    ) {
        if (!forceRefresh) {
            onGTPieces(goldenTicketUiLiveData.value?.gtPieces)
            return
        }
        // Unlike the ticket load, the loading flag here is set with postValue.
        mIsLoading.postValue(true)
        mHypeRepository.getGoldenTicketPieces({ pieces ->
            mIsLoading.postValue(false)
            // Only each piece's id is carried into the UI model.
            val gtPieces = pieces.map { GTPieceUI(it.id) }
            goldenTicketUiLiveData.value = getGTUIData(goldenTicketUiLiveData.value, gtPieces)
            onGTPieces(gtPieces)
        }, {
            mIsLoading.postValue(false)
            onGTPieces(null)
        })
    }

    /**
     * 有 Golden Ticket 时只替换 pieces，否则生成仅含 pieces 的数据
     */
    private fun getGTUIData(goldenTicketUI: GoldenTicketUI?, gtPieces: List<GTPieceUI>? = null): GoldenTicketUI? =
        if (goldenTicketUI != null && goldenTicketUI.hasGoldenTicket) {
            goldenTicketUI.copy(gtPieces = gtPieces)
        } else {
            createGtPiecesWithNoGoldenTicket(gtPieces)
        }

    fun getGT(forceRefresh: Boolean, onNext: (GoldenTicketUI?) -> Unit = {}) {
        launchUI {
            getGoldenTicket(forceRefresh, onGoldenTicket = onNext)
        }
    }

    fun getGTDetail(forceRefresh: Boolean, onNext: (GoldenTicketUI?) -> Unit) {
        launchUI {
            // Passing true for fromPdp makes this fetch even when forceRefresh is false.
            getGoldenTicket(forceRefresh, true, onNext)
        }
    }

    //获取GoldenTicket Piece s
    fun getGTPieces(
        forceRefresh: Boolean,
        onNext: (List<GTPieceUI>?) -> Unit = {}
    ) {
        launchUI {
            getGoldenPieces(forceRefresh) { onNext(it) }
        }
    }

    /**
     * No UI data or no pieces counts as zero.
     */
    fun getGtPiecesQuantity(): Int = goldenTicketUiLiveData.value?.gtPieces?.size.orZero()

    fun isPiecesAllCollected(): Boolean = goldenTicketUiLiveData.value?.isPiecesAllCollected == true


    //******************** GT End ********************

    fun npsTimeRecord() {
        launchUI {
            // The prompt is hidden before the record request, and the request's result and errors
            // are ignored.
            isNpsNeedShow.value = false
            mFeedbackRepository.npsTimeRecord(
                onData = {},
                onError = {},
            )
        }
    }

    fun getNpsShowState(forceRefresh: Boolean = false) {
        // A null value means the state was never loaded, so only that case or a forced call
        // reaches the repository.
        if (!forceRefresh && isNpsNeedShow.value != null) return
        launchUI {
            mFeedbackRepository.npsShowState(
                onData = { isNpsNeedShow.value = it.needShow },
                onError = {},
            )
        }
    }

    /**
     * CGS counts as empty only when all three hold: the invite end time is not after the server
     * clock's now, no surprise hype is available, and the current UI data has no GT; for example,
     * an end time an hour ahead alone makes this false.
     */
    fun isCgsEmpty() = mAccountSpManager.cgsInvitedEndTime <= ServerClock.now()
            && !hasAvailableSurprise
            && goldenTicketUiLiveData.value?.hasGT != true

    /*
     for order
     */

    fun getUnpaidOrders(forceRefresh: Boolean, onResult: (List<EcpOrderInfo>?, Exception?) -> Unit = { _, _ -> }) {
        val unPaid = unpaidOrders.value
        if (!forceRefresh && unPaid != null) {
            // The cached list is returned as a copy.
            onResult(if (unPaid.isNotEmpty()) unPaid.toList() else emptyList(), null)
            return
        }
        launchUI {
            // Requests the first page of 10 orders with the given status filter; on error the
            // cache stays as it was and the caller gets the exception.
            mOmsRepository.getOrderList(0, 10, "TO_BE_PAY",
                { orders, _ ->
                    unpaidOrders.value = orders.list
                    onResult(orders.list, null)
                },
                { onResult(null, it) }
            )
        }
    }

    fun removeUnpaidOrder(id: String) {
        // With no cached list the value becomes an empty list, which later non-forced
        // getUnpaidOrders calls treat as cached.
        unpaidOrders.value = unpaidOrders.value?.filter { it.platformOrderId != id } ?: emptyList()
    }

    fun resetOrderData() {
        // Setting null makes the next getUnpaidOrders call fetch again.
        unpaidOrders.value = null
    }

    fun getSurpriseHype() = mHypeRepository.getHypeSurpriseLiveData().value?.firstOrNull()

    //是否需要展示Hype Surprise弹窗
    fun getNeedShowHsDialog(): Boolean = hasAvailableSurprise
            && !mLocalRepository.matchHypeSurpriseEventId(
        mHypeRepository.getHypeSurpriseLiveData().value?.firstOrNull()?.id ?: ""
    )

    fun refreshIOCache() {
        // The refresh runs in viewModelScope and is cancelled with the view model; no result is
        // reported.
        viewModelScope.launch {
            mHypeRepository.refreshCgsCache()
        }
    }

    fun resetCgsCache() {
        mHypeRepository.cleanCgsCache()
    }
}
