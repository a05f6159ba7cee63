/*
 * Models one editorial piece with optional media, text and rich elements, and derives display data
 * from its type string: a first label resource, an optional second label paired with a count, a
 * cover URL, and the elements linking to a product page. Type values other than lookbook or colp
 * fall back to article labels.
 */
package cn.lorvidex.confirmed.services.entity.editorial

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import com.taltarex.lib.utils.ktx.orZero
import java.io.Serializable

data class EditorialEntry(
    val path: String,
    val type: String,
    val immersiveImage: Asset? = null,
    val immersiveVideo: Asset? = null,
    val label: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val immersiveLogo: Asset? = null,
    val author: String? = null,
    val releaseAt: String? = null,
    var elements: List<RichContent>? = null,
    val images: List<Asset>? = null
) {

    /**
     * Null when there is no immersive image or its url is null.
     */
    val cover
        get() = immersiveImage?.url

    /**
     * Serializable so it can travel through Java serialization.
     */
    @Keep
    data class Asset(
        val url: String?,
        val label: String?
    ) : Serializable

    val label1: Int
        get() = when (type) {
            TYPE_LOOK_BOOK -> R.string.editorial_lookbook_label_1
            TYPE_COLP -> R.string.editorial_colp_label_1
            else -> R.string.editorial_article_label_1
        }

    val label2: Pair<Int, Int>?
        get() = when {
            // Lookbooks count their images; other types never read this list.
            type == TYPE_LOOK_BOOK -> Pair(R.string.editorial_lookbook_label_2, images?.size.orZero())
            type == TYPE_COLP -> {
                // Example: three elements, two with typeInt 5, gives Pair(editorial_colp_label_2,
                // 2).
                Pair(R.string.editorial_colp_label_2, elements?.count { it.typeInt == 5 }.orZero())
            }
            else -> null
        }

    /**
     * Null when elements is null; otherwise only typeInt 5 entries whose link DeepLinkUtil
     * accepts.
     */
    val pdpDeepLinks
        get() = elements?.filter {
            it.typeInt == 5 && DeepLinkUtil.isPdpDeeplink(it.link)
        }

    companion object {
        const val TYPE_ARTICLE = "article"
        const val TYPE_LOOK_BOOK = "lookbook"
        const val TYPE_COLP = "colp"
    }
}
