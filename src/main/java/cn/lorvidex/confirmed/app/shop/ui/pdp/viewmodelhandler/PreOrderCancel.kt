/*
 * Cancels the stored preorder through the repository; success clears handler data and refreshes
 * the golden ticket, while failure ends loading and shows a generic error toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.app.shop.R

suspend fun preOrderCancel(
    model: ProductDetailScreenViewModel,
    handler: HypePdpViewModelHandler,
    onSuccess: () -> Unit
) {
    model.mHypeRepository.preorderCancel(
        model.preOrderId,
        {
            handler.clearData()
            // Ending loading, the CTA update and onSuccess all wait for the golden ticket
            // callback.
            handler.getGoldenTicket {
                model.setIsLoading(false)
                model.updateCTA()
                onSuccess()
            }
        },
        {
            model.setIsLoading(false)
            model.toast(R.string.error_message_general_error)
        }
    )

}
