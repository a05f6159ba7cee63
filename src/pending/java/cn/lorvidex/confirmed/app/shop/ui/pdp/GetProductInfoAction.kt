/*
 * Handles a loaded product. Hype products go to getHype with both flags. Other products reset the
 * handler to the base one and then call getStockAndUpdate with the scroll flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

class GetProductInfoAction(
    private val viewModel: ProductDetailScreenViewModel,
    private val scrollToTop: Boolean,
    private val loadingForEmpty: Boolean
) : (ProductInfo) -> Unit {

    override fun invoke(productInfo: ProductInfo) {
        // The product is published before the waiting-room check, so it is set even when that
        // check ends the flow early.
        viewModel.productInfo.value = productInfo

        if (viewModel.checkAndGoWaitingRoom()) {
            return
        }

        when (viewModel.pdpStyle) {
            else -> {
                if (productInfo.isHype) {
                    viewModel.getHype(productInfo, scrollToTop, loadingForEmpty)
                    viewModel.aurora
                } else {
                    viewModel.pdpVmHandler = BasePdpViewModelHandler.getInstance(viewModel)
                    viewModel.getStockAndUpdate(productInfo, scrollToTop)
                }
            }
        }
    }
}
