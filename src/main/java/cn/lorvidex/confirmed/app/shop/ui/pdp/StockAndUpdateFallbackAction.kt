/*
 * When invoked, hands the captured product info and scroll-to-top flag to the view model's
 * updateProduct and does nothing else.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

class StockAndUpdateFallbackAction(
    private val viewModel: ProductDetailScreenViewModel,
    private val productInfo: ProductInfo,
    private val scrollToTop: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.updateProduct(productInfo, scrollToTop)
    }
}
