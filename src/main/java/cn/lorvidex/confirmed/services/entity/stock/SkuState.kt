/*
 * Lists four SKU states, covering stock level and subscription status.
 */
package cn.lorvidex.confirmed.services.entity.stock

enum class SkuState {
    IN_STOCK,
    OUT_OF_STOCK,
    SUBSCRIBABLE,
    SUBSCRIBED,
}
