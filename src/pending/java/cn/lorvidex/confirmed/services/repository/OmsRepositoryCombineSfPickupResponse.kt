package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateExchangeCarrierRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateRefundCarrierRequest

import retrofit2.Response

/**
 * 合并速运上门取件码
 */
internal suspend fun OmsRepository.combineSfPickupResponse(
    platformCode: String,
    platformExchangeCode: String,
    expressNum: String,
    pickupCode: String
): Response<Any> {
    // Equal codes mean an exchange, so the exchange endpoint gets the carrier; every other code
    // updates the refund carrier with the same fields.
    return if (platformCode == platformExchangeCode) {
        mApi.updateExchangeCarrier(
            UpdateExchangeCarrierRequest(
                "顺丰",
                expressNum,
                platformCode,
                1,
                pickupCode
            )
        )
    } else {
        mApi.updateRefundCarrier(
            UpdateRefundCarrierRequest(
                "顺丰",
                expressNum,
                platformCode,
                1,
                pickupCode
            )
        )
    }
}
