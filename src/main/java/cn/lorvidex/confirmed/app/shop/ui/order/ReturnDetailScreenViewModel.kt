/*
 * Loads one return order by returnOrderId, turns it into the rows, photos and linked refund orders
 * that the screen's layouts bind to, and passes user actions to a Navigator. The init block starts
 * the first load, and getOrderDetail stores the result, derives state and then calls updateData to
 * rebuild all three observable lists. Loads cannot overlap because orderDetailResult holding
 * Loading blocks a second fetch. SF pickup actions query pickup info and then combinable pickups,
 * or cancel a pickup and reload. Backend error codes become popups or a general toast.
 * setNavigator must be called before any row callback or load result reaches mNavigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.feedback.ces.CesItem
import cn.lorvidex.confirmed.app.feedback.ces.CesScreenFragment
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.order.item.CellSecondaryItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReceiveAddressItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.ReturnAddressItem
import cn.lorvidex.confirmed.app.shop.ui.order.item.TitleContentItem
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnLogisticsListener
import cn.lorvidex.confirmed.app.shop.ui.order.listener.OnRefRefundOrderItemListener
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest.UploadedAssets
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesBarCallback
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import cn.lorvidex.confirmed.app.shop.BR
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Holds the screen state as LiveData and observable lists, and builds the per-class item bindings
 * the list layouts use.
 */
class ReturnDetailScreenViewModel : BaseScreenViewModel() {

    /**
     * Screen-side callbacks for navigation, failure popups and tracking, so the ViewModel only
     * exposes data and never reaches into views for these actions.
     */
    interface Navigator {
        fun toFillLogistics()
        fun editLogistics()
        fun refresh()
        fun showFailedPopup(titleRes: Int, contentRes: Int)
        fun toSfPickup(sfPickupInfo: SfPickupInfo)
        fun toSfCombinePickup(
            platformOrderCode: String,
            sfPickupInfo: SfPickupInfo,
            pickups: List<SfCombinableItem>
        )

        fun trackDetail()
        fun trackCesClick(score: Int)
        fun trackOrderButtonClick(buttonName: String, isSuccess: Boolean? = null)
        fun toRefundOrderDetail(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder)
    }

    /**
     * A lateinit property, so a listener, pickup callback or load success that reaches it before
     * setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator
    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    /**
     * Read by getOrderDetail as the id passed to getEcpRefundOrderDetail. It starts empty.
     */
    var returnOrderId: String = ""
    private val mOmsRepository = OmsRepository()
    /**
     * Goes from Uninitialized to Loading during a fetch, then to Success or FailException.
     * getOrderDetail also treats Loading as its re-entry guard.
     */
    val orderDetailResult = MutableLiveData<Result<EcpReturnOrderInfo>>(Uninitialized)
    var layoutVisible = MutableLiveData(false)
    /**
     * Holds rows of mixed types, and itemBinding picks each row's layout from its runtime class.
     * The list is cleared and refilled in a fixed order on each updateData.
     */
    var itemList = ObservableArrayList<Any>()
    /**
     * Set in getOrderDetail from currentStep and whether a logistics code exists, before
     * updateData adds it as the first row.
     */
    var state = MutableLiveData<ReturnOrderState>()

    /**
     * One instance is shared by the TitleContentItem and ReturnAddressItem rows through bindExtra.
     */
    private val onLogisticsListener = object : OnLogisticsListener {
        override fun onCopyAddressClick() {
            // Copies the contact and the warehouseAddress computed in updateData, separated by a
            // newline.
            WclUtils.app.copyToClipboard(
                "copyReturnAddress",
                order?.addressInfo?.contact + "\n" + warehouseAddress
            )
            toast(R.string.copy_success)
        }

        override fun onGoFillLogisticsClick() {
            mNavigator.toFillLogistics()
        }

        // Reloads the detail. A tap while a fetch is still running does nothing because of the
        // Loading guard.
        override fun onRequestAppConfigurationClick() {
            getOrderDetail()
        }
    }

