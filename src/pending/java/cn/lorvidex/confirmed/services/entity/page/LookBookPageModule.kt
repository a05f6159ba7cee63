package cn.lorvidex.confirmed.services.entity.page

/**
 * layout and theme have no defaults, so callers must pass them, even as null.
 */
data class LookBookPageModule constructor(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val lookbookAssets: List<PageModule.LookbookAsset>? = null
) : PageModuleUI(id, type, layout, margin, theme, tag, visible)
