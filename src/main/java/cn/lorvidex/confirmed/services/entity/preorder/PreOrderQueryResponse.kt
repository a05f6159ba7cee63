package cn.lorvidex.confirmed.services.entity.preorder

import androidx.annotation.Keep

/**
 * Result of a status poll; data.status holds one of the PreOrderQueryStatus values.
 */
@Keep
data class PreOrderQueryResponse(
    val meta: QueryMeta,
    val data: QueryData
) {
    /**
     * @param status pending(等待开奖/等待下一次开奖)
     * rolling(等待开奖/开奖中)
     * canceled(活动结束)
     * rejected(未中奖/超时)
     * accepted(中奖, 等待下单/库存保留中)
     * @param orderId 当中奖并且订单创建成功后, 此字段不为空
     * @param inventoryId 当中奖并且预占库存成功后, 此字段不为空
     * @param deliverId 当中奖并且配送引用创建成功后, 此字段不为空
     * @param goldenTicketId 是否有购买黄金门票, 购买成功后, 此字段不为空
     */
    @Keep
    class QueryData(
        val status: String,
        val orderId: String?,
        val inventoryId: String?,
        val deliverId: String?,
        val isPaused: Boolean?,
        val goldenTicketId: String?
    )

    /**
     * nextQueryAt is a primitive Long here, so it is never null.
     */
    @Keep
    class QueryMeta(val nextQueryAt: Long)
}
