/*
 * Drives the preorder side of a hype event on the product page and keeps the call-to-action (CTA)
 * in step with it. It loads the user's preorders, restores a pending one's size and address, and
 * runs the captcha, then create, update, submit and cancel steps for a preorder. It also works out
 * the CTA state from hype, order and preorder flags. All shared state lives on the view model mVm
 * (preOrderId, inventory, addressInfo, usingGt, orderInfo), and every network call is wrapped as a
 * suspend lambda handed to mVm.launchUI. captchaResponse must be set before createPreorder runs,
 * and preOrderId must be set before a preorder can be submitted or updated.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResultData
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import cn.lorvidex.confirmed.services.ktx.hype.getCtaState
import cn.lorvidex.confirmed.services.ktx.hype.getStateCountdown
import cn.lorvidex.confirmed.services.ktx.hype.isHypeEnd
import cn.lorvidex.confirmed.services.time.ServerClock
import kotlinx.coroutines.CoroutineScope

/**
 * Subclasses fill in the open hooks, such as accepted-preorder handling and specific CTA states;
 * the shared flow stays here.
 */
abstract class HypePdpViewModelHandler(vm: ProductDetailScreenViewModel) : BasePdpViewModelHandler(vm) {

    var shouldPolling = true //外部循环请求标记
    var preInfoHasStock = true
    var hasRejectedPreorder = false
    /**
     * Read by createPreorder for the captcha token; lateinit, so reading it before it is assigned
     * throws.
     */
    internal lateinit var captchaResponse: CaptchaResponse
    /**
     * Both gtAvailable and the goldenTicketId sent by createPreorder depend on this being
     * non-null.
     */
    var goldenTicket: GoldenTicketUI? = null
    /**
     * Kept only so getCtaState can forward it; setCtaStateForGeo is its sole writer here.
     */
    private var ctaStateForGeo = ""

    /**
     * Hook used by filterPendingPreorders to decide which preorders count as pending; subclasses
     * may widen the rule.
     */
    open fun isPending(preorder: PreorderGetResponse): Boolean {
        return preorder.status == "pending"
    }

    open fun filterShouldPollingPreorder(preorders: List<PreorderGetResponse>) {

    }

    open fun filterAcceptedPreorders(
        preorders: List<PreorderGetResponse>?,
        hype: Hype
    ): Boolean {
        // A null list yields false. Only "accepted" entries reach handleAcceptedPreorder, whose
        // default false keeps the CTA shown unless a subclass takes over.
        return preorders?.let { list ->
            handleAcceptedPreorder(list.filter { it.status == "accepted" }, hype)
        } ?: false
    }

    open fun handleAcceptedPreorder(
        acceptedPreorders: List<PreorderGetResponse>,
        hype: Hype
    ): Boolean {
        return false
    }

    override fun preOrderCancel(onSuccess: () -> Unit) {
        // Loading is turned on before the request is launched, so the spinner covers the whole
        // cancel call.
        mVm.setIsLoading(true)
        mVm.launchUI(preOrderCancelRequest(onSuccess))
    }

    internal fun filterPendingPreorders(preorders: List<PreorderGetResponse>, hype: Hype, toSubmit: Boolean = false) {
        // Pending preorders win over canceled ones; when several are pending, the last one in list
        // order is restored.
        val pendingList = preorders.filter { isPending(it) }
        if (pendingList.isNotEmpty()) {
            // pendingList is non-empty here, so this is never null; the ?. chains below only
            // satisfy the nullable type.
            val pendingPreOrder = pendingList.lastOrNull()
            mVm.productInfo.value?.let { product ->
                if (product.isMysteryBox) {
                    // Mystery boxes restore a list of SKU and hype inventory ids, not one size, so
                    // a placeholder Inventory carries them.
                    mVm.updateSize(
                        ProductInfo.Inventory(
                            "", "", "",
                            mysteryBoxInventory = pendingPreOrder?.skuIds,
                            mysteryBoxInventoryForHype = pendingPreOrder?.inventoryIds
                        )
                    )
                } else {
                    // A missing skuId or isUseGt falls back to an empty id and false before the
                    // lookup.
                    val inventory = product.findInventoryById(pendingPreOrder?.skuId ?: "", pendingPreOrder?.isUseGt ?: false)
                    mVm.updateSize(inventory)
                }
            }
            // Setting preOrderId marks the user as registered for getCtaState and sends later
            // updateInfo calls to the update path.
            mVm.preOrderId = pendingPreOrder?.id ?: ""
            mVm.preorderGtId.value = pendingPreOrder?.goldenTicketId
            if (toSubmit) {
                // With toSubmit, the preorder is submitted right after its address is restored;
                // otherwise only the address is restored.
                getAddressInfo(pendingPreOrder?.deliver) { preOrderSubmit() }
            } else {
                getAddressInfo(pendingPreOrder?.deliver)
            }
        } else {
            // With no pending preorder, a canceled one clears the local cache; only RTB handlers
            // reload their cache otherwise.
            val canceledList = preorders.filter { it.status == "canceled" }
            if (canceledList.isNotEmpty()) {
                mVm.mLocalRepository.removePreOrderCache(hype.id, mVm.productId)
            } else {
                (this as? RtbPdpViewModelHandler)?.getPreOrderCache()
            }
        }
    }

