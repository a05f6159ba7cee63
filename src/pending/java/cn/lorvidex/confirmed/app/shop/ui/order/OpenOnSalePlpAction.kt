/*
 * Opens the product list for the fixed key "onsale" through the fragment's main activity.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

class OpenOnSalePlpAction(
    private val fragment: OrderDetailScreenFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity.toPlp("onsale")
    }
}
