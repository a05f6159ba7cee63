package cn.lorvidex.confirmed.app.shop.ui.pdp

/** Default no-op callback used when creating a new size selector instance. */
internal class SizeSelectorNewInstanceAction : () -> Unit {
    /**
     * Empty body: invoking it any number of times changes nothing.
     */
    public override fun invoke() {
    }
}
