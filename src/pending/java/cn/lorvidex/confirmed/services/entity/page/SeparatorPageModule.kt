package cn.lorvidex.confirmed.services.entity.page

import cn.lorvidex.confirmed.services.entity.page.PageModule.Margin

/**
 * Has no fields beyond the shared ones. Its own type is what sets a separator apart from the
 * unknown-type fallback.
 */
data class SeparatorPageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
) : PageModuleUI(id, type, layout, margin, theme, tag, visible)
