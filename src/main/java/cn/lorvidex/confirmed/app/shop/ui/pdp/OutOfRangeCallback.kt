/*
 * Out-of-range handler: dismisses loading, marks the geo CTA state as out_of_range when needCheck
 * is set, then always runs cb; the location itself is ignored.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.geo.ALocation

internal class OutOfRangeCallback(
    private val fragment: ProductDetailScreenFragment,
    private val needCheck: Boolean,
    private val cb: () -> Unit
) : (ALocation) -> Unit {
    override fun invoke(current: ALocation) {
        fragment.mainActivity.dismissLoading()
        if (needCheck) {
            fragment.mVm.pdpVmHandler.setCtaStateForGeo("out_of_range")
        }
        cb()
    }
}
