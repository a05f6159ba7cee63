/*
 * Forwards system back presses to the checkout fragment's goBack; the callback is created already
 * enabled.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.activity.OnBackPressedCallback

/**
 * 监听系统返回事件
 *
 */
class GoBackOnBackPressedCallback(private val fragment: CheckoutScreenFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.goBack()
    }
}
