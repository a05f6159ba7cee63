/*
 * Serializable delivery address held as six separate text fields.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderAddressUI(
    val name: String,
    val phoneNumber: String,
    val provinceName: String,
    val cityName: String,
    val areaName: String,
    val detailAddress: String
) : Serializable {

    /**
     * Rebuilt on every read by joining all six fields with single spaces, so an empty field leaves
     * a double space.
     */
    val deliveryDetails: String
        get() {
            return "$name $phoneNumber $provinceName $cityName $areaName $detailAddress"
        }
}
