package cn.lorvidex.confirmed.services.entity.page

/**
 * Interactive page module
 *
 */
data class InteractivePageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String? = null,
    override val margin: PageModule.Margin? = null,
    override val theme: String? = null,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val gesture: String?,
    val emojiList: List<PageModule.Emoji>?
) : PageModuleUI(id, type, layout, margin, theme, tag, visible) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; a copy starts
     * unclicked.
     */
    var gestureClicked = false

    /**
     * Null layout returns false; only an exact, case-sensitive match on this layout counts as a
     * gesture module.
     */
    fun isGesture(): Boolean = layout.equals("C2-Interactive-Horizontal")
}
