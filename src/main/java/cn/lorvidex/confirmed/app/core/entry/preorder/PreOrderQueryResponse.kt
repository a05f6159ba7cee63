/*
 * Models a pre-order query reply: a meta part with the next query time, and a data part with
 * status and optional IDs.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

import androidx.annotation.Keep

@Keep
data class PreOrderQueryResponse(
    val meta: QueryMeta,
    val data: QueryData
) {
    /**
     * QueryMeta and QueryData are plain classes, so the outer data class compares them by
     * reference.
     */
    @Keep
    class QueryMeta(
        val nextQueryAt: Long
    )

    @Keep
    class QueryData(
        val status: String,
        val orderId: String?,
        val inventoryId: String?,
        val deliverId: String?,
        val isPaused: Boolean?
    )
}
