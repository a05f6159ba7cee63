/*
 * Carries one refund or return application: the order code, the reason codes, an optional note and
 * photo paths, and the returned order entry. Gson reads and writes each annotated field under its
 * SerializedName key.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EcpProductReturnRequest(
    // 平台订单号
    @SerializedName("platformOrderCode")
    val orderId: String,
    val exchangeOrderCode: String?,
    // 平台退款原因
    @SerializedName("refundReasonCode")
    val reasonCode: String,
    // 平台退款原因详情
    @SerializedName("reasonDetailCode")
    val reasonDetailCode: String,
    // 退款备注
    @SerializedName("refundNote")
    val refundNote: String?,
    @SerializedName("tradeRefundEntryVO")
    val orderEntry: ReturnOrderEntry,
    @SerializedName("refundApplyPicPaths")
    val refundApplyPicPaths: List<UploadImagePath>?
) : Serializable
