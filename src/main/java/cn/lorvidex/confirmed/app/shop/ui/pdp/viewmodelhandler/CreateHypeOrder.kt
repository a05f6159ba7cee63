/*
 * Places an order for a hype item from the product detail screen. It sends the item's hype id, the
 * chosen inventory id and the view model's current address to the hype repository. The loading
 * flag is raised before the call and lowered in both callbacks before the caller is notified, so
 * neither outcome leaves it set.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest

suspend fun createHypeOrder(
    model: ProductDetailScreenViewModel,
    hype: Hype,
    productInfo: ProductInfo,
    inventoryId: String,
    onResult: (String) -> Unit,
    onError: (Exception) -> Unit
) {
    model.setIsLoading(true)

    // A null idForHype, a missing address field, or a missing address altogether is sent as an
    // empty string, and nothing here blocks the request.
    model.mHypeRepository.createHypeOrder(
        hype.id,
        HypeOrderCreateRequest(
            productInfo.idForHype ?: "",
            inventoryId,
            PreOrderRequest.Deliver(
                model.addressInfo.value?.consigneeName ?: "",
                model.addressInfo.value?.mobilePhone ?: "",
                model.addressInfo.value?.provinceIdNew ?: "",
                model.addressInfo.value?.cityIdNew ?: "",
                model.addressInfo.value?.areaIdNew ?: "",
                model.addressInfo.value?.provinceNameNew ?: "",
                model.addressInfo.value?.cityNameNew ?: "",
                model.addressInfo.value?.areaNameNew ?: "",
                model.addressInfo.value?.detailAddress ?: ""
            )
        ),
        {
            model.setIsLoading(false)
            onResult(it.id)
        },
        {
            model.setIsLoading(false)
            onError(it)
        }
    )
}
