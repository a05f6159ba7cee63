/*
 * Models one editorial piece with optional media, text and rich content, and derives a cover URL
 * and the product-page link elements from those fields.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

import androidx.annotation.Keep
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
    val elements: List<RichContent>? = null,
    val images: List<Asset>? = null
) {

    /**
     * Null when immersiveImage or its url is null.
     */
    val cover: String?
        get() = immersiveImage?.url

    // Rich content elements of type 5 whose link points to a product detail page
    val pdpDeepLinks: List<RichContent>?
        get() = elements?.filter {
            // The == true check drops elements with a null link, and a null elements list yields
            // null.
            it.typeInt == 5
                    && it.link?.startsWith("confirmed://pdp") == true
        }

    @Keep
    data class Asset(
        val url: String?,
        val label: String?
    ) : Serializable

    /**
     * Known values for type; the constructor does not check type against them.
     */
    companion object {
        const val TYPE_ARTICLE = "article"
        const val TYPE_COLP = "colp"
        const val TYPE_LOOK_BOOK = "lookbook"
    }
}
