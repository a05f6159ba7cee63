package cn.lorvidex.confirmed.services.entity.home

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.UnifiedProduct

import java.util.Date

import kotlin.jvm.Transient

@Keep
data class HomeImages(
    var label: String? = null,

    var link: String? = null,

    var title: String? = null,

    var url: String? = null,
) {
    /**
     * Transient fields are left out of serialization and out of data-class equals, hashCode and
     * copy.
     */
    @Transient
    var hype: Hype? = null

    @Transient
    var isVirtual: Boolean = false

    @Transient
    var isYeezy: Boolean = false

    @Transient
    var originalPriceString: String? = null

    @Transient
    var priceString: String? = null

    @Transient
    var product: UnifiedProduct? = null

    @Transient
    var releaseDate: Date? = null

    @Transient
    var soldOut: Boolean = false

    @Transient
    var state: Int = 0


}
