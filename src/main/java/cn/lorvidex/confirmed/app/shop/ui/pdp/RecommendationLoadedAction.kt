/*
 * Publishes loaded recommendations to the view model's live value and to the navigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.plp.Assortment

class RecommendationLoadedAction(
    private val viewModel: ProductDetailScreenViewModel
) : (Assortment?, Int) -> Unit {

    override fun invoke(assortment: Assortment?, index: Int) {
        // Keeps at most six products, and a null assortment or product list yields null.
        val recommendations = assortment?.products?.take(6)
        viewModel.recommendations.value = recommendations
        viewModel.mNavigator.updateRecommendationView(recommendations)
    }
}
