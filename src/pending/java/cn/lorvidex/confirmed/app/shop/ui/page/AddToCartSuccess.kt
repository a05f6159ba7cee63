/*
 * On a successful add-to-cart, clears the loading flag and raises the selected product count by
 * the added quantity.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.cart.AddToCartResponse

internal class AddToCartSuccess(private val viewModel: PageScreenViewModel, private val quantity: Int):suspend(AddToCartResponse) -> Unit {
    override suspend fun invoke(response: AddToCartResponse) {
        viewModel.mIsLoading.postValue(false)
        // A null count counts as 0, so 2 plus a quantity of 3 posts Pair(5, true).
        viewModel.selectedProductNum.postValue(
            Pair(
                (viewModel.selectedProductNum.value?.first ?: 0)
                        + quantity, true
            )
        )
    }
}
