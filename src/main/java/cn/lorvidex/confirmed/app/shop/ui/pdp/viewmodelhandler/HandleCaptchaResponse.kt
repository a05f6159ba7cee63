/*
 * Stores the captcha response on the handler before passing it to the callback, so the callback
 * can already read it there.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse

fun handleCaptchaResponse(
    handler: HypePdpViewModelHandler,
    onData: (CaptchaResponse) -> Unit,
    response: CaptchaResponse
) {
    handler.captchaResponse = response
    onData.invoke(response)
}
