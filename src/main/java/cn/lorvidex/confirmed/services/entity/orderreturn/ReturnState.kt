/*
 * Defines return states as compile-time string constants, each equal to its own name, so a state
 * read as plain text compares directly against them.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

object ReturnState {
    const val CREATED: String = "CREATED"
    const val SUBMITTED: String = "SUBMITTED"
    const val ACCEPTED: String = "ACCEPTED"
    const val REJECTED: String = "REJECTED"
    const val CONFIRMED: String = "CONFIRMED"
    const val REFUNDED: String = "REFUNDED"
    const val CLOSED: String = "CLOSED"
    const val UNRESOLVED: String = "UNRESOLVED"
}
