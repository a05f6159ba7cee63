package cn.lorvidex.confirmed.services.entity.page

import java.util.Locale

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
