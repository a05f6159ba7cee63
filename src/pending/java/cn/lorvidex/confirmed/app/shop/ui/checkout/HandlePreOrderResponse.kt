/*
 * Turns a pre-order query result into the setUseGT flag, which is true only when goldenTicketId is
 * non-null and non-empty.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.preorder.PreOrderQueryResponse

internal suspend fun CheckoutScreenViewModel.handlePreOrderResponse(
        response: PreOrderQueryResponse
){
    setUseGT(!response.data.goldenTicketId.isNullOrEmpty())
}