    /**
     * True only when the hype allows a golden ticket for this product and the loaded ticket itself
     * reports available.
     */
    val gtAvailable: Boolean
        get() = mVm.mHype?.gtAvailable(mVm.productId) == true && (goldenTicket?.available == true)

    fun getOrderFromUnpaidOrderList(hype: Hype) {
        mVm.launchUI(unpaidOrderRequest(hype))
    }

    override fun getOtherNecessaryInfoAndThenUpdateCTA(toSubmit: Boolean) {
        // The CTA is hidden while preorders load, so an outdated button is never shown.
        mVm.ctaVisibility.value = false
        mVm.hype.value?.let { hype ->
            if (!mVm.isLogin()) {
                mVm.ctaVisibility.value = true
                mVm.updateCTA()
                return
            }
            getPreorders(hype, toSubmit) {
                // If a subclass handles an accepted preorder, the CTA stays hidden; the golden
                // ticket request still runs either way.
                if (!filterAcceptedPreorders(mVm.preorderList, hype)) {
                    mVm.ctaVisibility.value = true
                }
                getGoldenTicket(goldenTicketRequest())
            }
        }
    }

    override fun getPreorders(hype: Hype, toSubmit: Boolean, forceRequest: Boolean, cb: () -> Unit) {
        // Example: a logged-in user with a cached, non-empty list and neither forceRequest nor
        // toSubmit skips the network and gets cb() at once.
        if (mVm.isLogin() && (forceRequest || mVm.preorderList.isNullOrEmpty() || toSubmit)) {
            mVm.launchUI(preordersRequest(hype, toSubmit, cb))
            return
        }
        cb()
    }

    fun getCtaState(
        hype: Hype?,
        time: Long? = null
    ): String? {
        // A null hype gives a null state. isRegistered is just a non-empty preOrderId, and isWin
        // comes from mVm.hasAcceptedPreorder.
        return hype?.run {
            getCtaState(
                stockState = mVm.stockState,
                reachEventPurchaseLimit = reachEventPurchaseLimit,
                reachProductPurchaseLimit = reachProductPurchaseLimit,
                subscribed = mVm.subscribed,
                isRegistered = mVm.preOrderId.isNotEmpty(),
                isWin = mVm.hasAcceptedPreorder,
                isWaitPayment = isOrderWaitPayment(),
                isPaid = isOrderPaid(),
                isCanceled = isOrderCanceled(),
                isPaymentCountDownOver = isPaymentCountDownOver(),
                time = time,
                isVirtual = mVm.productInfo.value?.isVirtual == true,
                gtAvailable = gtAvailable, ctaStateForGeo = ctaStateForGeo
            )
        }
    }

    private fun isOrderCanceled() = mVm.orderInfo?.state == OrderState.CANCELED

    private fun isOrderPaid() = mVm.orderInfo?.isPaidButNotShipped == true

    /**
     * True only while the order is CREATED and its expiry time is still ahead of the server clock.
     */
    private fun isOrderWaitPayment() =
        mVm.orderInfo?.let { it.expiryTimeStamp - ServerClock.now() > 0 && it.state == OrderState.CREATED } == true

