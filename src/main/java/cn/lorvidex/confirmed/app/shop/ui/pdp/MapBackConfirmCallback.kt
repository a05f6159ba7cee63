/*
 * Turns a confirm action into onResult(true); the Int argument is ignored.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class MapBackConfirmCallback(private val onResult: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(title: Int) = onResult(true)
}
