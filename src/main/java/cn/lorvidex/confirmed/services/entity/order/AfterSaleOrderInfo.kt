package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

/**
 *    desc       : 售后信息
 */
@Keep
data class AfterSaleOrderInfo(
    val refundOrderCode: String?,
    val refundOrderStatus: String?,
    val refundOrderType: String?,
    val logisticsCode: String? //物流单号
) : Serializable
