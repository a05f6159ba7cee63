/*
 * Serializable record tying a product to its pre-order ID, with size and address changeable
 * afterwards.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

import cn.lorvidex.confirmed.app.core.entry.address.AddressInfo

import java.io.Serializable

data class PreOrderCache(
    val productId: String,
    val preOrderId: String,
    var size: String,
    var addressInfo: AddressInfo
): Serializable
