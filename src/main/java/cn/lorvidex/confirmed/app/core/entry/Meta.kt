/*
 * Carries paging totals, both starting at zero until a response fills them.
 */
package cn.lorvidex.confirmed.app.core.entry

import androidx.annotation.Keep

@Keep
class Meta {
    var total: Int = 0
    var totalPage: Int = 0
}
