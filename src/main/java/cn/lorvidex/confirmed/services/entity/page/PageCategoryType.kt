/*
 * Maps a page category string to one of three singleton cases.
 */
package cn.lorvidex.confirmed.services.entity.page

sealed class PageCategoryType {

    object COLLECTION : PageCategoryType()
    object TREND_INFORMATION : PageCategoryType()
    object UNKNOWN : PageCategoryType()

    companion object {

        /**
         * The match is exact and case-sensitive, so "Collection" or null yields UNKNOWN.
         */
        fun get(value: String?): PageCategoryType {
            return when (value) {
                "collection" -> COLLECTION
                "trendInformation" -> TREND_INFORMATION
                else -> UNKNOWN
            }
        }

    }

}
