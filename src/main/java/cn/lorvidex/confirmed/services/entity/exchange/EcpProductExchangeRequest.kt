/*
 * Holds one exchange request: the order code, the reason and detail codes, the target address and
 * one TradeExchangeEntryVO. The note and picture paths may be null.
 */
package cn.lorvidex.confirmed.services.entity.exchange

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadImagePath

@Keep
data class EcpProductExchangeRequest(
    val platformOrderCode: String,
    val refundReasonCode: String,
    val reasonDetailCode: String,
    val exchangeNote: String?,
    val targetAddressInfo: AddressInfo,
    val exchangeApplyPicPaths: List<UploadImagePath>?,
    val tradeExchangeEntryVO: TradeExchangeEntryVO
)
