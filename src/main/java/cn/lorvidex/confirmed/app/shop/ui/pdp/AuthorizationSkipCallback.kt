/*
 * Forwards each call straight to cb and adds no behavior of its own.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class AuthorizationSkipCallback(private val cb: () -> Unit) : () -> Unit {
    override fun invoke() = cb()
}
