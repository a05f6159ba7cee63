/*
 * Drives an exchange-order detail screen: it loads one exchange order by exchangeOrderId from
 * OmsRepository and stores it. It then turns the order into a mixed itemList, which itemBinding
 * maps class by class to layouts, plus separate photo and related-refund lists. getOrderDetail
 * loads and reloads the order; it writes state before calling updateData, which rebuilds all three
 * lists from scratch. User actions from list items and bound listeners go out through the
 * Navigator, which setNavigator must set before any callback that uses it runs. Cancel,
 * pickup-query and pickup-cancel calls toggle mIsLoading and turn server error codes into popups
 * or toasts.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.feedback.ces.CesItem
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.order.item.CellSecondaryItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.ExchangeLogisticsItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReceiveAddressItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReturnAddressItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.TitleContentItem
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnLogisticsListener
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnRefRefundOrderItemListener
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.resource.entity.order.toOrderProductsUI
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesBarCallback
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard
import com.taltarex.lib.utils.ktx.show
import cn.lorvidex.confirmed.app.shop.BR
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class ExchangeDetailScreenViewModel : BaseScreenViewModel() {
    internal val mOmsRepository = OmsRepository()
    /**
     * Lateinit, so reading it before setNavigator throws; every repository callback and item click
     * here reaches it.
     */
    internal lateinit var mNavigator: Navigator

    /**
     * Key of the order to load and to cancel; it is passed unchanged to getEcpExchangeOrderDetail
     * and exchangeOrderCancel, so it has to be set before those run.
     */
    var exchangeOrderId: String = ""
    /**
     * Read by goReturnApply; the copyable order-number row in updateData shows
     * orderInfo.platformOrderCode instead.
     */
    var platformOrderCode: String = ""

    var exchangeOrder: EcpReturnOrderInfo? = null
    /**
     * Its Loading state is the guard that getOrderDetail checks to drop overlapping loads.
     */
    val orderDetailResult = MutableLiveData<Result<EcpReturnOrderInfo>>(Uninitialized)
    /**
     * Written as a side effect of getReasonText during updateData, so it reflects the most
     * recently loaded order.
     */
    var isQualityIssue = false

    var layoutVisible = MutableLiveData(false)
    var photoVisible = MutableLiveData(false)
    var productUI = MutableLiveData<OrderProductUI>()
    var showReturnButton = MutableLiveData(false)
    /**
     * Heterogeneous rows of the detail list; itemBinding picks each row's layout from the runtime
     * class of the element, so only classes mapped there can be added.
     */
    var itemList: ObservableArrayList<Any> = ObservableArrayList()
    var state = MutableLiveData<ExchangeOrderState>()
    /**
     * Kept in a field so the logistics row's click lambda uses the tracking number captured at the
     * last updateData.
     */
    var deliverNo: String = ""

    val cancelExchangeEnable = MutableLiveData<Boolean>(true)
    val cesSurveyAvailable = MutableLiveData(false)

    /**
     * Assigned in the REVIEWED_SUCCESS branch of updateData, the same branch that adds the
     * ReturnAddressItem bound to onLogisticsListener.
     */
    var warehouseAddress: String? = null

    private val onLogisticsListener = object : OnLogisticsListener {
        override fun onCopyAddressClick() {
            val contact = exchangeOrder?.addressInfo?.contact
            // Copies the contact and the warehouse address as two lines, e.g. contact "A" and
            // address "B" give "A\nB".
            WclUtils.app.copyToClipboard(
                "copyReturnAddress",
                "$contact\n$warehouseAddress"
            )
            toast(R.string.copy_success)
        }

        override fun onGoFillLogisticsClick() {
            mNavigator.toFillLogistics()
        }

        override fun onRequestAppConfigurationClick() {
            // Reloads the order; getOrderDetail ignores the call if a load is already in flight.
            getOrderDetail()
        }
    }
    private val onRefRefundOrderItemListener = object : OnRefRefundOrderItemListener {
        override fun onClick(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder) {
            mNavigator.toRefundOrderDetail(refRefundOrder)
        }
    }

    /**
     * For the state row, the tips text is read once for visibility (non-empty) and once for the
     * text; with no context both extras are null. The product row's state text reads state.value
     * at bind time, which is why getOrderDetail sets state before updateData.
     */
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(ExchangeOrderState::class.java) { holder, _, exchangeOrderState ->
            holder.set(BR.state, R.layout.item_exchange_state)
                .bindExtra(BR.step, ExchangeOrderState.mapOrderStep(exchangeOrderState))
                .bindExtra(BR.visible, getContext()?.let { exchangeOrder?.getStateTips(it) }?.isNotEmpty())
                .bindExtra(BR.text, getContext()?.let { exchangeOrder?.getStateTips(it) })
        }
        .map(EcpReturnOrderInfo::class.java) { holder, _, _ ->
            holder.set(BR.orderInfo, R.layout.item_exchange_product_info)
                .bindExtra(BR.stateText, getString(ExchangeOrderState.getStateText(state.value)))
        }
        .map(TitleContentItem::class.java) { holder, _, _ ->
            holder.set(BR.item, R.layout.item_title_single_content)
        }
        .map(CellSecondaryItem::class.java, BR.item, R.layout.item_cell_secondary_content)
        .map(ReturnAddressItem::class.java) { holder, _, _ ->
            holder.set(BR.returnAddressItem, R.layout.item_return_address)
                .bindExtra(BR.logisticsListener, onLogisticsListener)
        }
        .map(ReceiveAddressItem::class.java, BR.receiveAddressItem, R.layout.item_receive_address)
        .map(ExchangeLogisticsItem::class.java, BR.item, R.layout.item_exchange_logistics_info)
        .map(CesItem::class.java, cn.lorvidex.confirmed.app.feedback.BR.cesItem, R.layout.item_feedback_survey_ces_score)

    init {
        // Starts loading as soon as the view model is built; the onData actions fire only after a
        // successful response, and at that point they use mNavigator.
        getOrderDetail(
            onData = {
                mNavigator.trackDetail()
                mNavigator.submitSuccessPopup()
            }
        )
    }

    /**
     * Marks the survey as available and appends a CES row; the score bar is configured only when
     * its view reports itself initialized through the callback.
     */
    private fun addCesSurveyItem(orderInfo: EcpReturnOrderInfo) {
        cesSurveyAvailable.value = true
        itemList.add(CesItem(
            object : CesBarCallback {
                override fun onCesBarInitialized(
                    cesScoreBar: AdiCesScoreBar,
                    parent: ViewGroup?
                ) {
                    cesScoreBar.show()
                    cesScoreBar.setCesType(AdiCesScoreBar.CesType.ORDER_EXCHANGE)
                    cesScoreBar.setOnRatingSelected(
                        CesRatingClickHandler(this@ExchangeDetailScreenViewModel, orderInfo, cesScoreBar, cesScoreBar, parent)
                    )
                }
            }
        ))
    }

    var photoList: ObservableArrayList<ReturnCreateRequest.UploadedAssets> = ObservableArrayList()
    /**
     * Photos are bound with a null listener, so the rows carry no click handling from this
     * binding.
     */
    val photoBinding = OnItemBind<ReturnCreateRequest.UploadedAssets> { holder, _, _ ->
        holder.set(BR.uploadedAssets, R.layout.item_return_detail_photo)
            .bindExtra(BR.listener, null)
    }

    var refRefundOrderList: ObservableArrayList<EcpReturnOrderInfo.RefRefundOrder> =
        ObservableArrayList()
    val refRefundOrderBinding = OnItemBind<EcpReturnOrderInfo.RefRefundOrder> { holder, _, _ ->
        holder.set(BR.item, R.layout.item_return_detail_ref_refund_order)
            .bindExtra(BR.onItemListener, onRefRefundOrderItemListener)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * Rebuilds the display from one order: it clears all three lists, then appends state and order
     * rows, a state-dependent block, and the shared rows. Calling it again replaces the previous
     * content rather than appending to it.
     */
    internal fun updateData(orderInfo: EcpReturnOrderInfo) {
        exchangeOrder = orderInfo
        // first() throws if the order converts to no products, so a loaded order is expected to
        // carry at least one.
        productUI.value = orderInfo.toOrderProductsUI().first()
        itemList.clear()
        photoList.clear()
        refRefundOrderList.clear()
        // The state row comes first and the product row second, so the stepper header sits above
        // everything that follows.
        itemList.add(state.value)
        itemList.add(orderInfo)
        when (orderInfo.exchangeState) {
            // After review approval the user must send the item back: the return address row
            // offers manual tracking entry or an SF pickup, and the survey row follows it.
            ExchangeOrderState.REVIEWED_SUCCESS -> {
                warehouseAddress =
                    orderInfo.addressInfo?.getReturnAddress(getString(R.string.address_phone_number))

                itemList.add(
                    ReturnAddressItem(
                        warehouseReceiver = orderInfo.addressInfo?.contact,
                        warehouseAddress = warehouseAddress,
                        canSfPickup = orderInfo.getCanSfPickup(),
                        onFillInClick = {
                            mNavigator.trackOrderButtonClick("Add Tracking Info")
                            mNavigator.toFillLogistics()
                        },
                        onSfPickup = {
                            mNavigator.trackOrderButtonClick("SF Pick UP")
                            queryPickupInfo()
                        }
                    )
                )

                if (orderInfo.getCesAvailable()) addCesSurveyItem(orderInfo)
            }
            // In these states the survey row goes before the outgoing-logistics row, which opens
            // tracking with the target carrier and deliverNo.
            ExchangeOrderState.WAITING_FOR_RECEIVING, ExchangeOrderState.EXCHANGE_COMPLETED -> {
                if (orderInfo.getCesAvailable()) addCesSurveyItem(orderInfo)
                deliverNo = orderInfo.targetLogisticsCode.orEmpty()
                itemList.add(
                    ExchangeLogisticsItem(
                        number = deliverNo,
                        onClick = {
                            mNavigator.goToLogisticsDetail(
                                Logistic(
                                    exchangeOrder?.logisticsInfoList,
                                    providerName = orderInfo.targetCarrierName.orEmpty(),
                                    transCode = deliverNo
                                )
                            )
                        }
                    )
                )
            }
            else -> {
                // Other states show the user's own shipment only once a carrier name exists;
                // without one, just the survey row may be added.
                if (!orderInfo.carrierName.isNullOrEmpty()) {
                    if (orderInfo.getCesAvailable()) addCesSurveyItem(orderInfo)
                    // canModifyLogistics == 1 gives an editable row whose icon opens logistics
                    // editing; any other value gives a read-only row with a copy action.
                    val item = if (orderInfo.canModifyLogistics == 1) {
                        TitleContentItem(
                            title = getString(R.string.order_delivery_info),
                            content = orderInfo.logisticsCode.orEmpty(),
                            showRightImage = true,
                            contentCopyable = true,
                            contentForCopy = orderInfo.logisticsCode,
                            context = getContext(),
                            onIconClick = {
                                mNavigator.editLogistics()
                            }
                        )
                    } else {
                        CellSecondaryItem(
                            title = getString(R.string.order_delivery_info),
                            caption = orderInfo.logisticsCode.orEmpty(),
                            label = getString(R.string.copy)
                        ) {
                            getContext()?.copyToClipboard(
                                "copyOrderContent",
                                orderInfo.logisticsCode.orEmpty()
                            )
                            getContext()?.toast(R.string.copy_success)
                        }
                    }
                    itemList.add(item)
                } else if (orderInfo.getCesAvailable()) {
                    addCesSurveyItem(orderInfo)
                }
            }
        }


        itemList.add(
            CellSecondaryItem(
                getString(R.string.exchange_order_number),
                exchangeOrderId,
                getString(R.string.copy)
            ) {
                getContext()?.copyToClipboard("copyExchangeOrderId", exchangeOrderId)
                getContext()?.toast(R.string.copy_success)
            }
        )
        itemList.add(
            CellSecondaryItem(
                getString(R.string.order_order_number),
                orderInfo.platformOrderCode,
                getString(R.string.copy)
            ) {
                getContext()?.copyToClipboard("copyPlatformOrderCode", orderInfo.platformOrderCode.orEmpty())
                getContext()?.toast(R.string.copy_success)
            }
        )
        // The size shown comes from the last exchange entry; with no entries the content is an
        // empty string.
        itemList.add(
            TitleContentItem(
                title = getString(R.string.exchange_size),
                content = orderInfo.exchangeOrderEntryList?.lastOrNull()
                    ?.targetSizeDescription.orEmpty()
            )
        )
        // The receive address is skipped after review approval, where the return address row is
        // shown instead.
        if (orderInfo.exchangeState != ExchangeOrderState.REVIEWED_SUCCESS) itemList.add(
            ReceiveAddressItem(orderInfo.targetAddressInfo)
        )
        itemList.add(
            TitleContentItem(
                title = getString(R.string.exchange_reason),
                content = getReasonText(orderInfo)
            )
        )

        // Photo rows are filled only when the order has at least one picture; missing media URLs
        // become empty strings.
        orderInfo.getApplyPicPaths()?.takeIf { it.isNotEmpty() }?.let {
            photoVisible.setValue(true)
            photoList.addAll(it.map { url -> ReturnCreateRequest.UploadedAssets(url.mediaUrl.orEmpty(), "") })
        }
        // Related refunds exclude the entry whose refund code equals this order's id, so the order
        // does not list itself.
        orderInfo.refRefundOrderList?.let {
            refRefundOrderList.addAll(it.filter { item ->
                item.platformRefundOrderCode != orderInfo.getId()
            })
        }

        // The comment row is added only for a non-empty note.
        orderInfo.getNote()?.takeIf { it.isNotEmpty() }?.let {
            itemList.add(
                TitleContentItem(
                    title = getString(R.string.exchange_comment),
                    content = orderInfo.getNote().orEmpty()
                )
            )
        }

        showReturnButton.setValue(orderInfo.getCanApplyReturn())
    }

    /**
     * Joins the reason meaning and detail meaning with a hyphen, e.g. "Damaged" and "Torn" give
     * "Damaged-Torn", and records whether the reason code is QUALITY_ISSUE.
     */
    private fun getReasonText(orderInfo: EcpReturnOrderInfo): String {
        isQualityIssue = "QUALITY_ISSUE" == orderInfo.refundReasonCode
        return "${orderInfo.refundReasonMeaning}-${orderInfo.reasonDetailMeaning}"
    }

    fun getOrderDetail(onData: (() -> Unit)? = null) {
        // A second request while one is pending returns at once, and its onData callback is never
        // invoked.
        if (orderDetailResult.value is Loading) return

        orderDetailResult.value = Loading
        // On success the order is published in a fixed order: state, list rebuild, Success result,
        // then the layout is made visible and the optional callback runs.
        launchUI {
            mOmsRepository.getEcpExchangeOrderDetail(
                exchangeOrderId,
                onData = {
                    it.also { orderInfo ->
                        state.value = orderInfo.exchangeState
                        updateData(orderInfo)
                        orderDetailResult.value = Success(orderInfo)
                        /* 订单详情信息返回后再展示详情 */
                        layoutVisible.setValue(true)
                        onData?.invoke()
                    }
                },
                onError = {
                    orderDetailResult.value = FailException(it)
                    toast(R.string.error_message_general_error)
                }
            )
        }
    }

    /**
     * A quantity above one opens the quantity selector capped at that quantity, e.g. 3 lets the
     * user pick up to 3; otherwise it goes straight to the return application. With no product UI
     * or no first-product quantity it does nothing.
     */
    fun goReturnApply() {
        val selectedOrderProductUI = productUI.value ?: return
        val exchangeQuantity = exchangeOrder?.getFirstProduct()?.exchangeQuantity?.toInt() ?: return
        if (exchangeQuantity > 1) {
            mNavigator.showQuantitySelector(selectedOrderProductUI, exchangeQuantity)
        } else {
            mNavigator.goReturnApply(
                platformOrderCode,
                exchangeOrderId,
                selectedOrderProductUI,
                exchangeQuantity
            )
        }
    }

    /**
     * An empty id fails fast with a toast. While the request runs, loading is shown and the cancel
     * button is disabled; on success the screen is refreshed through the navigator, and only the
     * error path restores the button and clears loading.
     */
    fun exchangeOrderCancel() {
        if (exchangeOrderId.isEmpty()) {
            toast(R.string.order_detail_cancel_fail)
            return
        }

        mIsLoading.value = true
        cancelExchangeEnable.value = false
        launchUI {
            mOmsRepository.exchangeOrderCancel(
                exchangeOrderId,
                onData = {
                    mNavigator.refresh()
                },
                onError = {
                    cancelExchangeEnable.value = true
                    mIsLoading.value = false
                    toast(R.string.error_message_general_error)
                }
            )
        }
    }

    /**
     * Reloads after returning from the logistics screens so newly entered tracking data shows up.
     */
    fun returnFromLogistics() {
        getOrderDetail()
    }

    fun showCancelExchangeOrderDialog() {
        mNavigator.showCancelExchangeOrderDialog()
    }

    /**
     * The exchange code is sent as the refund code parameter; an order that is not loaded yet
     * sends an empty string. Both outcomes clear loading before navigating or reporting the error.
     */
    private fun queryPickupInfo() {
        launchUI {
            mIsLoading.value = true
            val platformExchangeCode = exchangeOrder?.platformExchangeCode.orEmpty()
            mOmsRepository.queryPickupInfo(
                platformRefundCode = platformExchangeCode,
                onData = { sfPickupInfo ->
                    mIsLoading.value = false
                    mNavigator.toSfPickup(sfPickupInfo)
                },
                onError = {
                    mIsLoading.value = false
                    handleQueryPickupInfoError(it)
                }
            )
        }
    }

    /**
     * Maps the second part of the response error code to a popup; unknown codes or errors without
     * a code fall back to a general toast.
     */
    internal fun handleQueryPickupInfoError(error: Exception) {
        when (getResponseErrorCode(error)?.second) {
            // These three codes all mean pickup cannot be requested for this order and share one
            // message.
            AnaEcpErrorCode.PLATFORM_REFUND_CODE_NOT_EXIST_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_NOT_SUPPORT_ERROR_CODE,
            AnaEcpErrorCode.PLATFORM_DATA_FAIL_VERIFIED_ERROR_CODE -> {
                mNavigator.showFailedPopup(
                    titleRes = R.string.sf_pick_up_request_fail,
                    contentRes = R.string.sf_pick_up_request_unsupport
                )
            }
            AnaEcpErrorCode.SF_PICKUP_TIME_EXCEEDED_ERROR_CODE -> {
                mNavigator.showFailedPopup(
                    titleRes = R.string.sf_pick_up_request_fail,
                    contentRes = R.string.sf_pick_up_request_timeout
                )
            }
            AnaEcpErrorCode.SF_PICKUP_ALREADY_APPLIED_ERROR_CODE -> {
                mNavigator.showFailedPopup(
                    titleRes = R.string.sf_pick_up_request_fail,
                    contentRes = R.string.sf_pick_up_request_already_apply
                )
            }
            else -> {
                toast(R.string.error_message_general_error)
            }
        }
    }

    /**
     * A successful cancellation reloads the order so the pickup state is refreshed; failures are
     * routed to handleCancelPickupOrderError.
     */
    fun cancelPickupOrder() {
        launchUI {
            mIsLoading.value = true
            mOmsRepository.cancelPickupOrder(
                platformRefundCode = exchangeOrder?.platformExchangeCode.orEmpty(),
                onData = {
                    mIsLoading.value = false
                    getOrderDetail()
                },
                onError = {
                    mIsLoading.value = false
                    handleCancelPickupOrderError(it)
                }
            )
        }
    }

    /**
     * Five codes that mean the pickup cannot be cancelled share one popup, a cancellation
     * exception gets its own message, and anything else shows a general toast.
     */
    internal fun handleCancelPickupOrderError(error: Exception) {
        when (getResponseErrorCode(error)?.second) {
            AnaEcpErrorCode.PLATFORM_DATA_FAIL_VERIFIED_ERROR_CODE,
            AnaEcpErrorCode.PLATFORM_REFUND_CODE_NOT_EXIST_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_NOT_APPLIED_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_ALREADY_PICKED_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_ALREADY_CANCELED_ERROR_CODE -> {
                mNavigator.showFailedPopup(
                    titleRes = R.string.sf_pickup_cancel_fail,
                    contentRes = R.string.sf_pickup_can_not_cancel
                )
            }
            AnaEcpErrorCode.SF_PICKUP_CANCEL_EXCEPTION_ERROR_CODE -> {
                mNavigator.showFailedPopup(
                    titleRes = R.string.sf_pickup_cancel_fail,
                    contentRes = R.string.sf_pickup_cancel_abnormal
                )
            }
            else -> {
                toast(R.string.error_message_general_error)
            }
        }
    }

    /**
     * Screen-side operations that this view model calls for navigation, dialogs, popups and
     * tracking; the implementation is given through setNavigator.
     */
    interface Navigator {
        fun refresh()
        fun showQuantitySelector(productUI: OrderProductUI, availableQuantity: Int)
        /**
         * Called with exchangeOrderCode set to exchangeOrderId, and the quantity comes from the
         * order's first product.
         */
        fun goReturnApply(
            platformOrderCode: String,
            exchangeOrderCode: String?,
            productUI: OrderProductUI,
            quantity: Int = 1
        )

        fun toRefundOrderDetail(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder)
        fun toFillLogistics()
        fun goToLogisticsDetail(logistic: Logistic)
        fun showCancelExchangeOrderDialog()
        fun toSfCombinePickup(
            platformOrderCode: String,
            sfPickupInfo: SfPickupInfo,
            pickups: List<SfCombinableItem>
        )

        fun toSfPickup(sfPickupInfo: SfPickupInfo)
        fun submitSuccessPopup()
        fun showFailedPopup(titleRes: Int, contentRes: Int)
        fun editLogistics()
        fun trackDetail()
        /**
         * Used here with button labels for the tracking-entry and SF-pickup actions, leaving
         * isSuccess at its null default.
         */
        fun trackOrderButtonClick(buttonName: String, isSuccess: Boolean? = null)
        fun trackCesClick(score: Int)
    }
}
