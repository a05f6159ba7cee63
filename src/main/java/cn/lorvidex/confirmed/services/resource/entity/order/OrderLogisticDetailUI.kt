/*
 * Serializable logistics tracking entry with an optional date and an optional remark.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class OrderLogisticDetailUI(
    val date: Date?,
    val remark: String?
) : Serializable
