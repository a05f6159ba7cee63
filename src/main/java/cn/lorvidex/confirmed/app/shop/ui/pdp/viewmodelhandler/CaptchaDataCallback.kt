package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse

/**
 * Receives the captcha from the server: it is stored on the handler, then passed on.
 */
class CaptchaDataCallback(
    private val handler: HypePdpViewModelHandler,
    private val onData: (CaptchaResponse?) -> Unit
) : (CaptchaResponse) -> Unit {
    override fun invoke(response: CaptchaResponse) = handleCaptchaResponse(handler, onData, response)
}
