/*
 * Handles received product info: clears the loading flag first, then forwards the info unchanged
 * to the onData callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

internal class ProductInfoHandler(private val viewModel: PageScreenViewModel, private val onData:(ProductInfo) -> Unit):suspend(ProductInfo) -> Unit {
    override suspend fun invoke(info: ProductInfo) {
        viewModel.mIsLoading.postValue(false)
        val productInfo = info
        onData.invoke(productInfo)
    }
}
