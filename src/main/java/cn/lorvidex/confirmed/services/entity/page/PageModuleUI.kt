package cn.lorvidex.confirmed.services.entity.page

import java.util.Locale

open class PageModuleUI(
    open val id: String? = null,
    open val type: String? = null,
    open val layout: String?,
    open val margin: PageModule.Margin? = null,
    open val theme: String?,
    open val tag: String? = null,
    open val visible: Boolean? = null,
) {
    companion object {
        const val TYPE_INVALID = -1
        const val TYPE_TITLE = 1
        const val TYPE_IMAGE = 2
        const val TYPE_TEXT = 3
        const val TYPE_VIDEO = 4
        const val TYPE_LINK_CARD = 5
        const val TYPE_LINK_CARD_HOME = 6

        const val TYPE_PLP = 10
        const val TYPE_SEPARATOR = 11
        const val TYPE_SHOP_COLLECTION = 12
        const val TYPE_HEADING_GROUP = 13
        const val TYPE_COUNTDOWN = 14
        const val TYPE_LOOKBOOK = 15
        const val TYPE_TAB = 16
        const val TYPE_INTERACTIVE = 17
        const val TYPE_SUBMISSION_BOX = 18


        const val COLUMN_DOUBLE = "double"
        const val COLUMN_SINGLE = "single"
    }

    /**
     * A missing visible flag means shown; only an explicit false hides the module.
     */
    val needToShow get() = visible != false

    /**
     * Matching uses Locale.ROOT so the device locale cannot change the letters. A null or unknown
     * type gives TYPE_INVALID. Link modules split on layout: only c2-home-entrance yields the home
     * card.
     */
    fun getTypeInt() = when (type?.lowercase(Locale.ROOT)) {
        "plp" -> TYPE_PLP
        "separator" -> TYPE_SEPARATOR
        "collection" -> TYPE_SHOP_COLLECTION
        "heading" -> TYPE_HEADING_GROUP
        "countdown" -> TYPE_COUNTDOWN
        "lookbook" -> TYPE_LOOKBOOK
        "tab" -> TYPE_TAB
        "video" -> TYPE_VIDEO
        "link" -> when (layout?.lowercase(Locale.ROOT)) {
            "c2-home-entrance" -> TYPE_LINK_CARD_HOME
            else -> TYPE_LINK_CARD
        }

        "text" -> TYPE_TEXT
        "image" -> TYPE_IMAGE
        "interactive" -> TYPE_INTERACTIVE
        "submissionbox" -> TYPE_SUBMISSION_BOX
        else -> TYPE_INVALID
    }
}
