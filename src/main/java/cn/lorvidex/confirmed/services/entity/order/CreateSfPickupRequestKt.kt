/*
 * Converts an address record into a pickup address, with empty strings where the phone or postal
 * code is null.
 */
@file:JvmName("CreateSfPickupRequestKt")

package cn.lorvidex.confirmed.services.entity.order

import cn.lorvidex.confirmed.services.entity.address.AddressInfo

fun AddressInfo.toPickupAddress(): PickupAddress {
    // The postal code uses postCode, then postcode, then an empty string; arguments are
    // positional, so their order must match PickupAddress's constructor.
    return PickupAddress(
            provinceName, cityName, areaName, provinceId, cityId, areaId,
            detail, consignee, mobilePhone ?: "", postCode ?: postcode ?: ""
    )
}
