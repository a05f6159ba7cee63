package cn.lorvidex.confirmed.services.entity.home

import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil

data class HomeFeed(
    val id: String?,
    val interactionType: String,
    val destination: String?,
    val type: String,
    val name: String?,
) {
    companion object {

        /**
         * With a null element, id, destination and name are all null, and only the two type
         * strings are set.
         */
        @JvmStatic
        fun convert(
            interactionType: String,
            type: String,
            e: HomeElement?,
        ) = HomeFeed(
            e?.id, interactionType, e?.link, type, e?.title
        )

        /**
         * The id is parsed from the link, and a null link is passed as an empty string.
         */
        @JvmStatic
        fun convert(
            interactionType: String,
            type: String,
            e: HomeImages,
        ) = HomeFeed(
            DeepLinkUtil.parseDeepLinkId(e.link ?: ""), interactionType, e.link, type, e.title
        )
    }
}
