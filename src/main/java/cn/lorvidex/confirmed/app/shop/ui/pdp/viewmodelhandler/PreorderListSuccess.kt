/*
 * Handles a loaded preorder list: sorts it, stores it on the handler's view model, runs the
 * pending and polling filters when it has entries, then clears loading and runs the callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse

import java.util.Collections

class PreorderListSuccess(
    private val handler: HypePdpViewModelHandler,
    private val hype: Hype,
    private val toSubmit: Boolean,
    private val model: ProductDetailScreenViewModel,
    private val cb: () -> Unit
) {
    suspend operator fun invoke(list: List<PreorderGetResponse>) {
        // Sorts in place by PreorderGetResponse's natural order, so the list passed in must be
        // mutable at runtime.
        Collections.sort(list as MutableList<PreorderGetResponse>)
        handler.mVm.preorderList = list
        if (list.isNotEmpty()) {
            handler.filterPendingPreorders(list, hype, toSubmit)
            handler.filterShouldPollingPreorder(list)
        }
        model.setIsLoading(false)
        cb()
    }
}
