/*
 * Builds a serializable like request from a HomeElement or an EditorialEntry, copying title,
 * subtitle and label and packing at most one image and one video URL into a typed media list. Both
 * converters follow the same steps, differ only in which media they read, and leave id null.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

import androidx.annotation.Keep
import cn.lorvidex.confirmed.app.core.entry.home.HomeElement
import java.io.Serializable

@Keep
data class ArticleLikeRequest(
    val title: String,
    val subtitle: String,
    val label: String,
    val media: List<Media>? = null
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var id: String? = null

    @Keep
    data class Media(
        val type: String,
        val url: String
    )

    /**
     * Null when media is null or has no entry typed exactly "image".
     */
    val firstImageUrl: String?
        get() = media?.find { it.type == "image" }?.url

    val firstVideoUrl: String?
        get() = media?.find { it.type == "video" }?.url

    companion object {
        @JvmStatic
        fun convert(entry: HomeElement): ArticleLikeRequest {
            // Only the first image is kept; any others are dropped.
            val imageUrl = entry.images?.firstOrNull()?.url
            val videoUrl = entry.video?.url
            // Null text becomes an empty string because the request fields are non-null.
            val title = entry.title ?: ""
            val subtitle = entry.subtitle ?: ""
            val label = entry.label ?: ""
            val mediaList = mutableListOf<Media>().apply {
                // Null or empty URLs are skipped, so a video with no image yields a single video
                // Media.
                if (!imageUrl.isNullOrEmpty()) {
                    add(Media(type = "image", url = imageUrl))
                }
                if (!videoUrl.isNullOrEmpty()) {
                    add(Media(type = "video", url = videoUrl))
                }
            }
            return ArticleLikeRequest(
                title = title,
                subtitle = subtitle,
                label = label,
                media = mediaList
            )
        }

        @JvmStatic
        fun convert(entry: EditorialEntry): ArticleLikeRequest {
            // Same steps as above, reading the immersive image and video instead.
            val imageUrl = entry.immersiveImage?.url
            val videoUrl = entry.immersiveVideo?.url
            val title = entry.title ?: ""
            val subtitle = entry.subtitle ?: ""
            val label = entry.label ?: ""
            val mediaList = mutableListOf<Media>().apply {
                if (!imageUrl.isNullOrEmpty()) {
                    add(Media(type = "image", url = imageUrl))
                }
                if (!videoUrl.isNullOrEmpty()) {
                    add(Media(type = "video", url = videoUrl))
                }
            }
            return ArticleLikeRequest(
                title = title,
                subtitle = subtitle,
                label = label,
                media = mediaList
            )
        }
    }
}
