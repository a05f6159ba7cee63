/*
 * Recovers from a failed hype load by ending loading, setting stockState to -1, picking the
 * handler again and updating the product.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

internal fun ProductDetailScreenViewModel.onHypeError(productInfo: ProductInfo, scrollToTop: Boolean) {
    setIsLoading(false)
    stockState = -1
    pdpVmHandler = BasePdpViewModelHandler.getInstance(this)
    // updateProduct is called directly rather than getStockAndUpdate, so no stock request follows
    // on this path.
    updateProduct(productInfo, scrollToTop)
}
