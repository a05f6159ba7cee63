@file:JvmName("GoldenTicketResponseKt")

package cn.lorvidex.confirmed.services.entity.goldenticket

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.plp.Product

/**
 * Any state but available, unknown ones included, passes true. A null articleId becomes "".
 */
fun GoldenTicketResponse.toGoldenTicketUI(
    supportedProduct: List<Product>? = null,
    gtPieces: List<GTPieceUI>? = null
): GoldenTicketUI {
    return GoldenTicketUI(
        this.id,
        this.articleId ?: "",
        DateUtil.parseIsoDateTime(this.effectiveAt),
        DateUtil.parseIsoDateTime(this.expiredAt),
        DateUtil.parseIsoDateTime(this.createdAt),
        DateUtil.parseIsoDateTime(this.updatedAt),
        !this.getAvailable(),
        this.redeemInfo,
        gtPieces,
        supportedProduct ?: emptyList()
    )
}

/**
 * Returns null without pieces. Otherwise builds a ticket with an empty id, no dates and that flag
 * false.
 */
fun createGtPiecesWithNoGoldenTicket(gtPieces: List<GTPieceUI>?): GoldenTicketUI? {
    if (gtPieces.isNullOrEmpty()) {
        return null
    }
    return GoldenTicketUI(
        "",
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        gtPieces,
        emptyList()
    )
}
