/*
 * Pairs an order entry id with a quantity to return, both read from JSON keys of the same names.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ReturnOrderEntry(
    @SerializedName("platformOrderEntryId") val platformOrderEntryId: String,
    @SerializedName("quantity") val quantity: Int
) : Serializable
