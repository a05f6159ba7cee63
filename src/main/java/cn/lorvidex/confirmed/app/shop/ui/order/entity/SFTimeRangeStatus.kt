/*
 * Lists the three states a time range can be in.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.entity

enum class SFTimeRangeStatus {
    VALID, OVERDUE, TIMEOUT
}
