/*
 * Maps the JSON integer success to a Boolean. Only 1 gives true, so 0 or 2 give false.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiState2(@SerializedName("success") val _success: Int, val message: String?) {
    val success: Boolean
        get() = _success == 1
}
