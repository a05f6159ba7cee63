package cn.lorvidex.confirmed.services.entity.page

/**
 * Image page module
 *
 */
data class ImagePageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val images: List<PageModule.Asset>? = null,
    val label: String? = null
) : PageModuleUI(id, type, layout, margin, theme, tag, visible)
