/*
 * Describes a cell with a title, an optional caption and a clickable label whose click does
 * nothing by default.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.item

data class CellSecondaryItem(
    val title: String,
    val caption: String?,
    val label: String,
    val onLabelClick: () -> Unit = {},
)
