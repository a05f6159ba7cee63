/*
 * Pairs a time range's status with the two strings of that range.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.entity

data class SFClickEvent(val timeRangeStatus: SFTimeRangeStatus, val timeRange: Pair<String, String>)
