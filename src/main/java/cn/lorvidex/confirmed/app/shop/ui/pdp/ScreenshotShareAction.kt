/*
 * Records analytics once the user picks a share option on the product detail page: a screenshot
 * share event only when type is 1, then a product share event on every call, both tagged with the
 * fragment's sensor screen and the chosen optionType.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.util.Locale

internal class ScreenshotShareAction(
    private val type: Int,
    private val fragment: ProductDetailScreenFragment,
    private val info: ProductInfo
) : (Int) -> Unit {
    override fun invoke(optionType: Int) {
        if (type == 1) {
            fragment.mTracker.trackScreenshotShare(fragment.getSensorScreen(fragment.sensorPageName), optionType)
        }
        // A missing article number or colour becomes an empty string, gender is lowercased with
        // Locale.ROOT so the value does not change with device locale, and priceDouble fills both
        // price arguments.
        fragment.mTracker.trackPdpShare(
            fragment.getSensorScreen(fragment.sensorPageName),
            info.articleNo.orEmpty(),
            info.gender.lowercase(Locale.ROOT),
            SensorEnv.getCategory(info.isShoes),
            info.name,
            info.color.orEmpty(),
            info.priceDouble,
            info.priceDouble,
            optionType,
            info.hypeType
        )
    }
}
