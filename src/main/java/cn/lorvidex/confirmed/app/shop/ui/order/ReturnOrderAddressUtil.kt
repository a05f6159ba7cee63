/*
 * Formats an address followed by its labelled mobile number line.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.address.AddressInfo

fun AddressInfo.getReturnAddress(mobileLabel: String): String = "$address\n$mobileLabel: $mobilePhone"
