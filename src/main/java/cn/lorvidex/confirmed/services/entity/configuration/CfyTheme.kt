/*
 * Holds a nullable list of themes plus a localDefault flag that is false when omitted. Each theme
 * groups events, an image url and display texts.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep

@Keep
data class CfyTheme(
    val themes: MutableList<Theme>?,
    val localDefault: Boolean? = false
) {

    /**
     * Every field is nullable, so callers must handle any of them being absent.
     */
    @Keep
    data class Theme(
        val events: MutableList<String>?,
        val image: Image?,
        val name: String?,
        val subtitle: String?,
        val tcLink: String?,
        val tips: String?,
        val tipsLinkText: String?,
        val title: String?
    ) {

        @Keep
        data class Image(
            val url: String?
        )
    }
}
