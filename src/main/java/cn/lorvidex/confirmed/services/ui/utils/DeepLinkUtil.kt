package cn.lorvidex.confirmed.services.ui.utils

object DeepLinkUtil {
    private const val DEEPLINK_SCHEME_PREFIX = "confirmed://"
    private const val DEEPLINK_HOME = "confirmed://home"
    private const val DEEPLINK_PLP = "confirmed://plp"
    private const val DEEPLINK_PDP = "confirmed://pdp"
    private const val DEEPLINK_COLLECTION = "confirmed://collection"
    private const val DEEPLINK_EDITORIAL = "confirmed://editorial"
    private const val DEEPLINK_PAGE = "confirmed://page"
    private const val DEEPLINK_STORYLINE = "confirmed://storyline"
    private const val DEEPLINK_CONTENT = "confirmed://content"
    private const val DEEPLINK_CGS = "confirmed://cgs"
    /**
     * The only constant here readable from outside the object.
     */
    const val DEEPLINK_GTF = "confirmed://gtf"
    private const val DEEPLINK_ARCHIVE_ROOM = "confirmed://archiveroom"
    private const val DEEPLINK_ORDER = "confirmed://order"


    /**
     * A null link gives false here and in every prefix check below, and a prefix test also matches
     * any query string after the type.
     */
    fun isDeeplink(link: String?) = link?.startsWith(DEEPLINK_SCHEME_PREFIX) ?: false

    fun isCollectionDeeplink(link: String?) = link?.startsWith(DEEPLINK_COLLECTION) ?: false

    fun getCollectionDeeplink(id: String?, title: String?, type: String?) = "${DEEPLINK_PLP}?id=$id&title=$title&type=$type"

    fun getPdpDeeplink(id: String?) = "${DEEPLINK_PDP}?id=$id"

    fun isPdpDeeplink(link: String?) = link?.startsWith(DEEPLINK_PDP) ?: false

    fun isPlpDeeplink(link: String?) = link?.startsWith(DEEPLINK_PLP) ?: false

    fun isHomeDeeplink(link: String?) = link == DEEPLINK_HOME //匹配不了：confirmed://home?type=home

    fun isStorylineDeeplink(link: String?) = link?.startsWith(DEEPLINK_STORYLINE) ?: false

    fun isContentDeeplink(link: String?) = link?.startsWith(DEEPLINK_CONTENT) ?: false

    fun isPageDeeplink(link: String?) = link?.startsWith(DEEPLINK_PAGE) ?: false

    fun getPageDeeplink(id: String?) = "${DEEPLINK_PAGE}?id=$id"

    fun isEditorialDeeplink(link: String?) = link?.startsWith(DEEPLINK_EDITORIAL) ?: false

    fun getEditorialDeeplink(id: String?) = "${DEEPLINK_EDITORIAL}?id=$id"

    fun getCgsDeeplink(locateInGt: Boolean = false, scrollToGtDetailPage: Boolean = false) = "${DEEPLINK_CGS}?locateInGt=$locateInGt&scrollToGtDetailPage=$scrollToGtDetailPage"

    fun isCgsDeeplink(link: String?) = link?.startsWith(DEEPLINK_CGS) ?: false

    fun isGtfDeeplink(link: String?) = link?.startsWith(DEEPLINK_GTF) ?: false

    fun getGtfDeeplink(gotNewOne: Boolean = false) = "${DEEPLINK_GTF}?gotNewOne=$gotNewOne"

    fun isArchiveRoomDeeplink(link: String?) = link?.startsWith(DEEPLINK_ARCHIVE_ROOM) ?: false

    /**
     * The name goes under the id key, so parseDeepLinkId returns it.
     */
    fun getArchiveRoomDeeplink(name: String?) = "${DEEPLINK_ARCHIVE_ROOM}?id=$name"

    fun getOrderDeeplink(id: String?, isPayed: Boolean?) = "${DEEPLINK_ORDER}?id=$id&order_ispayed=$isPayed"

    /**
     * Splits a deeplink into its type (the part between the scheme and '?')
     * and its query parameters. Returns null if the link is not a deeplink
     * or has no single '?' separator.
     */
    fun parse(link: String): Pair<String, Map<String, String>>? {
        if (!isDeeplink(link)) return null
        val splits = link.substring(DEEPLINK_SCHEME_PREFIX.length)
            .split("?")
        if (splits.size != 2) return null

        val type = splits[0]

        val params = mutableMapOf<String, String>()
        splits.lastOrNull()?.split("&")?.forEach {
            val param = it.split("=")
            // Only exact key=value pieces are kept, so x and a=b=c are dropped and a repeated key
            // keeps its last value; the example gives pdp with {id=42}.
            if (param.size == 2) params[param[0]] = param[1]
        }

        return Pair(type, params)
    }

    /**
     * Pair<Boolean, Boolean>
     * first: the locateInGt flag.
     * second: the scrollToGtDetailPage flag.
     */
    fun parseCgsDeepLink(link: String): Pair<Boolean, Boolean> {
        val parse = DeepLinkUtil.parse(link)
        return parse?.let {
            // Only the exact text true counts, so a missing key or TRUE gives false, as does a
            // failed parse.
            val locate = it.second["locateInGt"] == "true"
            val scrollTo = it.second["scrollToGtDetailPage"] == "true"
            Pair(locate, scrollTo)
        } ?: Pair(false, false)
    }

    fun parseDeepLinkId(link: String): String? {
        return DeepLinkUtil.parse(link)?.let { it.second["id"] }
    }

    fun parseTypeAndId(link: String): Pair<String, String>? {
        val parse = DeepLinkUtil.parse(link) ?: return null
        // A missing id becomes an empty string, so null comes only from a failed parse.
        val id = parse.second["id"] ?: ""
        return Pair(parse.first, id)
    }
}
