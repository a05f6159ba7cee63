/*
 * Generic page of content with element and page counts, read-only outside the class through
 * private setters.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
open class EcpApiPageData<T>  {
    var content: T? = null
        private set
    var numberOfElements: Int = 0
        private set

    var totalElements: Int = 0
        private set

    var totalPages : Int = 0
        private set
}
