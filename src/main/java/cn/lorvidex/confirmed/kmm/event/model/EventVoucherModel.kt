/*
 * Pairs a possibly absent voucher token with its EventVoucherType.
 */
package cn.lorvidex.confirmed.kmm.event.model

import cn.lorvidex.confirmed.kmm.event.model.response.EventVoucherType

data class EventVoucherModel(val token: String?, val type: EventVoucherType)
