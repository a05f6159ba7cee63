package cn.lorvidex.confirmed.services.entity.order

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only platformOrderId and paymentMode are required; every other field defaults to null.
 * totalAmount is BigDecimal for exact decimal amounts.
 */
data class PayRequest(
    // 平台订单ID 必填
    val platformOrderId: String,
    // 平台商户号
    val merchantOrderNum: String? = null,
    // 支付描述，如：IPHONE 6S
    val description: String? = null,
    // 支付方式 字符变量 如:WX，ZFB 选填
    val paymentWay: String? = null,
    // 订单金额
    val totalAmount: BigDecimal? = null,
    // 交易类型 字符变量 如:APP 选填
    val channelTrxType: String? = null,
    // 代付标识 数字变量 如 1 2 选填
    val payForOthersFlag: Int? = null,
    val paymentMode: PaymentMode
) : Serializable
