/*
 * Voucher data: a required token plus an optional title, start date and address.
 */
package cn.lorvidex.confirmed.kmm.get.model

data class VoucherModel(
    val token: String,
    val title: String?,
    val startDate: String?,
    val address: String?
)
