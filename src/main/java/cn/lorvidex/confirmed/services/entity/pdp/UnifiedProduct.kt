/*
 * Common product contract; implementers supply the fields, and the release string becomes a Date
 * on read.
 */
package cn.lorvidex.confirmed.services.entity.pdp

import cn.lorvidex.confirmed.services.common.DateUtil
import java.util.Date

interface UnifiedProduct {

    val id: String?
    val soldOut: Boolean
    val disabled: Boolean
    val priceStringForPlp: String
    val releaseAt: String?
    val releaseAtDate: Date?
        get() = releaseAt?.let {
            Date(DateUtil.getTimeStamp(it))
        }
}
