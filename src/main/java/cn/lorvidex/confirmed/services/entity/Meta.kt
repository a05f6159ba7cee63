/*
 * Paging totals: the overall item count and the number of pages.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
class Meta {
    var total: Int = 0
        /**
         * 总数量
         */
        get() = field

    var totalPage: Int = 0
}
