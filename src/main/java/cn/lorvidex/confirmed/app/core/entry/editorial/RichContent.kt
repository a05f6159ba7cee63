/*
 * Describes one block of editorial content whose string type decides how it is shown, with
 * optional font, images, link, video and margin details. typeInt turns that string into one of the
 * integer constants. Every class here is Serializable and marked @Keep, so it can be written with
 * Java serialization and code shrinking keeps it.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RichContent(
    val type: String,
    val font: Font? = null,
    val tag: String? = null,
    val title: String? = null,
    val text: String? = null,
    val images: List<Asset>? = null,
    val link: String? = null,
    val video: String? = null,
    val duration: String? = null,
    val margin: Margin? = null
) : Serializable {

    // Unknown type names fall back to TYPE_TITLE
    val typeInt
        get() = when (type) {
            "title" -> TYPE_TITLE
            "image" -> TYPE_IMAGE
            "text" -> TYPE_TEXT
            "link" -> TYPE_LINK
            "video" -> TYPE_VIDEO
            "quote" -> TYPE_QUOTE
            "carousel" -> TYPE_CAROUSEL
            else -> TYPE_TITLE
        }

    /**
     * Gives the url of the first asset only. It is null when images is null or empty, or when that
     * first asset has no url.
     */
    val singleImage get() = images?.firstOrNull()?.url

    val singleImageLabel get() = images?.firstOrNull()?.label

    @Keep
    data class Font(
        val type: String,
        val size: Int,
        val color: String
    ) : Serializable

    @Keep
    data class Asset(
        val url: String?,
        val type: String?,
        val label: String?
    ) : Serializable

    @Keep
    data class Margin(val top: Int, val left: Int, val right: Int) : Serializable

    companion object {
        /**
         * typeInt never yields TYPE_H1, TYPE_H2, the list types or TYPE_PADDING, so a type of "h1"
         * maps to TYPE_TITLE.
         */
        const val TYPE_TITLE = 1
        const val TYPE_IMAGE = 2
        const val TYPE_TEXT = 3
        const val TYPE_VIDEO = 4
        const val TYPE_LINK = 5
        const val TYPE_H1 = 6
        const val TYPE_H2 = 7
        const val TYPE_QUOTE = 8
        const val TYPE_LIST_BULLET = 9
        const val TYPE_LIST_NUMBER = 10
        const val TYPE_CAROUSEL = 11
        const val TYPE_PADDING = 12
    }
}
