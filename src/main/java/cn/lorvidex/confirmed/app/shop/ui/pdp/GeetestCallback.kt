/*
 * Adapts the fragment's getGeetest method into a plain (CaptchaResponse) -> Unit function that
 * forwards each captcha response.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse

internal class GeetestCallback(private val fragment: ProductDetailScreenFragment) :
    (CaptchaResponse) -> Unit {
    override fun invoke(response: CaptchaResponse) {
        fragment.getGeetest(response)
    }
}