    /**
     * True once expiry has passed or the order is CANCELED; false when there is no order.
     */
    private fun isPaymentCountDownOver() =
        mVm.orderInfo?.let { it.expiryTimeStamp - ServerClock.now() < 0 || it.state == OrderState.CANCELED }
            ?: false

    fun createHypeOrder(
        hype: Hype,
        productInfo: ProductInfo,
        inventoryId: String,
        onResult: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        mVm.launchUI(
            createHypeOrderRequest(hype, productInfo, inventoryId, onResult, onError)
        )
    }

    private fun preOrderUpdate(size: ProductInfo.Inventory?, addressInfo: AddressInfo?) {
        addressInfo?.let {
            // A request is sent only if the size, the mystery-box ids or the address differ from
            // what the view model already holds.
            if ((size?.id != mVm.inventory.value?.id
                        || size?.mysteryBoxInventory != mVm.inventory.value?.getHypeInventoryIds()
                        || it.addressId != mVm.addressInfo.value?.addressId)
            ) {
                // Falls back to a one-element list holding the chosen inventory's hype id.
                val mysteryBoxInventory = size?.mysteryBoxInventoryForHype
                    ?: listOf(mVm.productInfo.value?.findInventoryById(size?.id ?: "", mVm.usingGt)?.idForHype ?: "")
                // The fallback list always has one element, so this returns only when size
                // supplies an empty mysteryBoxInventoryForHype.
                if (mysteryBoxInventory.isEmpty()) return@let
                mVm.launchUI(preOrderUpdateRequest(it, mysteryBoxInventory, size))
            }
        }
    }

    // Maps the server error code of a failed preorder creation to the message shown to the user
    fun handlePreorderCreateError(e: Exception) {
        // A null or unlisted code falls through to the general error toast.
        when (mVm.getResponseErrorCode(e)?.second) {
            2001 -> mVm.toast(R.string.error_create_order)
            2002 -> mVm.toast(R.string.r2b_verification_expired)
            2003 -> mVm.toast(R.string.preorder_create_captcha_expired)
            2010 -> mVm.toast(R.string.preorder_already_submitted)
            2012 -> mVm.toast(R.string.error_rtb_queue_is_full)
            3001 -> mVm.toast(R.string.error_page_page_not_found)
            3002 -> mVm.toast(R.string.r2b_event_not_start_yet)
            3003 -> {
                mVm.updateCTA()
                // The CTA is refreshed first; the toast text depends on whether the hype type is
                // "DRAW".
                mVm.toast(if (mVm.mHype?.type == "DRAW") R.string.draw_ended else R.string.r2b_event_is_closed)
            }
            3004 -> mVm.toast(R.string.error_rtb_not_start)
            3005 -> mVm.toast(R.string.error_rtb_ended)
            // Clears the chosen size without a toast, unlike 7004, which also shows a stock
            // message.
            7003 -> mVm.updateSize(null)
            7004 -> {
                mVm.updateSize(null)
                mVm.toast(R.string.pdp_golden_ticket_not_enough_stock_error)
            }
            else -> mVm.toast(R.string.error_message_general_error)
        }
        // Runs after every branch, so the navigator always gets a null captcha result on failure.
        mVm.mNavigator.captchaResult(null)
    }

    override fun preOrderSubmit() {
        // Without a preorder id the call returns silently, before the login check.
        if (mVm.preOrderId.isEmpty()) {
            return
        } else if (!mVm.isLogin()) {
            mVm.pdpAction.value = "TO_AUTH"
            return
        }
        mVm.loadingForEmpty = false
        mVm.setIsLoading(true)
        // Loading is on and the button disabled before launch; nothing in this method turns them
        // back.
        mVm.buttonEnable.value = false
        mVm.launchUI(preOrderSubmitRequest())
    }

    override fun purchaseStatsVerify(
        onResult: () -> Unit
    ) {
        mVm.hype.value?.let { hype ->
            mVm.launchUI {
                // The flags are reset first, so any early return below leaves both limits cleared.
                reachEventPurchaseLimit = false
                reachProductPurchaseLimit = false
                // only CGS and RTB events that have not ended have purchase limits
                if ((hype.type != "CGS" && hype.type != "RTB") || hype.isHypeEnd()) {
                    onResult()
                    return@launchUI
                }
                // The stats check runs only when stockState equals 1 and the user is logged in.
                if (mVm.stockState != 1 || !mVm.isLogin()) {
                    onResult()
                    return@launchUI
                }
                mVm.mHypeRepository.purchaseStatsVerify(
                    hype.id,
                    hype.hypeProducts?.firstOrNull { it.articleNo == mVm.productId }?.id,
                    {
                        onResult()
                    },
                    {
                        // The failure callback marks both limits reached and refreshes the CTA
                        // before handing back control.
                        reachEventPurchaseLimit = true
                        reachProductPurchaseLimit = true
                        mVm.updateCTA()
                        onResult()
                    }
                )
            }
        }
    }

