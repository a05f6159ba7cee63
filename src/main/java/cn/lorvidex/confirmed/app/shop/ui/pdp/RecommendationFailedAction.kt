/*
 * When recommendations fail to load, passes null to the navigator's recommendation view update and
 * discards the exception.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

class RecommendationFailedAction(
    private val viewModel: ProductDetailScreenViewModel
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        // ignore error
        viewModel.mNavigator.updateRecommendationView(null)
    }
}
