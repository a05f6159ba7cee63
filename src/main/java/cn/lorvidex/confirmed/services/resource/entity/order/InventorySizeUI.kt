/*
 * Serializable size option pairing a label with a SKU. stockLevel is mutable and nullable.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import java.io.Serializable

data class InventorySizeUI(val description: String,
                           val skuId: String,
                           var stockLevel: Int?) : Serializable
