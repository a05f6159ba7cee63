package cn.lorvidex.confirmed.services.entity.page

/**
 * layout and theme have no default, so every caller must pass them explicitly.
 */
data class VideoPageModule(
        override val id: String? = null,
        override val type: String? = null,
        override val layout: String?,
        override val margin: PageModule.Margin? = null,
        override val theme: String?,
        override val tag: String? = null,
        override val visible: Boolean? = null,
        val video: PageModule.Asset? = null
) : PageModuleUI(id, type, layout, margin, theme, tag, visible)
