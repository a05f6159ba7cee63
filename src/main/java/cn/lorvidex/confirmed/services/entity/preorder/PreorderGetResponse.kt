/*
 * Holds one preorder as returned by a fetch, with its status, timestamps and chosen inventory and
 * SKU ids. It is Serializable and sorts by update time.
 */
package cn.lorvidex.confirmed.services.entity.preorder

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.DateUtil
import java.io.Serializable

@Keep
data class PreorderGetResponse(
    val id: String,
    val hypeId: String,
    val productId: String,
    val articleId: String,
    val inventoryId: String,
    val skuId: String,
    val deliver: PreOrderRequest.Deliver,
    val userId: String,
    val memberId: String,
    val status: String,
    val createdAt: String,
    val updatedAt: String,
    val goldenTicketId: String?,
    val inventoryIds: List<String>?,
    val skuIds: List<String>?
): Serializable, Comparable<PreorderGetResponse> {
    /**
     * True only when goldenTicketId is neither null nor empty.
     */
    val isUseGt: Boolean
        get() = goldenTicketId.isNullOrEmpty().not()

    /**
     * Compares the updatedAt values as parsed by DateUtil.getTimeStamp, so a sorted list puts the
     * smaller timestamp first.
     */
    override fun compareTo(other: PreorderGetResponse): Int {
        return DateUtil.getTimeStamp(updatedAt).compareTo(DateUtil.getTimeStamp(other.updatedAt))
    }
}
