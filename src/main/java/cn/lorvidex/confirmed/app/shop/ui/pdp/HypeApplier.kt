/*
 * Stores a loaded hype on the product detail view model, picks the view model handler again, and
 * then moves on to the stock request.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

internal fun ProductDetailScreenViewModel.applyHype(hype: Hype, productInfo: ProductInfo, scrollToTop: Boolean) {
    this.hype.value = hype
    // The handler is picked only after hype is stored, and stock is fetched last.
    pdpVmHandler = BasePdpViewModelHandler.getInstance(this)
    getStockAndUpdate(productInfo, scrollToTop)
}
