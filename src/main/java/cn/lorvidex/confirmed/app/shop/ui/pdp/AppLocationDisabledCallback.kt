/*
 * Closes the loading indicator when the app's location access is off, records that geo state for
 * the CTA when needCheck is set, then always runs cb.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class AppLocationDisabledCallback(
    private val fragment: ProductDetailScreenFragment,
    private val needCheck: Boolean,
    private val cb: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity.dismissLoading()
        if (needCheck) {
            fragment.mVm.pdpVmHandler.setCtaStateForGeo("app_location_disabled")
        }
        cb()
    }
}
