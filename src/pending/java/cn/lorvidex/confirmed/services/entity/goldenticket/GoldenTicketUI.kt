package cn.lorvidex.confirmed.services.entity.goldenticket

import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.utils.ktx.orZero
import java.io.Serializable
import java.util.Date

data class GoldenTicketUI(
        val goldenTicketId: String,
        val articleId: String?,
        val effectiveAt: Date?,
        val expiredAt: Date?,
        val createdAt: Date?,
        val updatedAt: Date?,
        val isRegistered: Boolean,
        val redeemInfo: GoldenTicketRedeemInfo?,
        val gtPieces: List<GTPieceUI>? = null,
        val supportedProducts: List<Product>,
) : Serializable {
    val available: Boolean get() = !isRegistered//是否可用

    val hasGT get() = hasGTPieces || hasGoldenTicket//是否有GT

    /**
     * Null and an empty list both count as having no pieces.
     */
    val hasGTPieces get():Boolean = !(gtPieces == null || gtPieces.isEmpty())

    val hasGoldenTicket get():Boolean =  goldenTicketId.isNotEmpty()

    /**
     * 3*24*60*60*1000 = 259,200,000 ms, three days; already expired tickets also match, since the
     * difference turns negative.
     */
    val needShowCountDown get() :Boolean = hasGoldenTicket && (orZero(expiredAt?.time) - ServerClock.now()) < (3*24*60*60*1000L)

    val supportedProductsSize get() : Int {
        return supportedProducts.size
    }

    val isPiecesAllCollected get() : Boolean{
        // Six entries make a full set; this counts list entries, not distinct pieces.
        return orZero(gtPieces?.size)==6
    }
}
