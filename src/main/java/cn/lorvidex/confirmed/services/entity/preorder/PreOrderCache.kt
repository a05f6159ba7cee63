/*
 * Keeps a pre-order's ids with its chosen SKU and address, and is Serializable; only hypeId may be
 * null.
 */
package cn.lorvidex.confirmed.services.entity.preorder

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import java.io.Serializable

data class PreOrderCache(
    val hypeId: String?,
    val productId: String,
    val preOrderId: String,
    var skuId: String,
    var addressInfo: AddressInfo
) : Serializable
