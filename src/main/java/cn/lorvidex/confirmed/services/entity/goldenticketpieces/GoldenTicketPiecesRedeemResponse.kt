/*
 * Pairs the ids of the exchanged pieces with the id of the golden ticket they were exchanged for.
 */
package cn.lorvidex.confirmed.services.entity.goldenticketpieces

import androidx.annotation.Keep

@Keep
data class GoldenTicketPiecesRedeemResponse(
        val exchangedPieceIds: List<String>,
        val exchangedGoldenTicketId: String,
)
