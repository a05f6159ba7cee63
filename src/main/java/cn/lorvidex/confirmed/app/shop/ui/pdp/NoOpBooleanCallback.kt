/*
 * Accepts a nullable Boolean result and discards it with no effect.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal object NoOpBooleanCallback : (Boolean?) -> Unit {
    override fun invoke(v: Boolean?) {}
}
