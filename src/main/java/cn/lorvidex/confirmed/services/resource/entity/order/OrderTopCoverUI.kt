/*
 * Holds the header data shown for an order: two image URLs, the product name, the creation date
 * and a background color.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class OrderTopCoverUI(
    val orderImage: String,
    val colorImage:String,
    val productName: String,
    val createDate: Date,
    val backgroundColor:Int
): Serializable
