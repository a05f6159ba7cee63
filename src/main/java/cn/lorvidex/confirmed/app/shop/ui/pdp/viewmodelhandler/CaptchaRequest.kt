/*
 * Asks the hype repository for a captcha and passes any result to a CaptchaDataCallback built from
 * the handler and the caller's onData; on failure it dismisses the Geetest screen and shows a
 * general error toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse

class CaptchaRequest(
    private val model: ProductDetailScreenViewModel,
    private val handler: HypePdpViewModelHandler,
    private val onData: (CaptchaResponse?) -> Unit
) {
    suspend fun execute() {
        model.mHypeRepository.getCaptcha(
            onData = { CaptchaDataCallback(handler, onData)(it) },
            onError = {
                model.mNavigator.dismissGeetest()
                model.toast(R.string.error_message_general_error)
            }
        )
    }
}
