package cn.lorvidex.confirmed.services.resource.entity.order

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import cn.lorvidex.confirmed.services.ktx.EcpPayment
import cn.lorvidex.confirmed.services.ktx.EcpProduct
import cn.lorvidex.confirmed.services.resource.R

import com.taltarex.lib.utils.WclUtils

import java.util.Date

/**
 * Only the exact value 1 counts as cancelable; any other number means not cancelable.
 */
fun EcpOrderInfo.orderCancelable(): Boolean {
    return this.cancelable == 1
}

/**
 * True when at least one entry has the flag set to 1, so an order with no entries is never
 * exchangeable.
 */
fun EcpOrderInfo.orderExchangeable(): Boolean {
    return this.orderEntries.find { it.canBeExchanged == 1 } != null
}

fun EcpOrderInfo.orderReturnable(): Boolean {
    return this.orderEntries.find { it.canBeReturned == 1 } != null
}

fun EcpOrderInfo.toOrderAddressUI(): OrderAddressUI {
    return OrderAddressUI(
        this.addressInfo?.consignee ?: "",
        this.addressInfo?.mobilePhone ?: "",
        this.addressInfo?.provinceName ?: "",
        this.addressInfo?.cityName ?: "",
        this.addressInfo?.areaName ?: "",
        this.addressInfo?.detailAddress ?: ""
    )
}

/**
 * The free-delivery flag needs freight to be exactly 0.0, so any nonzero amount shows a charge.
 */
fun EcpOrderInfo.toOrderExpenseUI(): OrderExpenseUI {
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

/**
 * Returns null when the order has no logistics list. A scan record without a date keeps a null
 * Date instead of being dropped.
 */
fun EcpOrderInfo.toOrderLogisticsUI(): List<OrderLogisticUI>? {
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
    // first() throws if payInfos is empty, so callers must only map orders that carry payment
    // info.
    val payInfo = this.payInfos.first()
    val code = payInfo.paymentTypeCode
    val isShowHuabei = payInfo.hasHuabeiFenQi
    // These defaults remain for any code other than "4" or "6", including null.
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

    // A null code is passed on as "", and a null name from codeToString also becomes "".
    return OrderPaymentUI(
        typeIconRes,
        typeNameRes,
        code ?: "",
        EcpPayment.codeToString(code ?: "", isShowHuabei) ?: "",
        isShowHuabei,
        payInfo.huabeiFenQiInfo
    )
}

/**
 * Builds one UI item per entry in order. articleId fills two slots, and the Yeezy flag needs both
 * hypeProduct == 1 and a matching hype level.
 */
fun EcpOrderInfo.toOrderProductsUI(): List<OrderProductUI> {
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
 * Only the first refund order of firstProduct is read, and its type is compared after uppercasing,
 * so "exchange" and "EXCHANGE" match alike. With no product or refund order, both states stay null
 * and the code is "".
 */
fun EcpOrderInfo.toOrderStatusUI(): OrderStatusUI {
    val product = firstProduct
    val firstRefundOrder = product?.refundOrderInfos?.firstOrNull()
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
 * With no entries, the cover falls back to blank strings while still showing the creation time.
 */
fun EcpOrderInfo.toOrderTopCoverUI(): OrderTopCoverUI {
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
 * Same rule as the order-level version, applied to a single entry's first refund order.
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

/**
 * A null product list gives an empty list. Fields a return order lacks are filled with "", 0.0 or
 * false, and the later parameters keep their defaults.
 */
fun EcpReturnOrderInfo.toOrderProductsUI(): List<OrderProductUI> {
    return this.products?.map { entry ->
        OrderProductUI(
            entry.articleId ?: "",
            entry.platformOrderEntryId ?: "",
            entry.mediaUrl ?: "",
            entry.skuTitle ?: "",
            entry.targetSizeDescription,
            "",
            entry.articleId ?: "",
            "",
            entry.originalPriceString,
            0.0,
            "",
            entry.priceString,
            0.0,
            false,
            "",
            false,
            false
        )
    } ?: emptyList()
}
