/*
 * Callback handed to the notification settings flow; invoking it has no effect.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class NotificationSettingsCallback(private val fragment: ProductDetailScreenFragment) : () -> Unit {
    override fun invoke() = Unit
}
