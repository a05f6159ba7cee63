/*
 * Turns a platform order record into the OrderUI display model and its sub-models through the
 * mapEcpOrder factory, which calls each extension mapper below once. OrderUI keeps the source
 * record as rawData and writes later state changes back into it. Its derived getters recompute
 * from the mapped logistics and product lists on every access. The same refund-order
 * classification is applied at order level and per product, and parallel mappers handle the
 * order-creation response and return-order products.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.InvoiceInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.order.getMysteryBoxSizeDesc
import com.taltarex.lib.utils.WclUtils
import java.io.Serializable
import java.util.Date
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import cn.lorvidex.confirmed.services.ktx.EcpPayment
import cn.lorvidex.confirmed.services.ktx.EcpProduct
import cn.lorvidex.confirmed.services.resource.R

/**
 * _state is read only to seed state and nothing assigns it afterwards, so read state or
 * rawData.state for the current value.
 */
@Keep
class OrderUI(
    val rawData: EcpOrderInfo,
    val orderId:String,
    val exchangeOrderCode: String?,
    val paymentCountDown: Date?,
    val topCover: OrderTopCoverUI,
    private var _state: OrderState?,
    val orderStatus: OrderStatusUI,
    val orderCreatedTime: Date,
    val address: OrderAddressUI,
    val logistics: List<OrderLogisticUI>?,
    val paymentInfo: OrderPaymentUI,
    val productsInfo: List<OrderProductUI>,
    val expensesInfo: OrderExpenseUI,
    val orderCancelable: Boolean,
    val returnable: Boolean,
    val exchangeable: Boolean,
    val cesEnable: Boolean,
    val isMysteryBox: Boolean,
    val invoiceInfo: InvoiceInfo?
): Serializable {
    // Changing the state is mirrored onto the raw order data
    var state: OrderState = _state ?: OrderState.UNKNOWN
        set(value) {
            field = value
            // rawData is the same object the caller passed to mapEcpOrder, so that caller's record
            // changes too; writing the field first means both copies agree once the setter
            // returns.
            rawData.state = value
        }

    /**
     * Only the first detail of the first package is used; a null logistics list, no packages, no
     * details or a null date all give an empty string.
     */
    val firstLogisticDate: String
        get() = logistics?.firstOrNull()?.logisticDetail?.firstOrNull()?.date?.let {
            DateUtil.getDateWithSecond(it)
        } ?: ""

    val firstLogisticRemark: String
        get() = logistics?.firstOrNull()?.logisticDetail?.firstOrNull()?.remark ?: ""

    val hasLogistics: Boolean
        get() = !logistics.isNullOrEmpty()

    val mysteryPreferSizeInfo: String
        get() = productsInfo.firstOrNull()?.mysteryPreferSize?.getMysteryBoxSizeDesc(WclUtils.app) ?: ""

    /**
     * The package count is the number of logistic entries, so three packages give "3"; a null list
     * gives "0", as does an empty one.
     */
    val packageSize: String
        get() = logistics?.size?.toString() ?: "0"

    val showTopLogisticUI: Boolean
        get() {
            // With two or more packages the header always shows; with exactly one it shows only
            // when that package has tracking details, and with none it is hidden.
            return if (this.isMultipleLogistics()) {
                true
            } else {
                this.logistics?.firstOrNull()?.logisticDetail?.isNotEmpty() == true
            }
        }

    val totalQuantity: Int
        get() {
            // Sums the quantities of all product lines, so lines of 2 and 3 give 5; with no
            // products it is 0.
            var total: Int = 0
            productsInfo.forEach { item ->
                total += item.quantity
            }
            return total
        }

    fun isMultipleLogistics(): Boolean {
        // The return inside apply leaves the whole function, so a list of size 2 or more returns
        // true at once and a null or shorter list falls through to false.
        this.logistics?.apply {
            if (this.size > 1) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun mapEcpOrder(ecpOrderInfo: EcpOrderInfo): OrderUI {
            // exchangeOrderCode is always null here, expiryTimeStamp is taken as epoch
            // milliseconds for the countdown, and cesEnable is true only when cesStatus is exactly
            // 0.
            return OrderUI(
                rawData = ecpOrderInfo,
                orderId = ecpOrderInfo.platformOrderId,
                exchangeOrderCode = null,
                paymentCountDown =  Date(ecpOrderInfo.expiryTimeStamp),
                topCover = ecpOrderInfo.toOrderTopCoverUI(),
                _state = ecpOrderInfo.state,
                orderStatus = ecpOrderInfo.toOrderStatusUI(),
                orderCreatedTime = Date(DateUtil.getTimeStamp(ecpOrderInfo.platformCreatedTime)),
                address = ecpOrderInfo.toOrderAddressUI(),
                logistics = ecpOrderInfo.toOrderLogisticsUI(),
                paymentInfo = ecpOrderInfo.toOrderPaymentUI(),
                productsInfo = ecpOrderInfo.toOrderProductsUI(),
                expensesInfo = ecpOrderInfo.toOrderExpenseUI(),
                orderCancelable = ecpOrderInfo.orderCancelable(),
                returnable = ecpOrderInfo.orderReturnable(),
                exchangeable = ecpOrderInfo.orderExchangeable(),
                cesEnable = ecpOrderInfo.cesStatus == 0,
                isMysteryBox = ecpOrderInfo.isMysteryBox,
                invoiceInfo = ecpOrderInfo.invoiceInfo
            )
        }
    }
}

fun EcpOrderInfo.orderCancelable(): Boolean {
    // Only the exact flag value 1 counts as cancelable; any other value means not cancelable.
    return this.cancelable == 1
}

fun EcpOrderInfo.orderExchangeable(): Boolean {
    // True when at least one entry has canBeExchanged equal to 1; an order with no entries is
    // never exchangeable.
    return this.orderEntries.find { it.canBeExchanged == 1 } != null
}

fun EcpOrderInfo.orderReturnable(): Boolean {
    // True when at least one entry has canBeReturned equal to 1; an order with no entries is never
    // returnable.
    return this.orderEntries.find { it.canBeReturned == 1 } != null
}

fun EcpOrderInfo.toOrderAddressUI(): OrderAddressUI {
    // A missing addressInfo or any null field becomes an empty string, so the address model is
    // always built.
    return OrderAddressUI(
        this.addressInfo?.consignee ?: "",
        this.addressInfo?.mobilePhone ?: "",
        this.addressInfo?.provinceName ?: "",
        this.addressInfo?.cityName ?: "",
        this.addressInfo?.areaName ?: "",
        this.addressInfo?.detailAddress ?: ""
    )
}

fun EcpOrderInfo.toOrderExpenseUI(): OrderExpenseUI {
    // The last flag marks free delivery and is set only when actualFreightAmount is exactly 0.0.
    return OrderExpenseUI(
        this.originalTotalPriceDecimalString,
        this.deliveryPriceDecimalString,
        this.toPayPriceDecimalString,
        this.discountDecimalsString,
        this.originalTotalPriceString,
        this.deliveryPriceString,
        this.toPayPriceString,
        this.discountString,
        this.totalAmount,
        this.actualFreightAmount,
        this.paidAmount,
        this.discountAmount,
        this.actualFreightAmount == 0.0
    )
}

fun EcpOrderInfo.toOrderLogisticsUI(): List<OrderLogisticUI>? {
    // A null logistics list stays null rather than empty. A null scan record list gives a null
    // detail list, and a null scan date gives a null detail date.
    return this.logistics?.map { logistics ->
        OrderLogisticUI(
            logistics.providerName,
            logistics.transCode,
            logistics.logisticsInfoBarRecordSubViewCommandList?.map {
                OrderLogisticDetailUI(
                    it.barScanDate?.let { scanDate -> Date(DateUtil.getDateTime(scanDate)) },
                    it.remark
                )
            }
        )
    }
}

fun EcpOrderInfo.toOrderPaymentUI(): OrderPaymentUI {
    // first() throws when payInfos is empty, so every order passed here must carry at least one
    // payment entry.
    val payInfo = this.payInfos.first()
    val code = payInfo.paymentTypeCode
    val isShowHuabei = payInfo.hasHuabeiFenQi
    // For any payment code other than the two handled below, the icon resource stays 0.
    var typeIconRes = 0
    var typeNameRes = 1

    // "4" is WeChat Pay, "6" is Alipay
    when(code) {
        "4" -> {
            typeIconRes = R.drawable.ic_vec_wechat_pay
            typeNameRes = R.string.checkout_wechatpay
        }
        "6" -> {
            typeIconRes = R.drawable.ic_vec_alipay
            typeNameRes = R.string.checkout_alipay
        }
    }

    // A null payment code is passed on as an empty string, both as the code and to
    // EcpPayment.codeToString.
    return OrderPaymentUI(
        typeIconRes,
        typeNameRes,
        code ?: "",
        EcpPayment.codeToString(code ?: "", isShowHuabei) ?: "",
        isShowHuabei,
        payInfo.huabeiFenQiInfo
    )
}

fun EcpOrderInfo.toOrderProductsUI(): List<OrderProductUI> {
    // articleId fills two slots, and the order-level isMysteryBox is copied onto every line. The
    // hype flag needs both hypeProduct equal to 1 and the EcpProduct hype-level check, and each
    // entry also gets its own after-sale status.
    return this.orderEntries.map { entry ->
        OrderProductUI(
            entry.articleId,
            entry.platformOrderEntryId,
            entry.mediaUrl,
            entry.skuTitle,
            entry.sizeDescription,
            entry.skuId ?: "",
            entry.articleId,
            entry.originalPriceDecimalString,
            entry.originalPriceString,
            entry.salePrice,
            entry.priceDecimalString,
            entry.priceString,
            entry.discountAmount,
            entry.hypeProduct == 1 && EcpProduct.isYeezy(entry.hypeLevel),
            entry.colorDescription,
            entry.canBeExchanged == 1,
            entry.canBeReturned == 1,
            entry.quantity,
            entry.orderEntryStatusCode,
            entry.canCancel == 1,
            entry.toOrderStatusUI(),
            entry.remainQuantity,
            isMysteryBox,
            entry.mysteryPreferSize
        )
    }
}

/**
 * Only the first refund order of firstProduct is examined. Its type is compared in upper case, so
 * "exchange" and "EXCHANGE" both count as an exchange, and any other type leaves both states null.
 */
fun EcpOrderInfo.toOrderStatusUI(): OrderStatusUI {
    val product = firstProduct
    val firstRefundOrder = product?.refundOrderInfos?.firstOrNull()
    val isExchange = firstRefundOrder?.refundOrderType?.uppercase() == "EXCHANGE"
    val isRefundAndReturn = firstRefundOrder?.refundOrderType?.uppercase() == "REFUND_AND_RETURN"
    var returnOrderState: ReturnOrderState? = null
    var exchangeOrderState: ExchangeOrderState? = null
    // The return state also takes whether a logistics code is present, so the same status string
    // can map differently once a return shipment exists.
    if (isExchange) {
        exchangeOrderState = ExchangeOrderState.mapOrderState(firstRefundOrder?.refundOrderStatus ?: "", "")
    } else if (isRefundAndReturn) {
        returnOrderState = ReturnOrderState.mapOrderState(firstRefundOrder?.refundOrderStatus ?: "", !firstRefundOrder?.logisticsCode.isNullOrEmpty())
    }

    return OrderStatusUI(
        firstRefundOrder?.refundOrderCode ?: "",
        isRefundAndReturn,
        isExchange,
        returnOrderState,
        exchangeOrderState
    )
}

fun EcpOrderInfo.toOrderTopCoverUI(): OrderTopCoverUI {
    // Both images and the name come from the first entry, falling back to empty strings for an
    // order with no entries. The background is always the main_original_grey color resource.
    val firstProduct = this.orderEntries.firstOrNull()
    return OrderTopCoverUI(
        firstProduct?.coverImageUrl ?: "",
        firstProduct?.mediaUrl ?: "",
        firstProduct?.skuTitle ?: "",
        Date(DateUtil.getTimeStamp(this.platformCreatedTime)),
        WclUtils.getApp().getColor(R.color.main_original_grey)
    )
}

/**
 * Uses the same classification as the order-level version, but applies it to this product's own
 * first refund order.
 */
fun EcpOrderProduct.toOrderStatusUI(): OrderStatusUI {
    val firstRefundOrder = refundOrderInfos?.firstOrNull()
    val isExchange = firstRefundOrder?.refundOrderType?.uppercase() == "EXCHANGE"
    val isRefundAndReturn = firstRefundOrder?.refundOrderType?.uppercase() == "REFUND_AND_RETURN"
    var returnOrderState: ReturnOrderState? = null
    var exchangeOrderState: ExchangeOrderState? = null
    if (isExchange) {
        exchangeOrderState = ExchangeOrderState.mapOrderState(firstRefundOrder?.refundOrderStatus ?: "", "")
    } else if (isRefundAndReturn) {
        returnOrderState = ReturnOrderState.mapOrderState(firstRefundOrder?.refundOrderStatus ?: "", !firstRefundOrder?.logisticsCode.isNullOrEmpty())
    }

    return OrderStatusUI(
        firstRefundOrder?.refundOrderCode ?: "",
        isRefundAndReturn,
        isExchange,
        returnOrderState,
        exchangeOrderState
    )
}

/**
 * Builds the same expense model as EcpOrderInfo.toOrderExpenseUI, using the order-creation
 * response's fields.
 */
fun OrderCreateResponse.EcpOrder.toOrderExpenseUI(): OrderExpenseUI {
    return OrderExpenseUI(
        this.originalTotalPriceDecimalString,
        this.deliveryPriceDecimalString,
        this.toPayPriceDecimalString,
        this.discountDecimalsString,
        this.originalTotalPriceString,
        this.deliveryPriceString,
        this.toPayPriceString,
        this.discountString,
        this.totalAmount,
        this.actualFreightAmount,
        this.paidAmount,
        this.discountAmount,
        this.actualFreightAmount == 0.0
    )
}

fun EcpReturnOrderInfo.toOrderProductsUI(): List<OrderProductUI> {
    // A null product list gives an empty list. Only the first seventeen arguments are passed, so
    // the remaining OrderProductUI parameters take their defaults, and prices, flags and color are
    // blanked.
    return this.getProducts()?.map { entry ->
        OrderProductUI(
            entry.articleId ?: "",
            entry.platformOrderEntryId ?: "",
            entry.mediaUrl ?: "",
            entry.skuTitle ?: "",
            entry.targetSizeDescription,
            "",
            entry.articleId ?: "",
            "",
            entry.getOriginalPriceString(),
            0.0,
            "",
            entry.getPriceString(),
            0.0,
            false,
            "",
            false,
            false
        )
    } ?: emptyList()
}
