package cn.lorvidex.confirmed.services.entity.home

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.hype.Hype

/**
 * Kept from shrinking and renaming so reflection sees these field names.
 */
@Keep
data class HomeElement(
    var filePath: String? = null,
    var id: String? = null,
    var video: HomeVideo? = null,
    var images: List<HomeImages>? = null,
    var icon: String? = null,
    var label: String? = null,
    var label2: String? = null,
    var language: String? = null,
    var layout: String? = null,
    var like: Boolean = false,
    var link: String? = null,
    var name: String? = null,
    var plp: String? = null,
    var subtitle: String? = null,
    var text: String? = null,
    var title: String? = null,
    var type: String? = null,
    var endTime: String? = null,
    var bgColor: String? = null,
    var startTime:String?=null,
    var textColor: String?=null,
) {

    /**
     * Body fields are outside equals, hashCode and copy; transient also skips them in
     * serialization.
     */
    @Transient
    var hide = false

    @Transient
    var hype: Hype? = null

    @Transient
    var moduleType:String? = null

    @Transient
    var totalSize = 0
}
