/*
 * When invoked, passes the captured product info and scroll-to-top flag to the view model's
 * updateProduct.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

class StockAndUpdateAction(
    private val viewModel: ProductDetailScreenViewModel,
    private val productInfo: ProductInfo,
    private val scrollToTop: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.updateProduct(productInfo, scrollToTop)
    }
}
