/*
 * Holds one module of a page layout as parsed from JSON, with nested types for assets, margins,
 * tabs, lookbook items with danmaku options, and emojis. Modules nest, since links holds further
 * PageModule entries. The JSON key "event" fills collectionEvent. Every type is Serializable, and
 * @Keep keeps its members from being renamed by shrinking, so reflective field-name mapping still
 * matches.
 */
package cn.lorvidex.confirmed.services.entity.page

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.EncryptUtils
import com.taltarex.lib.utils.ktx.orZero
import java.io.Serializable

@Keep
data class PageModule(
    val id: String? = null,
    val type: String? = null,
    val layout: String?,
    val margin: Margin? = null,
    val theme: String?,
    val tag: String? = null,
    val alignments: String? = null,
    val text: String? = null,
    val images: List<Asset>? = null,
    val title: String? = null,
    val label: String? = null,
    val label2: String? = null,
    val subtitle: String? = null,
    val link: String? = null,
    val icon: String? = null,
    val articleId: String? = null,
    val links: List<PageModule>? = null,
    val video: Asset? = null,
    val column: String?,
    val plp: Plp?,
    val startTime: String? = null,
    val endTime: String? = null,
    @SerializedName("event") val collectionEvent: PageCollectionEvent?,
    val visible: Boolean? = null,
    val lookbookAssets: List<LookbookAsset>? = null,
    val tabs: List<PageTab>? = null,
    /**
     * 当前模块的手势行为
     */
    val gesture: String? = null,

    /**
     * 表情列表
     */
    val emojiList: List<Emoji>? = null,
    val tips: String? = null,
    val tipsZh: String? = null,
    val groupDeeplink: String? = null
) : Serializable {
    @Keep
    data class Plp(
        val id: String?,
        val type: String?
    ) : Serializable

    @Keep
    data class Asset(
        val url: String?,
        val resolution: PageEntry.Resolution? = null
    ) : Serializable

    @Keep
    data class Margin(val top: Int, val left: Int, val right: Int, val bottom: Int) : Serializable

    @Keep
    data class PageTab(
        val tabTitle: String,
        val pageId: String,
        val tabTitleZh: String?,
    ) : Serializable

    @Keep
    data class LookbookAsset(
        val coverImage: Asset?,
        val danmaku: Danmaku?,
        val subtitle: String?,
        val title: String?,
        val video: Asset?
    ) : Serializable {

        /**
         * A video URL wins over the cover image URL. With no video and a cover of "a.jpg", the
         * result is "a.jpg", and with neither it is the empty string.
         */
        fun getResUrl(): String = video?.url ?: coverImage?.url ?: ""

        /**
         * Builds the key as the MD5 hex string of id followed by the resource URL. It returns the
         * empty string when there is no danmaku or no URL, or when hashing yields null or throws.
         */
        fun getVotedKeyById(id: String): String {
            return try {
                if (danmaku == null || getResUrl().isEmpty()) ""
                else EncryptUtils.encryptMD5ToString(id + getResUrl()) ?: ""
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * A URL of only whitespace counts as no video.
         */
        fun isVideo(): Boolean {
            val videoUrl: String? = video?.url
            return !videoUrl.isNullOrBlank()
        }

        /**
         * Danmaku is shown only when its description is not blank and it has at least one option.
         */
        fun isNeedShowDanmaku(): Boolean {
            danmaku?.let {
                if (it.description.isNullOrBlank() || it.options.isNullOrEmpty()) {
                    return false
                }
                return true
            }
            return false
        }

        @Keep
        data class Danmaku(
            val description: String?,
            val options: List<Option>?,
            val showAt: Int?,
        ) : Serializable {

            @Keep
            data class Option(
                val hypeId: String?,
                val text: String?,
                val weight: Int?
            ) : Serializable {

                // Short texts are padded with trailing spaces
                fun getContent(): String {
                    // The cutoff is strict: a 5-character text such as "hello" gets the spaces
                    // appended, while a 10-character text comes back unchanged.
                    var content = "${if (text?.length.orZero() < 10) {
                        text.orEmpty() + "             "
                    } else {
                        text.orEmpty()
                    }}"
                    return content
                }
            }
        }
    }

    @Keep
    data class Emoji(
        val emoji: String?,
        val text: String?,
        val textZh: String?,
        var isSelected: Boolean = false
    ) : Serializable
}
