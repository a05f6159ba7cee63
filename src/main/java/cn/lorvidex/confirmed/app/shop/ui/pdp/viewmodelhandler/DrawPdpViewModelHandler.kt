/*
 * Runs the draw-type product detail screen by reacting to CTA state strings on the shared view
 * model. CTA and golden-ticket clicks lead to checkout, captcha, address entry, size selection or
 * subscription actions. Preorder responses decide whether the user has an accepted or a rejected
 * entry. Once a preorder exists, queryPolling asks for its status until it settles; an accepted
 * physical preorder then loads the order detail, which sets the CTA state and starts countdowns.
 * During the draw, getDrawProgress loops on a delay. Every method reads and writes state held on
 * mVm, such as preOrderId, shouldPolling and the observable values.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import android.text.format.DateUtils
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.app.shop.utils.PollingInterval
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderQueryResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import cn.lorvidex.confirmed.services.ktx.cta.CtaState
import cn.lorvidex.confirmed.services.ktx.hype.getStateCountdown
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.utils.ktx.orZero
import kotlinx.coroutines.delay

class DrawPdpViewModelHandler(vm: ProductDetailScreenViewModel) :
    HypePdpViewModelHandler(vm) {
    /**
     * True from just before the delay until the progress request answers or a precondition
     * restarts the loop. Any getDrawProgress coroutine that finds it set returns at once, so
     * repeated calls do not start parallel loops.
     */
    var isDrawProgressLoading = false

    override fun onCtaClicked() {
        with(mVm) {
            // Employees are stopped before the CTA state is read, so none of the draw actions
            // below can run for them.
            if (mLocalRepository.mAccountSpManager.isEmployee) {
                toast(R.string.employee_hype_limit)
                return
            }
            // A click in any state not listed here does nothing.
            when (ctaState.value) {
                "draw_waiting_payment" -> {
                    // The size comes from the existing order's first product. A missing skuId or
                    // sizeDescription becomes an empty string, and sizeDescription fills two
                    // fields.
                    orderInfo?.let { info ->
                        updateSize(
                            ProductInfo.Inventory(
                                info.firstProduct?.skuId ?: "",
                                info.firstProduct?.sizeDescription ?: "",
                                info.firstProduct?.sizeDescription ?: "",
                            ),
                        )

                        // If productInfo is null, the let block returns here, so no checkout opens
                        // and shouldPolling keeps its old value.
                        toHypeCheckout(
                            productInfo.value ?: return@let,
                            inventory.value,
                            orderInfo?.platformOrderId,
                            true,
                        )

                        // Set after navigating, so that a later handleSpecificState in
                        // draw_waiting_payment polls the preorder again.
                        shouldPolling = true
                    }
                }

                "draw_register_started",
                "draw_register_started_with_gt",
                -> drawRegisterStarted(this)

                "draw_registered_subscribe_off" -> {
                    pdpAction.value = "SUBSCRIBE"
                }

                "draw_registered_subscribe_on" -> {
                    pdpAction.value = "UNSUBSCRIBE"
                }

                "draw_win_for_giveaway" -> {
                    pdpAction.value = "TO_GT_SCREEN"
                }

                "draw_second_chance" -> {
                    drawRegisterSecondChance(this)
                }
            }
        }
    }

    override fun onUseGtClicked() {
        with(mVm) {
            if (mLocalRepository.mAccountSpManager.isEmployee) {
                toast(R.string.employee_hype_limit)
                return
            }
            drawRegisterStarted(this, useGt = true)
        }
    }

    /**
     * A null list is treated as empty, so handleAcceptedPreorder finds no last entry and returns
     * false.
     */
    override fun filterAcceptedPreorders(
        preorders: List<PreorderGetResponse>?,
        hype: Hype,
    ) = handleAcceptedPreorder(preorders.orEmpty(), hype)

    override fun handleAcceptedPreorder(
        acceptedPreorders: List<PreorderGetResponse>,
        hype: Hype,
    ) = with(mVm) {
        // Only the most recent preorder counts. For example, [rejected, accepted] counts as
        // accepted, but [accepted, rejected] does not.
        val response = acceptedPreorders.lastOrNull()
        if (response?.status == "accepted") {
            preOrderId = response.id

            // Virtual products have no order to fetch, so the CTA is shown directly. Physical
            // products keep loading on and query the preorder at once without delay; an accepted
            // status then leads to getOrderDetail.
            if (productInfo.value?.isVirtual == true) {
                ctaVisibility.value = true
                hasAcceptedPreorder = true
                setIsLoading(false)
                updateCTA()
            } else {
                setIsLoading(true)
                queryPolling(false)
                // skuId and isUseGt pick the size the user registered with, including the
                // golden-ticket variant.
                updateSize(productInfo.value?.findInventoryById(response.skuId, response.isUseGt))
            }
            true
        } else {
            // A rejection is remembered only once the draw has ended; the draw_end branch of
            // handleSpecificState uses it to show the result page.
            if (response != null && hype.draw?.isDrawEnd() == true) hasRejectedPreorder = true
            false
        }
    }

    override fun filterShouldPollingPreorder(preorders: List<PreorderGetResponse>) {
        // Polling continues for any other last status, including an empty list: a null status is
        // not in the array, so shouldPolling becomes true.
        shouldPolling = !arrayOf("accepted", "rejected").contains(preorders.lastOrNull()?.status)
    }

    /**
     * Rejected preorders count as pending here; only canceled and accepted ones do not.
     */
    override fun isPending(preorder: PreorderGetResponse) =
        preorder.status != "canceled" && preorder.status != "accepted"

    override fun createSecondChancePreorder() {
        // Holds at most one product line, with quantity 1 and the selected inventory's hype ids.
        // If productInfo is null, the request is sent with an empty product list.
        val products = ArrayList<OrderCreateRequest.Product>()
        mVm.productInfo.value?.let {
            val inventory = mVm.inventory.value?.getHypeInventoryIds().orEmpty()
            OrderCreateRequest.Product(it.idForHype.orEmpty(), 1, inventory).also { product ->
                products.add(product)
            }
        }
        val postBody = PreOrderRequest(
            products = products,
            deliver = mVm.addressInfo.value.let {
                // A missing address gives a Deliver with every field empty, not a null deliver.
                PreOrderRequest.Deliver(
                    it?.consigneeName.orEmpty(),
                    it?.mobilePhone.orEmpty(),
                    it?.provinceIdNew.orEmpty(),
                    it?.cityIdNew.orEmpty(),
                    it?.areaIdNew.orEmpty(),
                    it?.provinceNameNew.orEmpty(),
                    it?.cityNameNew.orEmpty(),
                    it?.areaNameNew.orEmpty(),
                    it?.detailAddress.orEmpty(),
                )
            },
        )
        with(mVm) {
            setIsLoading(true)
            launchUI {
                mHypeRepository.secondChancePreorderCreate(
                    postBody,
                    {
                        // The cached list is cleared and the new id stored. With
                        // hasAcceptedPreorder false and shouldPolling true, the CTA shows a fresh
                        // entry that has not settled.
                        preorderList = null
                        preOrderId = it.id
                        hasAcceptedPreorder = false
                        shouldPolling = true
                        updateCTA()
                        mNavigator.trackDrawConfirmParticipation()
                        setIsLoading(false)
                    },
                    {
                        handlePreorderCreateError(it)
                        setIsLoading(false)
                    },
                )
            }
        }
    }

    private fun drawRegisterStarted(mVm: ProductDetailScreenViewModel, useGt: Boolean = false) {
        with(mVm) {
            // Written before branching, so the captcha, address or size step that follows sees
            // whether a golden ticket is used.
            productInfo.value?.isUseGolden = useGt
            // Order matters: permissions are checked first, then an already chosen size goes
            // straight to captcha, then a virtual product asks for an address, and otherwise the
            // size picker opens.
            when {
                !mNavigator.checkLocationAndNotification() -> {
                    mNavigator.toAuthorizationWhenClickCta()
                }

                inventory.value != null -> {
                    toCaptcha()
                }

                productInfo.value?.isVirtual == true -> {
                    pdpAction.value = "TO_CHOOSE_ADDRESS"
                }

                else -> {
                    mNavigator.gotoChooseSize(true, useGt)
                }
            }
        }
    }

    /**
     * Once permissions are in place, a second chance always opens the size picker, without the
     * captcha or virtual-product branches.
     */
    private fun drawRegisterSecondChance(mVm: ProductDetailScreenViewModel) {
        with(mVm) {
            when {
                !mNavigator.checkLocationAndNotification() -> {
                    mNavigator.toAuthorizationWhenClickCta()
                }

                else -> {
                    mNavigator.gotoChooseSize(true)
                }
            }
        }
    }

    override fun querySecondChance(cb: () -> Unit) {
        with(mVm) {
            launchUI {
                mHypeRepository.querySecondChance(
                    mHype?.findHypeProductByArticleId(productId)?.id.orEmpty(),
                    {
                        isSecondChance = true
                        // The second-chance inventory has empty id fields and carries only the
                        // mystery-box sku and inventory id lists from the response.
                        updateSize(
                            ProductInfo.Inventory(
                                "",
                                "",
                                "",
                                mysteryBoxInventory = it.skuIds,
                                mysteryBoxInventoryForHype = it.inventoryIds,
                            ),
                        )
                        getAddressInfo(it.deliver)
                        setIsLoading(false)
                        // cb runs only on success; on failure only the loading flag is cleared.
                        cb()
                    },
                    {
                        setIsLoading(false)
                    },
                )
            }
        }
    }

    override fun getGoldenTicket(cb: () -> Unit) {
        with(mVm) {
            // The ticket is fetched only while one is available for this product and registration
            // has not ended. A null draw gives null, not false, so it also skips the fetch and cb
            // runs at once.
            if (mHype?.gtAvailable(productId) == true &&
                mHype?.draw?.isDrawRegisterEnd() == false
            ) {
                mNavigator.getGoldenTicket {
                    goldenTicket = it
                    // cb runs before updateSize applies the current inventory again.
                    cb()
                    updateSize(this.inventory.value)
                }
            } else {
                cb()
            }
        }
    }

    override fun handleSpecificState() {
        with(mVm) {
            d("handleSpecificState ${ctaState.value}")
            when (ctaState.value) {
                "draw_end" -> {
                    // Show the result once, within a day after the draw ended
                    hype.value?.apply {
                        // All three must hold: a rejection was recorded, it was not shown before
                        // for this hype id and product, and less than a day has passed since the
                        // draw ended. Example: the draw ended 23 hours ago, which is under
                        // DAY_IN_MILLIS, so the result shows. A missing end date counts as 0, so
                        // the difference is huge and nothing shows.
                        if (hasRejectedPreorder &&
                            !mLocalRepository.containDrawFailPreOrders(id, productId) &&
                            ServerClock.now() - (draw?.drawEndDate?.time.orZero()) < DateUtils.DAY_IN_MILLIS
                        ) {
                            // Saved before navigating, so the next call finds the entry and does
                            // not open the result again.
                            mLocalRepository.saveDrawFailPreOrder(id, productId)
                            pdpAction.value = "TO_RESULT"
                        }
                    }
                }

                "draw_in_progress" -> {
                    d("handleSpecificState DRAW_IN_PROGRESS  ${ctaState.value}")
                    getDrawProgress()
                    // The in-progress state polls with the default delay, while waiting_payment
                    // below polls immediately.
                    if (shouldPolling) queryPolling()
                }

                "draw_waiting_payment" -> {
                    if (shouldPolling) queryPolling(false)
                }
            }
        }

        // Checked after the state branch whatever the state was, so the golden-ticket panel logic
        // runs for every state the CTA helper accepts.
        if (CtaState.Draw.shouldShowGtPanel(mVm.ctaState.value)) {
            showGTPanel()
        }
    }

    private fun getOrderDetail(orderId: String) {
        with(mVm) {
            d("[draw] getOrderDetail")
            launchUI {
                setIsLoading(true)

                mOmsRepository.getEcpOrderDetail(
                    orderId,
                    { response ->
                        ctaVisibility.value = true
                        orderInfo = response
                        // The CTA state is recomputed only after orderInfo is stored, because the
                        // order affects the result.
                        ctaState.value = getCtaState(hype.value)

                        // For payment_timeout and order_canceled, loading stays on at this point.
                        if (ctaState.value != "payment_timeout"
                            && ctaState.value != "order_canceled"
                        ) {
                            setIsLoading(false)
                        }

                        d("[draw] getOrderDetail cta: ${ctaState.value}")

                        fun showHypeCountdown() {
                            hype.value?.let {
                                // getStateCountdown gives a duration in millis and a flag; the
                                // flag drives isShowCountDown and the duration starts the
                                // countdown.
                                it.getStateCountdown()?.let { (millis, cd) ->
                                    isShowCountDown.value = cd
                                    startCountdown(millis)
                                }
                            }
                        }

                        when (ctaState.value) {
                            "draw_paid", "payment_timeout", "order_canceled" -> {
                                showHypeCountdown()
                            }

                            "draw_in_progress" -> {
                                (pdpVmHandler as? DrawPdpViewModelHandler)?.getDrawProgress()
                            }

                            "draw_waiting_payment" -> {
                                // The length is expiry minus server time. For example, an expiry
                                // 600000 ms ahead gives a 10-minute countdown; an expiry already
                                // passed gives a negative value.
                                startCountdown(response.expiryTimeStamp - ServerClock.now())
                            }
                        }
                    },
                    {
                        setIsLoading(false)
                        d("[draw] getOrderDetail error: $it")
                        // On failure the CTA is shown anyway, with a state computed from the hype
                        // and whatever orderInfo already held.
                        ctaVisibility.value = true
                        ctaState.value = getCtaState(hype.value)
                        toast(R.string.draw_get_order_fail)
                    },
                )
            }
        }
    }

    private fun queryPolling(needDelay: Boolean = true) {
        with(mVm) {
            // draw_end stops polling for good and shows the current CTA instead.
            if (ctaState.value == "draw_end") {
                setIsLoading(false)
                ctaVisibility.value = true
                updateCTA()
                return
            }
            d("[draw] queryPolling")
            launchUI {
                // needDelay is false for the first query after a state is entered, so it runs at
                // once; later repeats wait the polling interval.
                if (needDelay) delay(PollingInterval.getTimeInterval())
                mHypeRepository.preOrderQuery(
                    preOrderId,
                    hype.value?.id.orEmpty(),
                    {
                        // preOrderQuery decides whether another round of polling follows.
                        preOrderQuery(mVm, it)
                        setIsLoading(false)
                    },
                    {
                        // A general error stops polling and shows the CTA. Any other error polls
                        // again after the default delay, and keeps doing so as long as such errors
                        // occur.
                        if (isGeneralError(it)) {
                            ctaVisibility.value = true
                            updateCTA()
                        } else {
                            queryPolling()
                        }

                        setIsLoading(false)
                    },
                )
            }
        }
    }

    internal fun preOrderQuery(mVm: ProductDetailScreenViewModel, response: PreOrderQueryResponse) {
        // An accepted status stops polling and moves on. A rejected status stops polling with no
        // UI change here. Any other status polls again after the delay.
        when (response.data.status) {
            "accepted" -> {
                with(mVm) {
                    // The golden ticket id and the accepted flag are set only for hype type DRAW,
                    // but the CTA or order step below runs for every accepted status.
                    if (hype.value?.type == "DRAW") {
                        preorderGtId.value = response.data.goldenTicketId
                        hasAcceptedPreorder = true
                    }
                    if (productInfo.value?.isVirtual == true) {
                        updateCTA()
                    } else {
                        getOrderDetail(response.data.orderId.orEmpty())
                    }
                }
            }
            "rejected" -> {}
            else -> queryPolling()
        }
    }

    fun getDrawProgress() {
        with(mVm) {
            // These end states stop the progress loop. This check is the only way it ends, because
            // every other path below calls getDrawProgress again.
            if (ctaState.value == "payment_timeout" ||
                ctaState.value == "draw_paid" ||
                ctaState.value == "draw_end" ||
                ctaState.value == "order_canceled"
            ) {
                d("[draw] getDrawProgress return")
                return
            }

            launchUI {
                // The flag is tested and set before the first suspension, so a second launch that
                // arrives during the delay or the request sees it set.
                if (isDrawProgressLoading) return@launchUI

                d("[draw] getDrawProgress call")
                isDrawProgressLoading = true
                delay(PollingInterval.getTimeInterval())

                // While payment is pending, or while the hype id or inventory id is missing, the
                // loop only waits and retries without calling the server.
                if (ctaState.value == "draw_waiting_payment") {
                    d("[draw] getDrawProgress continue")
                    isDrawProgressLoading = false
                    getDrawProgress()
                    return@launchUI
                }

                if (hype.value?.id.isNullOrEmpty()) {
                    d("[draw] getDrawProgress continue")
                    isDrawProgressLoading = false
                    getDrawProgress()
                    return@launchUI
                }

                if (inventory.value?.id.isNullOrEmpty()) {
                    d("[draw] getDrawProgress continue")
                    isDrawProgressLoading = false
                    getDrawProgress()
                    return@launchUI
                }

                mHypeRepository.getDrawProgress(
                    inventory.value?.idForHype.orEmpty(),
                    { response ->
                        // A progress of 0 is shown as 1
                        progress.value = response.progress.toInt().let { p -> if (p == 0) 1 else p }
                        // Success and failure both clear the flag and call again, so progress is
                        // refreshed once per polling interval until an end state is reached.
                        isDrawProgressLoading = false
                        getDrawProgress()
                    },
                    {
                        isDrawProgressLoading = false
                        getDrawProgress()
                    },
                )
            }
        }
    }

    private fun showGTPanel() {
        with(mVm) {
            // The panel shows only when golden tickets are available and registration has started.
            // The second argument tells it whether a preorder id exists.
            if (gtAvailable && mHype?.draw?.isDrawRegisterStart() == true) {

                showGoldenTicketPanel(
                    goldenTicket?.goldenTicketId.orEmpty(),
                    preOrderId.isNotEmpty(),
                )
            }
        }
    }

    override fun needShowGoldenTicketPanel(): Boolean {
        var result = false

        // Uses the same conditions as showGTPanel plus the CTA-state check; the local repository
        // then decides by ticket id, hype id and preorder id.
        if (CtaState.Draw.shouldShowGtPanel(mVm.ctaState.value) && gtAvailable &&
            mVm.mHype?.draw?.isDrawRegisterStart() == true
        ) {
            if (mVm.mLocalRepository.isGoldenTicketNeedShow(
                    goldenTicket?.goldenTicketId.orEmpty(),
                    mVm.hype.value?.id.orEmpty(),
                    mVm.preOrderId,
                )
            ) {
                result = true
            }
        }

        return result
    }
}
