/*
 * Passes an Aurora model to the product detail view model's auroraLiveData only when the model's
 * article ids include the current product's id.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel

internal class AuroraModelHandler(private val viewModel: ProductDetailScreenViewModel) :
    (AuroraModel) -> Unit {

    override fun invoke(model: AuroraModel) {
        // The product id is lowercased before the lookup, so only lowercase article ids can match.
        if (model.articleIds.contains(viewModel.productInfo.value?.id?.lowercase())) {
            viewModel.auroraLiveData.postValue(model)
        }
    }
}
