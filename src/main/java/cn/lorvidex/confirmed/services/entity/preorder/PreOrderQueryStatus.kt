/*
 * Names the five status strings documented for PreOrderQueryResponse.QueryData.status, from
 * waiting for a draw through the draw in progress to ended, not won or won.
 */
package cn.lorvidex.confirmed.services.entity.preorder

object PreOrderQueryStatus {
    /**
     * 等待开奖/等待下一次开奖
     */
    const val PENDING = "pending"

    /**
     * 开奖中
     */
    const val ROLLING = "rolling"

    /**
     * 活动结束
     */
    const val CANCELED = "canceled"

    /**
     * 未中奖/超时
     */
    const val REJECTED = "rejected"

    /**
     * 中奖/等待下单/库存保留中
     */
    const val ACCEPTED = "accepted"
}
