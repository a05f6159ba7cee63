/*
 * Serializable style config that returns the name of the first theme whose article ids contain the
 * given article id.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PdpStyleWrap(val themes: List<PdpStyle>?) : Serializable {

    fun find(articleId: String): String? {
        // List order decides ties; a null theme list or no match returns null.
        themes?.firstOrNull { it.articleIds.contains(articleId) }?.let { style ->
            return style.name
        }
        return null
    }

    @Keep
    data class PdpStyle(var name: String, var articleIds: List<String>) : Serializable

    companion object {
        const val YZY = "yzy pdp"
    }
}
