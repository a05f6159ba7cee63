package cn.lorvidex.confirmed.services.entity.editorial

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import java.io.Serializable

/**
 * 点赞/取消点赞详情页文章
 */
@Keep
data class ArticleLikeRequest(
    val title: String,
    val subtitle: String,
    val label: String,
    val media: List<Media>? = null
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; convert
     * never sets it.
     */
    var id: String? = null

    /**
     * Null when media is null or has no "image" entry; later images are ignored.
     */
    val firstImageUrl: String?
        get() = this.media?.firstOrNull { it.type == "image" }?.url

    val firstVideoUrl: String?
        get() = this.media?.firstOrNull { it.type == "video" }?.url

    @Keep
    data class Media(
        val type: String,
        val url: String
    )

    companion object {
        @JvmStatic
        fun convert(entry: HomeElement): ArticleLikeRequest {
            // Only the first image of the list is used.
            val imageUrl = entry.images?.firstOrNull()?.url
            val videoUrl = entry.video?.url
            // Missing text fields become empty strings, so the request never carries null text.
            val title = entry.title ?: ""
            val subtitle = entry.subtitle ?: ""
            val label = entry.label ?: ""
            // Image goes before video, and null or empty URLs are skipped, so media may be empty
            // but never null here.
            val media = mutableListOf<Media>()

            if (!imageUrl.isNullOrEmpty()) {
                media.add(Media("image", imageUrl))
            }

            if (!videoUrl.isNullOrEmpty()) {
                media.add(Media("video", videoUrl))
            }

            return ArticleLikeRequest(title, subtitle, label, media)
        }

        @JvmStatic
        fun convert(entry: EditorialEntry): ArticleLikeRequest {
            val imageUrl = entry.immersiveImage?.url
            val videoUrl = entry.immersiveVideo?.url
            val title = entry.title ?: ""
            val subtitle = entry.subtitle ?: ""
            val label = entry.label ?: ""
            val media = mutableListOf<Media>()

            if (!imageUrl.isNullOrEmpty()) {
                media.add(Media("image", imageUrl))
            }

            if (!videoUrl.isNullOrEmpty()) {
                media.add(Media("video", videoUrl))
            }

            return ArticleLikeRequest(title, subtitle, label, media)
        }

        @JvmStatic
        fun convert(entry: PageEntry): ArticleLikeRequest {
            val imageUrl = entry.immersiveImage?.url
            val videoUrl = entry.immersiveVideo?.url
            // Name is used as is; page entries always get an empty subtitle and their category as
            // label.
            val title = entry.name
            val subtitle = ""
            val label = entry.category ?: ""
            val media = mutableListOf<Media>()

            if (!imageUrl.isNullOrEmpty()) {
                media.add(Media("image", imageUrl))
            }

            if (!videoUrl.isNullOrEmpty()) {
                media.add(Media("video", videoUrl))
            }

            return ArticleLikeRequest(title, subtitle, label, media)
        }
    }
}
