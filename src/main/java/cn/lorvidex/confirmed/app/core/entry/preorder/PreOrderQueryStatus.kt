/*
 * Names the four pre-order status strings as compile-time constants.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

object PreOrderQueryStatus {
    const val PENDING = "pending"
    const val ACCEPTED = "accepted"
    const val REJECTED = "rejected"
    const val ROLLING = "rolling"
}
