/*
 * Posts the Aurora model to the view model only when its article ids contain the current product's
 * lowercased id.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel

internal fun auroraModelHandler(viewModel: CheckoutScreenViewModel, model: AuroraModel) {
    if (model.articleIds.contains(viewModel.productInfo.value?.id?.lowercase())) {
        viewModel.auroraLiveData.postValue(model)
    }
}
