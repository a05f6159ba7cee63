/*
 * Stores the location on the view model before checking it, then reports whether mHype contains
 * it; a null mHype gives false.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.geo.ALocation

internal class LocationInHypeCheck(private val fragment: ProductDetailScreenFragment) : (ALocation) -> Boolean {
    override fun invoke(current: ALocation): Boolean {
        fragment.mVm.location = current
        return fragment.mVm.mHype?.inLocation(current) == true
    }
}
