package cn.lorvidex.confirmed.services.entity.page

/**
 * tab模块
 */
data class TabPageModule(
    override val id:String? = null,
    override val type: String? = null,
    override val layout: String? = null,
    override val margin: PageModule.Margin? = null,
    override val theme: String? = null,
    override val tag:String? = null,
    override val visible: Boolean? = null,
    /**
     * tab列表
     */
    val tabs:List<PageModule.PageTab>? ):PageModuleUI(id,type,layout,margin,theme,tag,visible)
