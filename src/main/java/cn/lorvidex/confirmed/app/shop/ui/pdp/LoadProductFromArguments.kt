/*
 * Reads product_id from the fragment's arguments and asks the view model to load it; missing
 * arguments or id do nothing.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class LoadProductFromArguments(private val fragment: ProductDetailScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.arguments?.let { bundle ->
            bundle.getString("product_id")?.let {
                fragment.mVm.getProduct(it)
            }
        }
    }
}
