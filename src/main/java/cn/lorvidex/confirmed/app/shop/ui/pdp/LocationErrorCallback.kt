/*
 * Location error handler: ignores the message, dismisses loading, marks the geo CTA state as
 * location_error when needCheck is set, then runs cb.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class LocationErrorCallback(
    private val fragment: ProductDetailScreenFragment,
    private val needCheck: Boolean,
    private val cb: () -> Unit
) : (String) -> Unit {
    override fun invoke(msg: String) {
        fragment.mainActivity.dismissLoading()
        if (needCheck) {
            fragment.mVm.pdpVmHandler.setCtaStateForGeo("location_error")
        }
        cb()
    }
}
