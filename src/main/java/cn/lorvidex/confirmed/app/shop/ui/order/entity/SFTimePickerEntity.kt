/*
 * Describes one picker row: text, margins, selection, text color, date and range.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.entity

data class SFTimePickerEntity(
    val content: String?,
    val topMargin: Int,
    val bottomMargin: Int,
    val selected: Boolean,
    val tokenTextColor: String,
    val date: String,
    val timeRange: Pair<String, String>,
)
