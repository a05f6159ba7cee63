package cn.lorvidex.confirmed.app.shop.ui.pdp

/** Default no-op callback invoked when the size selector closes. */
internal class SizeSelectorOnCloseAction : () -> Unit {
    /**
     * Empty body: closing the selector triggers no extra work through this default.
     */
    public override fun invoke() {
    }
}
