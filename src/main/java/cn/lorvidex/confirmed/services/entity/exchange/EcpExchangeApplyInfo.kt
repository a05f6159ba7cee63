/*
 * Holds what an exchange application needs for one order entry: the SKU with its price and
 * remaining quantity, the exchange products on offer, selectable addresses and refund reasons.
 * Java serialization requires the nested list and address types to be Serializable too.
 */
package cn.lorvidex.confirmed.services.entity.exchange

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData

import java.io.Serializable

@Keep
data class EcpExchangeApplyInfo(
    val addressAddable: Int,
    val articleId: String,
    val availableAddress: List<AddressInfo>,
    val colorDescription: String,
    val exchangeProducts: List<ExchangeProduct>,
    val mediaUrl: String,
    val originDeliveryAddress: AddressInfo?,
    val platformOrderCode: String,
    val platformOrderEntryId: String,
    val refundReason: List<ReturnReasonData>,
    val remainQuantity: Int,
    val salePrice: Double,
    val sizeDescription: String,
    val skuId: String,
    val skuTitle: String
):Serializable
