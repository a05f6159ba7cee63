/*
 * Holds a number and the action that onItemClick invokes when tapped.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.item

data class ExchangeLogisticsItem(
    val number: String,
    val onClick: () -> Unit,
) {

    /**
     * 物流跳转
     */
    fun onItemClick() {
        onClick()
    }
}
