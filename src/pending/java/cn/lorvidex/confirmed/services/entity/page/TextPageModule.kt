package cn.lorvidex.confirmed.services.entity.page

/**
 * Text module; layout and theme have no defaults, so callers must always pass them, even null.
 */
data class TextPageModule (
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    /**
     * 对齐方式
     */
    val alignments: String? = null,
    /**
     * 文本
     */
    val text: String? = null
):PageModuleUI(id,type,layout,margin,theme,tag,visible)
