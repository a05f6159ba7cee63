package cn.lorvidex.confirmed.app.core.entry

import androidx.annotation.Keep

/*
 * Class Name: ApiPageData
 * Class Description: Api Data for page case formatted responses
 */

@Keep
open class ApiPageData<T> {
    var data: T? = null
    /**
     * Paging totals; stays null unless the response sets them.
     */
    var meta: Meta? = null
}
