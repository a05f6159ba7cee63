package cn.lorvidex.confirmed.services.entity.page

import cn.lorvidex.confirmed.services.entity.page.PageModule.Margin
import cn.lorvidex.confirmed.services.entity.page.PageModule.Plp
import cn.lorvidex.confirmed.services.entity.plp.Product

/**
 * Holds a product listing module: the column value and plp settings come from the raw module.
 */
data class PlpPageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val column: String?,
    val plp: Plp?,
) : PageModuleUI(id, type, layout, margin, theme, tag, visible) {
    /**
     * Set after construction. Being declared outside the constructor, it is left out of equals,
     * hashCode, copy and toString.
     */
    @Transient
    var pageEvent: PageCollectionEvent? = null
    /**
     * Filled after mapping, not from the raw module, and marked transient so serializers skip it.
     */
    @Transient
    var products: List<Product>? = null
}
