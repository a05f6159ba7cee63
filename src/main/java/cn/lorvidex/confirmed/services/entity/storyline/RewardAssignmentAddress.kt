/*
 * Same fields as PostRewardAddress, but Serializable and with display formatting helpers.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RewardAssignmentAddress(
    val address: String,
    val province: String,
    val city: String,
    val area: String,
    val phone: String,
    val name: String
) : Serializable {
    fun getAddressDetails() = "$province $city $area"
    /**
     * Gives three lines, for example "name phone", "province city area", then address.
     */
    fun getDetails() = "$name $phone\n${getAddressDetails()}\n$address"
}
