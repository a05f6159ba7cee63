/*
 * Wraps the id of a single golden ticket piece, kept from code shrinking by @Keep.
 */
package cn.lorvidex.confirmed.services.entity.goldenticketpieces

import androidx.annotation.Keep

@Keep
data class GoldenTicketPieceResponse(
        val id: String,
)
