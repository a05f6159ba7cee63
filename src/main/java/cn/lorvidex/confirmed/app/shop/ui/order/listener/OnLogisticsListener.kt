/*
 * Declares three click callbacks that a logistics view reports to its host.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.listener

interface OnLogisticsListener {
    fun onCopyAddressClick()

    fun onRequestAppConfigurationClick()

    fun onGoFillLogisticsClick()
}
