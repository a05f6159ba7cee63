/*
 * Serializable holder for checkout notes; notes may be null as well as empty, so readers must
 * handle both.
 */
package cn.lorvidex.confirmed.kmm.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutPageNote(
    val notes: List<Note>?
)
