/*
 * Describes one home entry that nests an optional HomeVideo and a list of HomeImages beside
 * nullable text fields, with like defaulting to false.
 */
package cn.lorvidex.confirmed.app.core.entry.home

import androidx.annotation.Keep
import cn.lorvidex.confirmed.app.core.entry.hype.Hype

@Keep
data class HomeElement(
    var filePath: String? = null,
    var id: String? = null,
    var video: HomeVideo? = null,
    var images: List<HomeImages>? = null,
    var label: String? = null,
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
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and the transient
     * modifier keeps field-based serializers from writing it.
     */
    @Transient
    var hype: Hype? = null

}
