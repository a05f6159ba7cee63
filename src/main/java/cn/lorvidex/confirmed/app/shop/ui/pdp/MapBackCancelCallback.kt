/*
 * Turns a cancel action into onResult(false), so one handler serves both outcomes.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class MapBackCancelCallback(private val onResult: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = onResult(false)
}
