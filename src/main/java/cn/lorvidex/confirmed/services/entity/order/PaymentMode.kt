/*
 * Gson reads and writes each mode as the same code held in value.
 */
package cn.lorvidex.confirmed.services.entity.order

import com.google.gson.annotations.SerializedName

enum class PaymentMode(val value: String) {
    @SerializedName("0")
    NATIVE("0"),
    @SerializedName("1")
    MINI_PROGRAM("1")
}