    /**
     * Three paths: a second chance creates a new preorder; an existing preorder is updated;
     * otherwise the size and address are stored and the next step is chosen.
     */
    override fun updateInfo(size: ProductInfo.Inventory?, addressInfo: AddressInfo?, usingGt: Boolean) {
        mVm.usingGt = usingGt
        if (mVm.isSecondChance) {
            mVm.updateSize(size)
            updateAddress(addressInfo)
            createSecondChancePreorder()
        } else if (mVm.preOrderId.isNotEmpty()) {
            // A null address falls back to the stored one, so a size-only change can still trigger
            // an update.
            preOrderUpdate(size, addressInfo ?: mVm.addressInfo.value)
        } else {
            mVm.updateSize(size)
            updateAddress(addressInfo)
            dispatchAfterUpdateSizeAndAddress(addressInfo)
        }
    }

    internal fun updateAddress(addressInfo: AddressInfo?) {
        addressInfo?.let { mVm.addressInfo.value = it }
    }

    open fun dispatchAfterUpdateSizeAndAddress(addressInfo: AddressInfo?) {
        // Without an address nothing more happens; with one and no preorder id, the flow moves on
        // to the captcha.
        addressInfo ?: return
        if (mVm.preOrderId.isEmpty()) toCaptcha()
    }


    fun getAddressInfo(
        deliver: PreOrderRequest.Deliver?,
        onSubmit: (() -> Unit)? = null
    ) {
        // The address comes from the preorder's delivery data rather than the address book;
        // addressId 0L and a null deliver give blank fields.
        mVm.addressInfo.value = AddressInfo(
            addressId = 0L,
            consigneeName = deliver?.recipientName,
            mobilePhone = deliver?.recipientPhone ?: "",
            provinceIdNew = deliver?.provinceId,
            provinceNameNew = deliver?.provinceName,
            cityIdNew = deliver?.cityId,
            cityNameNew = deliver?.cityName,
            areaIdNew = deliver?.areaId,
            areaNameNew = deliver?.areaName,
            detailAddress = deliver?.detail ?: "",
            defaultFlag = 0,
            postCode = null
        )
        (this as? RtbPdpViewModelHandler)?.let {
            // Saves the rebuilt address to the RTB cache, then reads it back.
            it.savePreOrderCache()
            it.getPreOrderCache()
        }
        onSubmit?.invoke()
    }


    override fun getCaptcha(onData: (CaptchaResponse?) -> Unit) {
        mVm.launchUI(captchaRequest(onData))
    }

    override fun createPreorder(resultData: CaptchaResultData?) {
        // A missing hype id gives an empty id. The product is always sent with quantity 1.
        val request = PreOrderRequest.HypeRequest(mVm.hype.value?.id ?: "")
        val products = ArrayList<OrderCreateRequest.Product>()
        mVm.productInfo.value?.let { productInfo ->
            products.add(
                OrderCreateRequest.Product(
                    id = productInfo.idForHype ?: "",
                    quantity = 1,
                    inventoryIds = if (productInfo.isVirtual) listOf(productInfo.inventories?.firstOrNull()?.idForHype
                            ?: "") else (mVm.inventory.value?.getHypeInventoryIds() ?: emptyList())
                )
            )
        }
        val deliver = PreOrderRequest.Deliver(
            recipientName = mVm.addressInfo.value?.consigneeName ?: "",
            recipientPhone = mVm.addressInfo.value?.mobilePhone ?: "",
            provinceId = mVm.addressInfo.value?.provinceIdNew ?: "",
            cityId = mVm.addressInfo.value?.cityIdNew ?: "",
            areaId = mVm.addressInfo.value?.areaIdNew ?: "",
            provinceName = mVm.addressInfo.value?.provinceNameNew ?: "",
            cityName = mVm.addressInfo.value?.cityNameNew ?: "",
            areaName = mVm.addressInfo.value?.areaNameNew ?: "",
            detail = mVm.addressInfo.value?.detailAddress ?: ""
        )
        // Copies the captcha result fields next to the token from captchaResponse, which must
        // already be set.
        val geetestResult = CaptchaResponse(
            null,
            resultData?.geetest_challenge,
            null,
            null,
            captchaResponse.token,
            resultData?.geetest_seccode,
            resultData?.geetest_validate
        )

        val preOrderRequest = PreOrderRequest(
            hype = request,
            products = products,
            deliver = deliver,
            captcha = geetestResult,
            goldenTicketId = if (mVm.usingGt) goldenTicket?.goldenTicketId else null
        )
        mVm.launchUI(createPreorderRequest(preOrderRequest))
    }


