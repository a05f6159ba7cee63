/*
 * Describes one content element whose string type decides which of the optional fields matter, and
 * typeInt turns that type into an integer constant from the companion object. The image helpers
 * read only the first asset. The whole object is Serializable, nested types included, except the
 * transient disabled flag.
 */
package cn.lorvidex.confirmed.services.entity.editorial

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
    val margin: Margin? = null,
    val id: String? = null,
    val eventType: String? = null
) : Serializable {

    /**
     * Both image helpers return null when images is null or empty; otherwise they return the first
     * asset's value, which may itself be null.
     */
    val singleImage: String?
        get() = images?.firstOrNull()?.url

    val singleImageLabel: String?
        get() = images?.firstOrNull()?.label

    @Keep
data class Asset(
        val url: String?,
        val type: String?,
        val label: String?
    ) : Serializable

    /**
     * Java serialization skips this field, so a deserialized copy always comes back with false.
     */
    @Transient
    var disabled = false

    @Keep
    data class Font(
        val type: String,
        val size: Int,
        val color: String
    ) : Serializable

    @Keep
    data class Margin(
        val top: Int,
        val left: Int,
        val right: Int
    ) : Serializable

    val typeInt: Int
        get() {
            // Unknown or misspelled types fall back to TYPE_TITLE; for example "gallery" yields 1,
            // the same as "title".
            return when (type) {
                "link" -> TYPE_LINK
                "quote" -> TYPE_QUOTE
                "text" -> TYPE_TEXT
                "image" -> TYPE_IMAGE
                "carousel" -> TYPE_CAROUSEL
                "title" -> TYPE_TITLE
                "video" -> TYPE_VIDEO
                "input" -> TYPE_INPUT
                else -> TYPE_TITLE
            }
        }

    companion object {
        const val TYPE_LINK = 5

        const val TYPE_QUOTE = 8

        const val TYPE_TEXT = 3

        const val TYPE_IMAGE = 2

        const val TYPE_CAROUSEL = 11

        const val TYPE_TITLE = 1

        const val TYPE_VIDEO = 4

        const val TYPE_INPUT = 9

        const val EVENT_TYPE_TAROT = "tarot"
    }
}
