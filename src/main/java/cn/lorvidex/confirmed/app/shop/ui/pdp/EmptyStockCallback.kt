package cn.lorvidex.confirmed.app.shop.ui.pdp

/**
 * A no-op onResult for callers that need nothing after stock loads.
 */
object EmptyStockCallback : () -> Unit {

    override fun invoke() {
        // nothing to do
    }
}