    override fun updateCTA() {
        mVm.hype.value?.let { hype ->
            val now = ServerClock.now()
            hype.getStateCountdown(now)?.let { countdown ->
                mVm.isShowCountDown.value = countdown.second
                // countdown.second sets whether the countdown is shown; countdown.first starts it.
                mVm.startCountdown(countdown.first)
            }

            mVm.ctaState.value = getCtaState(hype, now)
            handleSpecificState()
        }
    }

    open fun handleSpecificState(){

    }

    fun toCaptcha() {
        if (!mVm.isLogin()) {
            mVm.pdpAction.value = "TO_AUTH"
            return
        }
        // Any cached preorder for this hype and product is removed before the captcha screen is
        // requested.
        mVm.mLocalRepository.removePreOrderCache(mVm.hype.value?.id ?: "", mVm.productId)
        mVm.pdpAction.value = "VERIFY_CAPTCHA"
    }

    override fun setCtaStateForGeo(state: String) {
        ctaStateForGeo = state
    }


    // Request bodies for launchUI; each one runs the request file of the same name.
    private fun preOrderCancelRequest(onSuccess: () -> Unit): suspend CoroutineScope.() -> Unit =
        { preOrderCancel(mVm, this@HypePdpViewModelHandler, onSuccess) }

    /**
     * Each body captures mVm and this handler. The calls inside resolve to functions outside this
     * class, not to the same-named members, because their argument lists differ.
     */
    private fun unpaidOrderRequest(hype: Hype): suspend CoroutineScope.() -> Unit =
        { UnpaidOrderListRequest(mVm, this@HypePdpViewModelHandler, hype).execute() }

    private fun preordersRequest(hype: Hype, toSubmit: Boolean, cb: () -> Unit): suspend CoroutineScope.() -> Unit =
        { getPreorders(mVm, hype, this@HypePdpViewModelHandler, toSubmit, cb) }

    /**
     * A plain lambda, not a suspend body; each call builds a new UpdateCtaCallback and invokes it.
     */
    private fun goldenTicketRequest(): () -> Unit = { UpdateCtaCallback(mVm)() }

    private fun createHypeOrderRequest(
        hype: Hype,
        productInfo: ProductInfo,
        inventoryId: String,
        onResult: (String) -> Unit,
        onError: (Exception) -> Unit
    ): suspend CoroutineScope.() -> Unit =
        { createHypeOrder(mVm, hype, productInfo, inventoryId, onResult, onError) }

    private fun preOrderUpdateRequest(
        addressInfo: AddressInfo,
        inventoryIds: List<String>,
        size: ProductInfo.Inventory?
    ): suspend CoroutineScope.() -> Unit = {
        preOrderUpdate(mVm, addressInfo, inventoryIds, size ?: mVm.inventory.value ?: ProductInfo.Inventory("", "", ""))
    }

    private fun preOrderSubmitRequest(): suspend CoroutineScope.() -> Unit =
        { preOrderSubmit(mVm, this@HypePdpViewModelHandler) }

    private fun captchaRequest(onData: (CaptchaResponse?) -> Unit): suspend CoroutineScope.() -> Unit =
        { CaptchaRequest(mVm, this@HypePdpViewModelHandler, onData).execute() }

    private fun createPreorderRequest(request: PreOrderRequest): suspend CoroutineScope.() -> Unit =
        { createPreorder(mVm, request, this@HypePdpViewModelHandler) }
}
