/*
 * Builds a pre-order update request from the chosen address, the inventory ids and an optional
 * golden ticket id, and sends it through the model's repository. A successful reply goes to
 * preOrderUpdateSuccess and a failed one to preOrderUpdateFailure, both with the same inventory
 * and address.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderUpdateRequest

internal suspend fun HypePdpViewModelHandler.preOrderUpdate(
    model: ProductDetailScreenViewModel,
    addressInfo: AddressInfo,
    inventoryIds: List<String>,
    inventory: ProductInfo.Inventory
) {
    // orEmpty turns every missing address field into an empty string, so the delivery block never
    // holds null. The golden ticket id is sent only while usingGt is true and is null otherwise,
    // even if preorderGtId holds a value.
    model.mHypeRepository.preOrderUpdate(
        preOrderUpdateRequest = PreOrderUpdateRequest(
            id = model.preOrderId,
            deliver = PreOrderRequest.Deliver(
                recipientName = addressInfo.consigneeName.orEmpty(),
                recipientPhone = addressInfo.mobilePhone.orEmpty(),
                provinceId = addressInfo.provinceIdNew.orEmpty(),
                cityId = addressInfo.cityIdNew.orEmpty(),
                areaId = addressInfo.areaIdNew.orEmpty(),
                provinceName = addressInfo.provinceNameNew.orEmpty(),
                cityName = addressInfo.cityNameNew.orEmpty(),
                areaName = addressInfo.areaNameNew.orEmpty(),
                detail = addressInfo.detailAddress.orEmpty()
            ),
            inventoryIds = inventoryIds,
            goldenTicketId = if (model.usingGt) model.preorderGtId.value else null
        ),
        onData = { preOrderUpdateSuccess(model, inventory, addressInfo) },
        onError = { preOrderUpdateFailure(it, model, inventory, addressInfo) }
    )
}
