/*
 * Handles a failed preorder-list load; the loading flag is cleared before anything else, and the
 * exception itself is never inspected.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel

class PreorderListFailure(
    private val model: ProductDetailScreenViewModel,
    private val handler: HypePdpViewModelHandler,
    private val cb: () -> Unit
) {
    suspend operator fun invoke(e: Exception) {
        model.setIsLoading(false)

        // When a preorder id is already set, only the toast appears, and both the cache read and
        // cb are skipped.
        if (model.preOrderId.isNotEmpty()) {
            model.toast(R.string.error_message_general_error)
            return
        }
        // Handlers that are not RtbPdpViewModelHandler skip the cache read but still run cb.
        val rtbHandler = handler as? RtbPdpViewModelHandler
        rtbHandler?.getPreOrderCache()
        cb()
    }
}
