/*
 * Keeps a pre-order ID with its hype, size, product and address; Java serialization of it also
 * needs Hype to be Serializable.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

import cn.lorvidex.confirmed.app.core.entry.hype.Hype

import java.io.Serializable

class WaitingRoomCache(
    val preOrderId: String,
    val hype: Hype,
    val size: String,
    val productId: String,
    val addressId: String
) : Serializable
