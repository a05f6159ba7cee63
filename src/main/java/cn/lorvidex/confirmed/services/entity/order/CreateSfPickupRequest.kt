package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

/**
 *    desc       : 取件请求数据类
 */
@Keep
data class CreateSfPickupRequest(
        // 售后单号
        val platformRefundCode: String,
        val pickUpStartTime: String,
        val pickUpEndTime: String,
        val pickUpAddress: PickupAddress
)
