/*
 * Builds a fresh CheckoutTipsAdapter on every call; no instance is shared.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

internal object TipsAdapterProvider : Function0<CheckoutTipsAdapter> {
    override fun invoke(): CheckoutTipsAdapter = CheckoutTipsAdapter()
}
