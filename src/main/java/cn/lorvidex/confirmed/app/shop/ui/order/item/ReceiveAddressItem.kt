/*
 * Builds three-line receiving-address text from an optional AddressInfo for display.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.item

import cn.lorvidex.confirmed.services.entity.address.AddressInfo

data class ReceiveAddressItem(
    val addressInfo: AddressInfo?,
) {

    /**
     * 收货地址文案
     */
    val info: String
        get() {
            val consignee = addressInfo?.consignee
            val mobilePhone = addressInfo?.mobilePhone
            val area = addressInfo?.area
            val detail = addressInfo?.detail
            // Lines are name and phone, then area, then detail; a null AddressInfo or null field
            // prints as the text null.
            return "$consignee $mobilePhone" + "\n" + "$area" + "\n" + "$detail"
        }
}
