package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

@Keep
open class EcpPlpData {
    var content: List<EcpPlpProduct>? = null
    var deepLink: String? = null
        private set
    var plpType: String? = null
        private set
    /**
     * The paging totals stay 0 when the data leaves them unset.
     */
    var totalElements: Int = 0
    var totalPages: Int = 0
}
