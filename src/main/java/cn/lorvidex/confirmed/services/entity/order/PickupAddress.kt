/*
 * Holds a pickup address as plain strings: region, city and district names paired with their
 * codes, plus street, contact, phone and postcode.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

@Keep
data class PickupAddress(
        val regionNameNew: String,
        val cityNameNew: String,
        val districtNameNew: String,
        val regionCodeNew: String,
        val cityCodeNew: String,
        val districtCodeNew: String,
        val streetName: String,
        val contact: String,
        val mobilePhone: String,
        val postcode: String
)
