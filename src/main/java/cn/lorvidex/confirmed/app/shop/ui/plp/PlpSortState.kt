/*
 * Lists the three product-list orderings that the sort popup offers and reports.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

enum class PlpSortState {
    TIME_LATEST,
    PRICE_HIGH_TO_LOW,
    PRICE_LOW_TO_HIGH
}
