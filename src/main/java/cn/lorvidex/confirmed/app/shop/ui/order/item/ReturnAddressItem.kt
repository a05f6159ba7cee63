/*
 * Holds warehouse details and two callbacks; missWarehouse is true when the receiver or address is
 * null or blank.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.item

data class ReturnAddressItem(
    val warehouseReceiver: String?,
    val warehouseAddress: String?,
    val canSfPickup: Boolean = false,
    val onFillInClick: () -> Unit,
    val onSfPickup: () -> Unit = {},
) {

    /**
     * 是否缺少仓库信息
     */
    fun missWarehouse(): Boolean = warehouseReceiver.isNullOrBlank() || warehouseAddress.isNullOrBlank()

    /**
     * 可顺丰上门取件时走取件，否则走填写地址
     */
    val onButtonClick: () -> Unit
        get() = if (canSfPickup) {
            // Returns the pickup callback without calling it when canSfPickup is true; the caller
            // must invoke it.
            onSfPickup
        } else {
            onFillInClick
        }

}
