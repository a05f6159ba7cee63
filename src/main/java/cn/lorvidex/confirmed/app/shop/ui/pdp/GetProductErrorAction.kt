/*
 * Handles a failed product fetch by clearing the loading flag and resetting the view model's
 * handler to the base one, then reporting the error.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler

class GetProductErrorAction(
    private val viewModel: ProductDetailScreenViewModel
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        viewModel.mIsLoading.value = false
        viewModel.pdpVmHandler = BasePdpViewModelHandler.getInstance(viewModel)
        viewModel.setGeneralError(error)
    }
}
