/*
 * A callback that does nothing, usable as onResult when no follow-up is wanted.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal object MysteryBoxStockCallback : () -> Unit {
    override fun invoke() {
    }
}
