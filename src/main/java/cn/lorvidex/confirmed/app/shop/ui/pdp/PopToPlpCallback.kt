/*
 * Pops the current navigation graph, then sends the main activity to the product list with onsale.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal class PopToPlpCallback(private val fragment: ProductDetailScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.navDelegate.popupCurrentNavGraph(true)
        fragment.mainActivity.toPlp("onsale")
    }
}
