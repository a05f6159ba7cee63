/*
 * Holds a serializable address whose name and region fields default to empty strings, with type
 * SHIPPING and country CN. Helpers join parts into display strings, and ordering compares
 * updatedAt values parsed through TimeUtils.parseTime.
 */
package cn.lorvidex.confirmed.app.core.entry.address

import androidx.annotation.Keep
import cn.lorvidex.confirmed.app.core.utils.time.TimeUtils
import java.io.Serializable

@Keep
data class AddressInfo(
    var id: String? = null,
    var userId: String? = null,
    var default: Boolean = false,
    var title: String? = null,
    var givenName: String = "",
    var familyName: String = "",
    var recipientPhone: String = "",
    var province: String = "",
    var city: String = "",
    var district: String = "",
    var detail: String = "",
    var postalCode: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var type: String = "SHIPPING",
    var country: String = "CN"
) : Serializable, Comparable<AddressInfo> {

    fun getCompleteAddress(): String {
        // Province, city and district share one line, and detail follows after a line break.
        return "$province $city $district\n$detail"
    }

    fun getName(): String {
        return "$familyName $givenName"
    }

    // Most recently updated addresses sort first
    override fun compareTo(other: AddressInfo): Int {
        val time = TimeUtils.parseTime(updatedAt)
        val otherTime = TimeUtils.parseTime(other.updatedAt)
        // When this time is greater the result is -1, which reverses natural order; equal parsed
        // times return 0.
        return if (otherTime < time) {
            -1
        } else if (otherTime == time) {
            0
        } else {
            1
        }
    }
}
