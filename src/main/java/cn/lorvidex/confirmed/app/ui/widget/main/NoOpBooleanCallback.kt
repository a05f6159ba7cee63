/*
 * Shared (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {}
}
