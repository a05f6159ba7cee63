package cn.lorvidex.confirmed.services.entity.page

/**
 * 申请卡
 */
data class SubmissionBoxPageModule(
    override val id:String? = null,
    override val type: String? = null,
    override val layout: String? = null,
    override val margin: PageModule.Margin? = null,
    override val theme: String? = null,
    override val tag:String? = null,
    override val visible: Boolean? = null,
    /**
     * 标题
     */
    val title:String? = null,
    /**
     * 申请文案
     */
    val tips:String? = null,
    /**
     * 申请文案中文翻译
     */
    val tipsZh:String? = null):PageModuleUI(id,type,layout,margin,theme,tag,visible)
