/*
 * Models the body of an order-creation request: the payment type, products with quantity and
 * inventory id, and delivery ids, all kept safe from shrinker renaming.
 */
package cn.lorvidex.confirmed.app.core.entry.order

import androidx.annotation.Keep

@Keep
data class OrderCreateRequest(
    val paymentType: String? = null,
    val products: List<Product>?=null,
    val deliver: Deliver?=null
) {
    @Keep
    data class Product(
        val id: String,
        val quantity: Int,
        val inventory: Inventory
    ) {
        @Keep
        data class Inventory(
            val id: String
        )
    }

    @Keep
    data class Deliver(
        val addressId: String?,
        val id: String?
    )
}