    /**
     * Becomes true when a CES row is added and is never set back to false in this class.
     */
    val cesSurveyAvailable = MutableLiveData(false)

    private val onRefRefundOrderItemListener = object : OnRefRefundOrderItemListener {
        override fun onClick(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder) {
            mNavigator.toRefundOrderDetail(refRefundOrder)
        }
    }

    /**
     * Bindings are chosen by the class of each itemList entry. The ReturnOrderState row also gets
     * the step from mapOrderStep, and it gets the order's state tips both as text and as
     * visibility; visibility is null when there is no context or order, and it is false when the
     * tips are empty.
     */
    val itemBinding =
        OnItemBindClass<Any>().map<EcpReturnOrderInfo>(EcpReturnOrderInfo::class.java) { itemBinding, _, _ ->
            itemBinding.set(BR.orderInfo, R.layout.item_exchange_product_info)
        }.map<TitleContentItem>(TitleContentItem::class.java) { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_title_single_content)
                .bindExtra(BR.logisticsListener, onLogisticsListener)
        }.map(CellSecondaryItem::class.java, BR.item, R.layout.item_cell_secondary_content)
            .map<ReturnAddressItem>(ReturnAddressItem::class.java) { itemBinding, _, _ ->
                itemBinding.set(BR.returnAddressItem, R.layout.item_return_address)
                    .bindExtra(BR.logisticsListener, onLogisticsListener)
            }
            .map(ReceiveAddressItem::class.java, BR.receiveAddressItem, R.layout.item_receive_address)
            .map<ReturnOrderState>(ReturnOrderState::class.java) { itemBinding, _, state ->
                itemBinding.set(BR.state, R.layout.item_return_state)
                    .bindExtra(BR.currentStep, ReturnOrderState.mapOrderStep(state))
                    .bindExtra(BR.visible, getContext()?.let { order?.getStateTips(it) }?.isNotEmpty()).bindExtra(
                        BR.text,
                        getContext()?.let { order?.getStateTips(it) }
                    )
            }
            .map(CesItem::class.java, cn.lorvidex.confirmed.app.feedback.BR.cesItem, R.layout.item_feedback_survey_ces_score)

    /**
     * Filled from getApplyPicPaths in updateData. photoBinding passes a null itemListener, so this
     * binding gives the photos no click handler.
     */
    var photoList = ObservableArrayList<UploadedAssets>()
    val photoBinding: OnItemBind<UploadedAssets> =
        OnItemBind { itemBinding, _, _ ->
            itemBinding.set(BR.uploadedAssets, R.layout.item_return_detail_photo)
                .bindExtra(BR.itemListener, null)
        }

    /**
     * Other refund orders linked to this return, each opening toRefundOrderDetail through
     * onRefRefundOrderItemListener when tapped.
     */
    var refRefundOrderList = ObservableArrayList<EcpReturnOrderInfo.RefRefundOrder>()
    val refRefundOrderBinding: OnItemBind<EcpReturnOrderInfo.RefRefundOrder> =
        OnItemBind { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_return_detail_ref_refund_order)
                .bindExtra(BR.onItemListener, onRefRefundOrderItemListener)
        }

    /**
     * Sets the availability flag and appends a CesItem. The bar is only set up when its callback
     * fires on binding. Choosing a rating tracks the score and opens CesScreenFragment. On a true
     * result the bar is dismissed, the divider is hidden and the rating is shown. On a false
     * result the selection is reset and an error toast appears.
     */
    private fun addCesSurveyItem(order: EcpReturnOrderInfo) {
        cesSurveyAvailable.value = true
        itemList.add(
            CesItem(object : CesBarCallback {
                override fun onCesBarInitialized(bar: AdiCesScoreBar, parent: ViewGroup?) {
                    bar.show()
                    bar.setCesType(AdiCesScoreBar.CesType.ORDER_RETURN)
                    bar.setOnRatingSelected { _, rating ->
                        mNavigator.trackCesClick(rating.score)
                        val cesScreenFragment = CesScreenFragment.newInstance(
                            order.platformRefundCode ?: "", rating.score,
                            AdiCesScoreBar.CesType.ORDER_RETURN,
                            getString(ReturnOrderState.getStateText(state.value))
                        ) {
                            if (it) {
                                bar.dismissCesBar(true) {
                                    parent?.findViewById<View>(R.id.cesBarDivider)?.gone()
                                }
                                bar.showRatingResult(rating)
                            } else {
                                bar.resetSelection()
                                toast(R.string.feedback_submit_error)
                            }
                        }
                        // findFragment walks up from the bar's view to its hosting Fragment, and
                        // it throws IllegalStateException if the view is not inside one.
                        bar.findFragment<Fragment>().showDialogFragment(cesScreenFragment)
                    }
                }
            })
        )
    }

    /**
     * Adds a row only when the order is a mystery box and a preferred size is set.
     */
    private fun addMysteryBoxPreferSizeInfo(order: EcpReturnOrderInfo) {
        if (order.isMysteryBox() && !order.mysteryPreferSize.isNullOrEmpty()) {
            itemList.add(
                TitleContentItem(
                    getString(R.string.mystery_box_prefer_size),
                    order.getMysteryPreferSizeInfo()
                )
            )
        }
    }

    /**
     * The last loaded order, or null before the first success. Pickup calls then send an empty
     * refund code through orEmpty.
     */
    var order: EcpReturnOrderInfo? = null
    var warehouseAddress: String? = null

    /**
     * Starts the first load as soon as the ViewModel is created. trackDetail runs only after a
     * successful load, not after a failure.
     */
    init {
        getOrderDetail {
            mNavigator.trackDetail()
        }
    }

    /**
     * Joins the two reason fields with "-". For example, "A" and "B" give "A-B".
     */
    private fun getReasonText(order: EcpReturnOrderInfo) =
        order.refundReasonMeaning + "-" + order.reasonDetailMeaning

    /**
     * Compares the second value of the parsed error code. Five codes get the "can not cancel"
     * popup, the cancel-exception code gets the "abnormal" popup, and any other code, or none,
     * gets a general toast.
     */
    fun handleCancelPickupOrderError(error: Exception) {
        when (getResponseErrorCode(error)?.second) {
            AnaEcpErrorCode.PLATFORM_DATA_FAIL_VERIFIED_ERROR_CODE,
            AnaEcpErrorCode.PLATFORM_REFUND_CODE_NOT_EXIST_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_NOT_APPLIED_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_ALREADY_PICKED_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_ALREADY_CANCELED_ERROR_CODE
            -> {
                mNavigator.showFailedPopup(
                    R.string.sf_pickup_cancel_fail, R.string.sf_pickup_can_not_cancel
                )
            }
            AnaEcpErrorCode.SF_PICKUP_CANCEL_EXCEPTION_ERROR_CODE -> mNavigator.showFailedPopup(
                R.string.sf_pickup_cancel_fail, R.string.sf_pickup_cancel_abnormal
            )
            else -> toast(R.string.error_message_general_error)
        }
    }

    /**
     * Unsupported, missing-refund and failed-verification codes share the "unsupported" popup.
     * Timeout and already-applied each get their own message, and everything else falls back to
     * the general toast.
     */
    fun handleQueryPickupInfoError(error: Exception) {
        when (getResponseErrorCode(error)?.second) {
            AnaEcpErrorCode.PLATFORM_REFUND_CODE_NOT_EXIST_ERROR_CODE,
            AnaEcpErrorCode.SF_PICKUP_NOT_SUPPORT_ERROR_CODE,
            AnaEcpErrorCode.PLATFORM_DATA_FAIL_VERIFIED_ERROR_CODE ->
                mNavigator.showFailedPopup(
                    R.string.sf_pick_up_request_fail, R.string.sf_pick_up_request_unsupport
                )
            AnaEcpErrorCode.SF_PICKUP_TIME_EXCEEDED_ERROR_CODE ->
                mNavigator.showFailedPopup(
                    R.string.sf_pick_up_request_fail, R.string.sf_pick_up_request_timeout
                )
            AnaEcpErrorCode.SF_PICKUP_ALREADY_APPLIED_ERROR_CODE ->
                mNavigator.showFailedPopup(
                    R.string.sf_pick_up_request_fail, R.string.sf_pick_up_request_already_apply
                )
            else -> toast(R.string.error_message_general_error)
        }
    }

    /**
     * Runs two repository calls in sequence, and the combinable lookup runs only after pickup info
     * succeeds. A failure in either call clears loading and goes to handleQueryPickupInfoError, so
     * every ending turns the spinner off.
     */
    private fun queryPickupInfo() {
        launchUI {
            mIsLoading.value = true
            val platformOrderCode = order?.platformRefundCode.orEmpty()
            mOmsRepository.queryPickupInfo(platformOrderCode,
                onData = { sfPickupInfo ->
                    // Other pickups that can be combined lead to the combined pickup flow
                    mOmsRepository.getCombinableSfPickups(platformOrderCode,
                        onData = { pickupList ->
                            mIsLoading.value = false
                            if (!pickupList.isNullOrEmpty()) {
                                // The combined flow is used only when the list is non-null and
                                // non-empty. An empty or null list goes to the single pickup
                                // screen.
                                mNavigator.toSfCombinePickup(platformOrderCode, sfPickupInfo, pickupList)
                            } else {
                                mNavigator.toSfPickup(sfPickupInfo)
                            }
                        }, onError = {
                            mIsLoading.value = false
                            handleQueryPickupInfoError(it)
                        }
                    )
                },
                onError = {
                    mIsLoading.value = false
                    handleQueryPickupInfoError(it)
                })
        }
    }

    /**
     * Rebuilds everything from one order. Rows go in this order: state, product info, the return
     * address only while waiting for return, then CES, mystery size and logistics as available,
     * return id, order number, reason, and the note last when present.
     */
    fun updateData(orderInfo: EcpReturnOrderInfo) {
        this.order = orderInfo
        itemList.clear()
        photoList.clear()
        refRefundOrderList.clear()

        // Uses state.value as it is now, which is why getOrderDetail sets state before calling
        // this.
        itemList.add(state.value)
        itemList.add(orderInfo)

        // warehouseAddress is only recomputed in this state, and it is the value
        // onCopyAddressClick copies.
        if (orderInfo.state == ReturnOrderState.WAITING_FOR_RETURN_1) {
            warehouseAddress =
                orderInfo.addressInfo?.getReturnAddress(getString(R.string.address_phone_number))
            itemList.add(ReturnAddressItem(orderInfo.addressInfo?.contact, warehouseAddress, orderInfo.getCanSfPickup(),
                onFillInClick = {
                    mNavigator.trackOrderButtonClick("Add Tracking Info")
                    mNavigator.toFillLogistics()
                }, onSfPickup = {
                    mNavigator.trackOrderButtonClick("SF Pick UP")
                    queryPickupInfo()
                }
                )
            )
        }
        // A logistics row needs both the carrier and the code. In both branches the CES and
        // mystery-size rows come before it.
        if (!orderInfo.carrierName.isNullOrEmpty() && !orderInfo.logisticsCode.isNullOrEmpty()) {
            if (orderInfo.getCesAvailable()) {
                addCesSurveyItem(orderInfo)
            }
            addMysteryBoxPreferSizeInfo(orderInfo)
            itemList.add(
                if (orderInfo.canModifyLogistics == 1) {
                    TitleContentItem(getString(R.string.order_delivery_info),
                        orderInfo.logisticsCode ?: "",
                        showRightImage = orderInfo.canModifyLogistics == 1,
                        contentCopyable = true,
                        contentForCopy = orderInfo.logisticsCode,
                        context = getContext(),
                        onIconClick = {
                            mNavigator.editLogistics()
                        }
                    )
                } else
                    CellSecondaryItem(getString(R.string.order_delivery_info),
                        orderInfo.logisticsCode ?: "",
                        getString(R.string.copy)
                    ) {
                        // Copies an empty string when the code is null.
                        getContext()?.copyToClipboard(
                            "copyOrderContent",
                            text = orderInfo.logisticsCode ?: ""
                        )
                        getContext()?.toast(R.string.copy_success)
                    }
            )
        } else {
            if (orderInfo.getCesAvailable()) {
                addCesSurveyItem(orderInfo)
            }
            addMysteryBoxPreferSizeInfo(orderInfo)
        }
        itemList.add(
            CellSecondaryItem(
                getString(R.string.order_return_id),
                orderInfo.platformRefundCode ?: "",
                getString(R.string.copy)
            ) {
                getContext()?.copyToClipboard(
                    "copyPlatformRefundCode",
                    text = orderInfo.platformRefundCode ?: ""
                )
                getContext()?.toast(R.string.copy_success)
            }
        )
        itemList.add(
            CellSecondaryItem(
                getString(R.string.order_order_number),
                orderInfo.platformOrderCode ?: "",
                getString(R.string.copy)
            ) {
                getContext()?.copyToClipboard(
                    "copyPlatformOrderCode",
                    text = orderInfo.platformOrderCode ?: ""
                )
                getContext()?.toast(R.string.copy_success)
            }
        )
        itemList.add(
            TitleContentItem(
                getString(R.string.return_reason_title),
                getReasonText(orderInfo)
            )
        )
        // Photos with a null mediaUrl still appear, with an empty URL.
        val applyPicPaths = orderInfo.getApplyPicPaths()
        if (!applyPicPaths.isNullOrEmpty()) {
            photoList.addAll(applyPicPaths.map { UploadedAssets(it.mediaUrl ?: "", "") })
        }
        // Drops the entry whose code equals this order's getId(), so the order does not list
        // itself.
        orderInfo.refRefundOrderList?.let { orderList ->
            refRefundOrderList.addAll(orderList.filter { it.platformRefundOrderCode != orderInfo.getId() })
        }
        if (!orderInfo.getNote().isNullOrEmpty()) {
            itemList.add(
                TitleContentItem(
                    getString(R.string.order_return_instruction),
                    orderInfo.getNote() ?: ""
                )
            )
        }
    }

    /**
     * Tracks the confirm tap as true or false depending on the outcome. On success it reloads the
     * detail so the rows show the cancelled pickup.
     */
    fun cancelPickupOrder() {
        launchUI {
            mIsLoading.value = true
            mOmsRepository.cancelPickupOrder(order?.platformRefundCode.orEmpty(),
                onData = {
                    mNavigator.trackOrderButtonClick("Double Confirm Cancel SF Pickup", true)
                    mIsLoading.value = false
                    getOrderDetail()
                }, onError = {
                    mNavigator.trackOrderButtonClick("Double Confirm Cancel SF Pickup", false)
                    mIsLoading.value = false
                    handleCancelPickupOrderError(it)
                })
        }
    }

    /**
     * Returns early while a fetch is in flight, and that caller's onData is dropped. On failure
     * only orderDetailResult changes, so the lists keep the previous order's rows and onData is
     * not called.
     */
    fun getOrderDetail(onData: (() -> Unit)? = null) {
        if (orderDetailResult.value is Loading) {
            return
        }
        orderDetailResult.value = Loading
        launchUI {
            mOmsRepository.getEcpRefundOrderDetail(returnOrderId, {
                orderDetailResult.value = Success(it)
                // The state depends on currentStep plus whether logisticsCode is non-empty. It
                // must be set before updateData, which reads state.value for the first row.
                state.value =
                    ReturnOrderState.mapOrderState(it.currentStep, !it.logisticsCode.isNullOrEmpty())

                updateData(it)
                onData?.invoke()
            }, { e: Exception ->
                orderDetailResult.value = FailException(e)
            })
        }
    }

    /**
     * Reloads after the logistics screen. Like every reload, it does nothing while another fetch
     * is running.
     */
    fun returnFromLogistics() {
        getOrderDetail()
    }
}
