package cn.lorvidex.confirmed.app.shop.ui.checkout

/**
 * Creates the adapter for the checkout tips list.
 */
internal object CheckoutScreenTipsAdapterFactory :
    () -> CheckoutTipsAdapter {
    override fun invoke(): CheckoutTipsAdapter {
        // Each call builds a fresh adapter, so no adapter instance is shared between lists.
        return CheckoutTipsAdapter()
    }
}
