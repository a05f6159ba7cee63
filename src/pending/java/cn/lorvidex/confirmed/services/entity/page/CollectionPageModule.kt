package cn.lorvidex.confirmed.services.entity.page

import cn.lorvidex.confirmed.services.entity.plp.Product

data class CollectionPageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val collectionEvent: PageCollectionEvent?,
    val images: List<PageModule.Asset>? = null,
    val title: String? = null,
    val label2: String? = null,
    val subtitle: String? = null,
    val plp: PageModule.Plp?,
    val link: String? = null
) : PageModuleUI(id, type, layout, margin, theme, tag, visible) {
    /**
     * Transient so serializers honouring the JVM flag skip it.
     */
    @Transient
    var products: List<Product>? = null

    /**simulate PlpPageModule's PageEvent*/
    @Transient
    var pageEvent: PageCollectionEvent? = null

    val singleImage: String?
        get() = images?.firstOrNull()?.url

    init {
        // Copy the parsed event so toPlpPageModule can pass it on; copy() reruns this, resetting
        // pageEvent.
        pageEvent = collectionEvent
    }

    fun toPlpPageModule(layout: String? = null): PlpPageModule {
        // A null layout keeps this module's own; products and event are shared by reference.
        return PlpPageModule(id, type, layout ?: this.layout, margin, theme, tag, visible, null, plp).apply {
            this@apply.products = this@CollectionPageModule.products
            this@apply.pageEvent = this@CollectionPageModule.pageEvent
        }
    }
}
