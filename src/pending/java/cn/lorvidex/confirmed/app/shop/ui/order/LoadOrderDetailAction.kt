package cn.lorvidex.confirmed.app.shop.ui.order

/**
 * Reloads the order detail for the order id from the arguments.
 */
class LoadOrderDetailAction(
    private val fragment: OrderDetailScreenFragment
) : () -> Unit {
    override fun invoke() {
        // The id is read from the arguments on every call, not cached.
        fragment.mVm.getOrderDetail(fragment.mArgs.getString("order_id"))
    }
}
