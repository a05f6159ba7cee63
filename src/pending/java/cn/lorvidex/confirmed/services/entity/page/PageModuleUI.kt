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

/**
 * Picks the typed UI module from the raw module's type, ignoring case. Locale.ROOT keeps
 * lowercasing the same on every device locale, so a type such as "Video" still matches "video". A
 * null or unknown type falls to a plain PageModuleUI that keeps only the shared fields. Only the
 * link branch defaults a null alignment to "left"; the text branch passes null on.
 */
fun PageModule.toPageModuleUI() = when (this.type?.lowercase(Locale.ROOT)) {
    "video" -> VideoPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        video
    )
    "heading" -> HeadingGroupPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        title,
        label,
        label2,
        subtitle,
        icon
    )
    "separator" -> SeparatorPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible
    )

    "link" -> LinkCardPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        links?.map {
            // Copies only the listed fields of each link into a LinkCard. A null links list stays
            // null rather than becoming empty.
            LinkCardPageModule.LinkCard(
                it.title,
                it.label,
                it.label2,
                it.images,
                it.subtitle,
                it.link,
                it.icon,
                it.articleId,
            )
        }?.toMutableList(),
        title,
        groupDeeplink,
        alignments ?: "left",
    )
    "plp" -> PlpPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        column,
        plp
    )
    "tab" -> TabPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        tabs,
    )
    "text" -> TextPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        alignments,
        text,
    )
    "image" -> ImagePageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        images,
        label,
    )

    "lookbook" -> LookBookPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        lookbookAssets,
    )

    "submissionbox" -> SubmissionBoxPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        title,
        tips,
        tipsZh,
    )

    "countdown" -> CountdownPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        title,
        link,
        startTime,
        endTime,
    )

    "collection" -> CollectionPageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        collectionEvent,
        images,
        title,
        label2,
        subtitle,
        plp,
        link
    )

    "interactive" -> InteractivePageModule(
        id,
        type,
        layout,
        margin,
        theme,
        tag,
        visible,
        title,
        subtitle,
        gesture,
        emojiList,
    )
    else -> PageModuleUI(id, type, layout, margin, theme, tag, visible)
}
