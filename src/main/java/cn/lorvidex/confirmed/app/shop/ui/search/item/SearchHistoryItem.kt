/*
 * Holds one search history entry as a title paired with a type string.
 */
package cn.lorvidex.confirmed.app.shop.ui.search.item

data class SearchHistoryItem(
    val title: String,
    val type: String
)
