package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All fields are non-null, unlike the optional ones in OrderUpdateRequest.
 */
@Keep
data class OrderUpdateResponse(
    val settlementCode: String,
    val tempOrderType: String,
    val tempOrderCat: String,
    val tempOrder: OrderCreateResponse.EcpOrder
) : Serializable
