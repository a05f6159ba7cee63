package cn.lorvidex.confirmed.services.entity.page

/**
 * Heading group ui model
 *
 */
data class HeadingGroupPageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val title: String? = null,
    val label: String? = null,
    val label2: String? = null,
    val subtitle: String? = null,
    val icon: String? = null
) : PageModuleUI(id, type, layout, margin, theme, tag, visible)
