/*
 * Holds a page module made of link cards, passing its layout and display fields up to
 * PageModuleUI. The products and hypes lists are filled in after construction and then searched by
 * article id. layoutType turns the raw layout string into a LinkCardType.
 */
package cn.lorvidex.confirmed.services.entity.page

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

data class LinkCardPageModule constructor(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val links: MutableList<LinkCard>? = null,
    val title: String? = null,
    val groupDeeplink: String? = null,
    val alignments: String
) : PageModuleUI(id, type, layout, margin, theme, tag, visible) {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy; until
     * it is assigned, lookups return null.
     */
    var products: List<ProductInfo> = mutableListOf()

    var hypes: List<Hype> = mutableListOf()

    /**
     * Lowercased before matching, so "C2-LinkCard-Primary" gives PRIMARY; null or unknown layouts
     * also give PRIMARY.
     */
    val layoutType: LinkCardType
        get() = LinkCardType.from(layout?.lowercase())

    class LinkCard(
        val title: String? = null,
        val label: String? = null,
        val label2: String? = null,
        val images: List<PageModule.Asset>? = null,
        val subtitle: String? = null,
        val link: String? = null,
        val icon: String? = null,
        val articleId: String? = null
    ) {

        // Null when images is null or empty.
        val singleImage: String?
            get() = images?.firstOrNull()?.url

    }

    /**
     * Compares ids ignoring case and returns the first match.
     */
    fun getProductById(articleId: String): ProductInfo? {
        return products.find {
            it.id.lowercase() == articleId.lowercase()
        }
    }

    /**
     * Hypes whose hypeProducts is null, or whose products lack an articleNo, never match.
     */
    fun getHypeByProductId(articleId: String): Hype? {
        return hypes.find {
            it.hypeProducts?.find { product ->
                product.articleNo?.lowercase() == articleId.lowercase()
            } != null
        }
    }

}
