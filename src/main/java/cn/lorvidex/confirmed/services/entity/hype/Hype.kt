/*
 * Models a sale event and its nested geofence, draw schedule, purchase limit, product and media
 * types, and turns raw product records into display-ready product entries. Gson fills the
 * constructor properties, some of them renamed through SerializedName. initData must then run to
 * parse the time strings into the transient Date fields and to build hypeProducts from products,
 * and most product lookups and date getters return null until it has. init(isChinese) sets the
 * language flag on the event, its fence and each fence location, and the bilingual getters read
 * that flag. The type string decides whether start, end and sort dates come from the draw schedule
 * or the purchase window, and Location decides whether a device position counts as inside a fence.
 */
package cn.lorvidex.confirmed.services.entity.hype

import androidx.annotation.Keep
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.Bilingual
import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.common.PriceCents
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfoEcp
import cn.lorvidex.confirmed.services.entity.pdp.UnifiedProduct
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.geo.ALocation
import cn.lorvidex.confirmed.services.geo.LocationUtil
import cn.lorvidex.confirmed.services.ktx.EcpProduct
import cn.lorvidex.confirmed.services.time.ServerClock
import com.google.gson.annotations.SerializedName
import com.taltarex.lib.utils.ktx.orZero
import java.io.Serializable
import java.util.Date
import kotlin.math.min

/**
 * Holds both the raw server fields and derived state. The constructor properties are what
 * deserialization fills, while the fields in the body are set later by initData and init. Keep
 * annotations stop shrinking tools from removing or renaming these types.
 */
@Keep
data class Hype(
    val id: String,
    val name: String,
    val dropdownLabelZH: String? = null,
    val dropdownLabelEN: String? = null,
    val type: String? = null,
    var products: List<ProductInfoEcp>? = null,
    @SerializedName("rtbGoPublicTime") val rtbViewStartTime: String? = null,
    @SerializedName("rtbRemoveFromPublicTime") val rtbViewEndTime: String? = null,
    @SerializedName("rtbPurchaseEnabledTime") val rtbActiveStartTime: String? = null,
    @SerializedName("rtbPurchaseEndedTime") val rtbActiveEndTime: String? = null,
    @SerializedName("rtbCountdownTimer") val rtbCountdownTimer: Int? = 0,
    val waitingRoomTimer: Long = 0L,
    val abortTimer: Long = 0L,
    val geofencing: GeoFencing? = null,
    val waitingRoomVideo: Asset? = null,
    val waitingRoomImage: Asset? = null,
    val waitingRoomCarousel: List<String> = emptyList(),
    val isPaused: Boolean = false,
    val isStopped: Boolean? = false,
    val backgroundImage: BackgroundImage? = null,
    val backgroundImageDeeplink: BackgroundImageDeeplink? = null,
    val dropdownShowTime: String? = null,
    val dropdownDisappearTime: String? = null,
    val draw: Draw? = null,
    val purchaseLimit: PurchaseLimit? = null,
    val isPLPEnabled: Boolean? = null,
    val eventLabelZH: String? = null,
    val eventLabelEN: String? = null,
    val eventCardImage: Cover? = null,
    val notificationMethod: List<String>? = null,
    val cgs: Cgs? = null,
    val termAndConditionContentZh: String? = null,
    val termAndConditionContentEn: String? = null,
    val termAndConditionLinkZh: String? = null,
    val termAndConditionLinkEn: String? = null,
) : Serializable, Bilingual {

    // Filled from rtbActiveStartTime by initData, and only for non-draw types. It is transient, so
    // it is skipped by serialization and is null on a restored copy until initData runs again.
    @Transient
    var purchaseStartDate: Date? = null

    // End of the purchase window, filled from rtbActiveEndTime under the same rules as
    // purchaseStartDate.
    @Transient
    var purchaseEndDate: Date? = null

    // Built from products by initData and null before that. initData also uses it as its done
    // flag: a non-empty list means parsing has already happened. Because it is transient, a
    // restored copy parses again.
    @Transient
    var hypeProducts: ArrayList<HypeProductInfo>? = null

    // Read by every bilingual getter of this class. It defaults to Chinese until init is called,
    // and unlike the fields above it is not transient, so it travels with a serialized copy.
    var isChinese: Boolean = true

    // Like the other bilingual getters here, it picks by isChinese with no fallback. A text
    // missing in the chosen language gives null even when the other language has one.
    val dropdownLabel: String?
        get() = if (isChinese) dropdownLabelZH else dropdownLabelEN

    // Prefers the event's own card image and otherwise takes the first product's cover, which
    // exists only after initData has built hypeProducts.
    val eventCardImageUrl: String? get() = eventCardImage?.url ?: firstProduct?.cover?.url

    // Draw events end at the draw end date held on draw, and every other type ends at
    // purchaseEndDate. Both are set by initData, so this is null before it runs or when draw is
    // missing.
    val hypeEndDate: Date?
        get() = if (type == TYPE_DRAW) draw?.drawEndDate else purchaseEndDate

    // Same split as hypeEndDate: the draw start date for DRAW events and purchaseStartDate
    // otherwise.
    val hypeStartDate: Date?
        get() = if (type == TYPE_DRAW) draw?.drawStartDate else purchaseStartDate

    // Null both before initData and when products was null or empty.
    val firstProduct: HypeProductInfo?
        get() = hypeProducts?.firstOrNull()

    // An article with no matching product reads as false, not as an error.
    fun gtAvailable(articleId: String): Boolean {
        return findHypeProductByArticleId(articleId)?.gtAvailable == true
    }

    // Matches articleNo case-insensitively by lowercasing both sides, so "ab12" finds a product
    // stored as "AB12". Entries with a null articleNo never match, the first match wins on
    // duplicates, and the result is null before initData.
    fun findHypeProductByArticleId(articleId: String): HypeProductInfo? {
        return hypeProducts?.firstOrNull {
            it.articleNo?.lowercase() == articleId.lowercase()
        }
    }

    // Looks the product up as above and converts it with this event as context. When nothing
    // matches, it returns null without calling Product.parse.
    fun findProductByArticleId(articleId: String): Product? {
        val hypeProduct = findHypeProductByArticleId(articleId) ?: return null
        return Product.parse(hypeProduct, this)
    }

    val eventLabel: String?
        get() = if (isChinese) eventLabelZH else eventLabelEN

    // Gives the same value as hypeStartDate in every case, so sorting by it orders draws by draw
    // start and all other types by purchase start.
    val sortDate: Date?
        get() = if (type == TYPE_DRAW) draw?.drawStartDate else purchaseStartDate //RTB先按activeStartTime排序

    // True for any type that is neither RTB nor DRAW, which includes SURPRISE, CGS, a null type
    // and any unknown string.
    val useRegularState: Boolean
        get() = type != TYPE_RTB && type != TYPE_DRAW

    val termAndConditionLink: String?
        get() = if (isChinese) termAndConditionLinkZh else termAndConditionLinkEn

    val termAndConditionContent: String?
        get() = if (isChinese) termAndConditionContentZh else termAndConditionContentEn

    // Equality covers only id, name, the dropdown labels, type, products, the four RTB times, the
    // three timers and isPaused. Geofencing, draw, isStopped, the event labels, the media, the
    // limits and all body fields do not affect it, so two events differing only there compare
    // equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hype) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (dropdownLabelZH != other.dropdownLabelZH) return false
        if (dropdownLabelEN != other.dropdownLabelEN) return false
        if (type != other.type) return false
        if (products != other.products) return false
        if (rtbViewStartTime != other.rtbViewStartTime) return false
        if (rtbViewEndTime != other.rtbViewEndTime) return false
        if (rtbActiveStartTime != other.rtbActiveStartTime) return false
        if (rtbActiveEndTime != other.rtbActiveEndTime) return false
        if (rtbCountdownTimer != other.rtbCountdownTimer) return false
        if (waitingRoomTimer != other.waitingRoomTimer) return false
        if (abortTimer != other.abortTimer) return false
        return isPaused == other.isPaused
    }

    // Uses the same fields as equals, so equal events hash alike. The nullable countdown
    // contributes its own value, or 0 when it is null.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (dropdownLabelZH?.hashCode() ?: 0)
        result = 31 * result + (dropdownLabelEN?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (products?.hashCode() ?: 0)
        result = 31 * result + (rtbViewStartTime?.hashCode() ?: 0)
        result = 31 * result + (rtbViewEndTime?.hashCode() ?: 0)
        result = 31 * result + (rtbActiveStartTime?.hashCode() ?: 0)
        result = 31 * result + (rtbActiveEndTime?.hashCode() ?: 0)
        result = 31 * result + (rtbCountdownTimer ?: 0)
        result = 31 * result + waitingRoomTimer.hashCode()
        result = 31 * result + abortTimer.hashCode()
        result = 31 * result + isPaused.hashCode()
        return result
    }

    // Lists every constructor property, including those that equals ignores, but none of the body
    // fields such as hypeProducts, the parsed dates or isChinese.
    override fun toString(): String {
        return "Hype(id=$id, name=$name, dropdownLabelZH=$dropdownLabelZH, dropdownLabelEN=$dropdownLabelEN, type=$type, products=$products, rtbViewStartTime=$rtbViewStartTime, rtbViewEndTime=$rtbViewEndTime, rtbActiveStartTime=$rtbActiveStartTime, rtbActiveEndTime=$rtbActiveEndTime, rtbCountdownTimer=$rtbCountdownTimer, waitingRoomTimer=$waitingRoomTimer, abortTimer=$abortTimer, geofencing=$geofencing, waitingRoomVideo=$waitingRoomVideo, waitingRoomImage=$waitingRoomImage, waitingRoomCarousel=$waitingRoomCarousel, isPaused=$isPaused, isStopped=$isStopped, backgroundImage=$backgroundImage, backgroundImageDeeplink=$backgroundImageDeeplink, dropdownShowTime=$dropdownShowTime, dropdownDisappearTime=$dropdownDisappearTime, draw=$draw, purchaseLimit=$purchaseLimit, isPLPEnabled=$isPLPEnabled, eventLabelZH=$eventLabelZH, eventLabelEN=$eventLabelEN, eventCardImage=$eventCardImage, notificationMethod=$notificationMethod, cgs=$cgs, termAndConditionContentZh=$termAndConditionContentZh, termAndConditionContentEn=$termAndConditionContentEn, termAndConditionLinkZh=$termAndConditionLinkZh, termAndConditionLinkEn=$termAndConditionLinkEn)"
    }

    // Synchronized on this event so that two threads cannot build hypeProducts at the same time.
    // The early return makes repeat calls cheap once a non-empty list exists.
    @Synchronized
    fun initData() {
        // An empty list does not count as done. When products is null or empty, every call parses
        // the dates again and rebuilds an empty list.
        if (hypeProducts.isNullOrEmpty().not()) {
            return
        }
        // Only one set of dates is filled. Draw events fill the four dates on draw and leave the
        // purchase dates null, and other types do the reverse; hypeStartDate and hypeEndDate rely
        // on this split.
        if (type == TYPE_DRAW) {
            draw?.run {
                // The Date objects are made once here, whereas the Draw state checks parse the
                // same strings again on every call.
                registerStartDate = Date(DateUtil.getTimeStamp(registerStartTime))
                registerEndDate = Date(DateUtil.getTimeStamp(registerEndTime))
                drawStartDate = Date(DateUtil.getTimeStamp(drawStartTime))
                drawEndDate = Date(DateUtil.getTimeStamp(drawEndTime))
            }
        } else {
            purchaseStartDate = Date(DateUtil.getTimeStamp(rtbActiveStartTime))
            purchaseEndDate = Date(DateUtil.getTimeStamp(rtbActiveEndTime))
        }

        // Each ECP record becomes one HypeProductInfo, in the same order. The arguments are
        // positional, so their order must follow the HypeProductInfo constructor: id, layout,
        // cover, assets, current price, original price, background, releaseAt, disabled, the four
        // names, plpCover, soldOut, the two SKU lists, articleNo, isVirtual, gtAvailable and
        // colorCover.
        hypeProducts = ArrayList<HypeProductInfo>()
        // A missing id becomes an empty string, and layout gets the marker that isYeezy tests only
        // when EcpProduct.isYeezy accepts the hype level. The cover prefers colorImageUrl and
        // otherwise uses the aggregate article whose articleId equals this record's. The current
        // price takes discountPrice when present and otherwise salePrice, and the original price
        // is always salePrice. disabled is true exactly when purchaseFlag is 0, and all four name
        // fields get articleName.
        products?.forEach { ecp: ProductInfoEcp ->
            hypeProducts?.add(
                HypeProductInfo(
                    ecp.id ?: "",
                    if (EcpProduct.isYeezy(ecp.hypeLevel)) "Yeezy" else "",
                    Cover(ecp.colorImageUrl ?: ecp.aggregateArticleList?.find { it.articleId == ecp.articleId }?.imageUrl),
                    ArrayList<ProductInfo.Asset>().apply {
                        // Every URL in imageUrlList becomes an asset, in order and with no
                        // de-duplication. A null list gives an empty asset list.
                        ecp.imageUrlList?.forEach {
                            add(ProductInfo.Asset(it))
                        }
                    },
                    PriceCents.convert((ecp.discountPrice ?: ecp.salePrice)),
                    PriceCents.convert((ecp.salePrice)),
                    null,
                    ecp.sourceReleaseTime,
                    ecp.purchaseFlag == 0,
                    ecp.articleName,
                    ecp.articleName,
                    ecp.articleName,
                    ecp.articleName,
                    Cover(ecp.imageUrlList?.firstOrNull()),
                    ecp.soldOut,
                    ArrayList<ProductInfo.Inventory>().apply {
                        // Each SKU becomes an inventory entry carrying its skuId and id, and a
                        // missing size name or alias becomes an empty string.
                        ecp.skuList?.forEach {
                            add(ProductInfo.Inventory(it.skuId, it.getSizeNameOrDisplaySize() ?: "", it.sizeAlias ?: "", it.id))
                        }
                    },
                    ArrayList<ProductInfo.Inventory>().apply {
                        // Same conversion for gtSkuList, kept in a separate list so these sizes
                        // never mix into skuList or firstInventory.
                        ecp.gtSkuList?.forEach {
                            add(ProductInfo.Inventory(it.skuId, it.getSizeNameOrDisplaySize() ?: "", it.sizeAlias ?: "", it.id))
                        }
                    },
                    ecp.articleId,
                    ecp.articleTypeCodeList?.contains("Virtual") ?: false,
                    ecp.gtAvailable,
                    Cover(ecp.colorImageUrl)
                )
            )
        }
    }

    // Only checks that a fence object exists. A fence with an empty locations list still counts as
    // geo, yet inLocation returns false for it.
    fun isGeo(): Boolean {
        return geofencing != null
    }

    // True when any single location contains the position, and false when there is no fence.
    fun inLocation(location: ALocation): Boolean {
        return geofencing?.locations?.any { it.inLocation(location) } ?: false
    }

    // Must run for the bilingual getters to follow the app language. It sets the flag here, on the
    // fence and on each location, but not on the products, whose name reads the language from
    // AppSpManager instead.
    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese
        geofencing?.run {
            init(isChinese)
            locations.forEach { it.init(isChinese) }
        }
    }

    // Both coordinates default to 0.0 when absent.
    @Keep
    data class Coordinate(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
    ) : Serializable {
        /**
         * Compares with compareTo rather than ==, so NaN equals NaN and -0.0 differs from 0.0.
         * This keeps equality in step with Double.hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Coordinate) return false
            if (latitude.compareTo(other.latitude) != 0) return false
            return longitude.compareTo(other.longitude) == 0
        }

        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String {
            return "Coordinate(latitude=$latitude, longitude=$longitude)"
        }
    }

    // Schedule of a draw event. Its four time strings are parsed into the transient dates below by
    // Hype.initData.
    @Keep
    data class Draw(
        val registerStartTime: String,
        val registerCountdownTimer: Long,
        val registerEndTime: String,
        val drawStartTime: String,
        val drawEndTime: String
    ) : Serializable {

        /**
         * Set only by Hype.initData, and only when the owning event's type is DRAW. It is
         * transient, so it is null on a restored copy until initData runs.
         */
        @Transient
        var registerStartDate: Date? = null

        @Transient
        var registerEndDate: Date? = null

        @Transient
        var drawStartDate: Date? = null

        @Transient
        var drawEndDate: Date? = null

        /**
         * Equality and hash ignore the four parsed dates, so a parsed copy and an unparsed copy of
         * the same schedule compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Draw) return false
            if (registerStartTime != other.registerStartTime) return false
            if (registerCountdownTimer != other.registerCountdownTimer) return false
            if (registerEndTime != other.registerEndTime) return false
            if (drawStartTime != other.drawStartTime) return false
            if (drawEndTime != other.drawEndTime) return false
            return true
        }

        override fun hashCode(): Int {
            var result = registerStartTime.hashCode()
            result = 31 * result + registerCountdownTimer.hashCode()
            result = 31 * result + registerEndTime.hashCode()
            result = 31 * result + drawStartTime.hashCode()
            result = 31 * result + drawEndTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "Draw(registerStartTime=$registerStartTime, registerCountdownTimer=$registerCountdownTimer, registerEndTime=$registerEndTime, drawStartTime=$drawStartTime, drawEndTime=$drawEndTime)"
        }

        /**
         * Parses the string again and compares it with the server clock on every call instead of
         * using registerStartDate, so it works even before initData. A difference of zero or less
         * means the moment has come: a start timestamp of 1000 with server time 1000 gives 0,
         * hence true.
         */
        fun isDrawRegisterStart(): Boolean = DateUtil.getTimeStamp(registerStartTime) - ServerClock.now() <= 0L

        /**
         * Same test against registerEndTime, true from the end moment onward.
         */
        fun isDrawRegisterEnd(): Boolean = DateUtil.getTimeStamp(registerEndTime) - ServerClock.now() <= 0L

        /**
         * Same test against drawEndTime. There is no matching check for drawStartTime.
         */
        fun isDrawEnd(): Boolean = DateUtil.getTimeStamp(drawEndTime) - ServerClock.now() <= 0L
    }

    @Keep
    data class GeoFencing(
        val titleEn: String,
        val titleZh: String,
        val ruleUrl: String,
        val mapImage: ProductInfo.Asset,
        val locations: List<Location>
    ) : Serializable, Bilingual {

        /**
         * Set through init, which Hype.init calls, and Chinese by default.
         */
        var isChinese = true

        val title: String
            get() = if (isChinese) titleZh else titleEn

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeoFencing) return false
            if (titleEn != other.titleEn) return false
            if (titleZh != other.titleZh) return false
            if (ruleUrl != other.ruleUrl) return false
            if (mapImage != other.mapImage) return false
            return locations == other.locations
        }

        override fun hashCode(): Int {
            var result = titleEn.hashCode()
            result = 31 * result + titleZh.hashCode()
            result = 31 * result + ruleUrl.hashCode()
            result = 31 * result + mapImage.hashCode()
            result = 31 * result + locations.hashCode()
            return result
        }

        override fun toString(): String {
            return "GeoFencing(titleEn=$titleEn, titleZh=$titleZh, ruleUrl=$ruleUrl, mapImage=$mapImage, locations=$locations)"
        }

        override fun init(isChinese: Boolean) {
            this.isChinese = isChinese
        }

        /**
         * Judges the whole fence by its first location only, and an empty list gives false.
         */
        fun isCityType(): Boolean = locations.firstOrNull()?.isCityType() ?: false

    }

    @Keep
    data class Location(
        val type: String,
        val nameEn: String,
        val nameZh: String,
        val addressEn: String?,
        val addressZh: String?,
        val coordinate: Coordinate?,
        val cityId: String?,
        val radius: Int = 0,
        val poi: String?
    ) : Serializable, Bilingual {

        var isChinese = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location) return false
            if (type != other.type) return false
            if (nameEn != other.nameEn) return false
            if (nameZh != other.nameZh) return false
            if (addressEn != other.addressEn) return false
            if (addressZh != other.addressZh) return false
            if (coordinate != other.coordinate) return false
            if (cityId != other.cityId) return false
            if (radius != other.radius) return false
            return poi == other.poi
        }

        val name: String
            get() = if (isChinese) nameZh else nameEn

        val address: String?
            get() = if (isChinese) addressZh else addressEn

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + nameEn.hashCode()
            result = 31 * result + nameZh.hashCode()
            result = 31 * result + (addressEn?.hashCode() ?: 0)
            result = 31 * result + (addressZh?.hashCode() ?: 0)
            result = 31 * result + (coordinate?.hashCode() ?: 0)
            result = 31 * result + (cityId?.hashCode() ?: 0)
            result = 31 * result + radius.hashCode()
            result = 31 * result + (poi?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Location(type=$type, nameEn=$nameEn, nameZh=$nameZh, addressEn=$addressEn, addressZh=$addressZh, coordinate=$coordinate, cityId=$cityId, radius=$radius, poi=$poi)"
        }

        /**
         * An exact, case-sensitive match on "city". Only "city" and "spot" lead to a containment
         * test in inLocation.
         */
        fun isCityType(): Boolean = "city" == type

        override fun init(isChinese: Boolean) {
            this.isChinese = isChinese
        }

        /**
         * Any type other than city or spot never contains a position.
         */
        fun inLocation(location: ALocation): Boolean {
            var inLocation = false
            if (isCityType()) {
                // City matching needs at least four characters of adCode. A shorter code counts as
                // outside, which also keeps the substring call below in range.
                inLocation = if (location.adCode.length < 4) {
                    false
                } else {
                    // Compares the first four characters of the device adCode with the start of
                    // cityId. For example, adCode "310115" gives "3101", which matches cityId
                    // "310100" but not "320100". A null cityId counts as outside.
                    cityId?.startsWith(location.adCode.substring(0, 4)) ?: false
                }
            } else if (type == "spot") {
                // A missing coordinate falls back through orZero to latitude and longitude 0.0
                // rather than skipping the check.
                val distance = LocationUtil.distance(
                    coordinate?.latitude.orZero(),
                    coordinate?.longitude.orZero(),
                    location.latitude,
                    location.longitude
                )
                // The comparison with radius is inclusive, so a position exactly on the edge is
                // inside. With the default radius of 0, only a distance of 0 matches. radius must
                // share the unit that LocationUtil.distance returns.
                inLocation = distance <= radius
            }
            return inLocation
        }
    }

    @Keep
    data class PurchaseLimit(
        val event: Int,
        val product: Int,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseLimit) return false
            if (event != other.event) return false
            return product == other.product
        }

        val eventLimitCount: Int
            get() = event

        /**
         * Caps the per-product limit by the event limit: event 2 and product 5 give 2, and event 5
         * and product 3 give 3.
         */
        val productLimitCount: Int
            get() = min(product, event)

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + product.hashCode()
            return result
        }

        override fun toString(): String {
            return "PurchaseLimit(event=$event, product=$product)"
        }
    }

    // Display form of one product, built positionally by Hype.initData. Through UnifiedProduct,
    // its id, releaseAt, disabled, soldOut and priceStringForPlp serve the shared product
    // interface.
    @Keep
    data class HypeProductInfo(
        override val id: String,
        val layout: String?,
        val cover: Cover? = null,
        val assets: List<ProductInfo.Asset>? = null,
        val priceCents: PriceCents? = null,
        val origPriceCents: PriceCents? = null,
        val background: String? = null,
        override val releaseAt: String? = null,
        override val disabled: Boolean = false,
        val nameEn: String? = null,
        val nameZh: String? = null,
        val plpNameZh: String? = null,
        val plpNameEn: String? = null,
        val plpCover: Cover? = null,
        override val soldOut: Boolean = false,
        val skuList: List<ProductInfo.Inventory>? = null,
        val gtSkuList: List<ProductInfo.Inventory>? = null,
        val articleNo: String? = null,
        val isVirtual: Boolean = false,
        val gtAvailable: Boolean = false,
        val colorCover: Cover? = null,
    ) : Serializable, UnifiedProduct {

        /**
         * Looks at the first regular SKU only and never at gtSkuList. It is null when skuList is
         * null or empty.
         */
        val firstInventory: ProductInfo.Inventory?
            get() = skuList?.firstOrNull()

        /**
         * Collects the cover URL first and then each asset URL in order, skipping nulls and
         * keeping duplicates, so the cover can repeat an asset image.
         */
        fun getAllAssetsUrls(): List<String> {
            val imageUrls: ArrayList<String> = ArrayList<String>()
            cover?.url?.let {
                imageUrls.add(it)
            }
            assets?.forEach { asset: ProductInfo.Asset ->
                asset.url?.let {
                    imageUrls.add(it)
                }
            }
            return imageUrls
        }

        /**
         * Uses the decimals form of the current price, and an empty string when there is no price.
         */
        override val priceStringForPlp: String get() = priceDecimalsString ?: ""

        /**
         * Compares every constructor property, unlike Hype.equals, which checks only some of its
         * own.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HypeProductInfo) return false
            if (id != other.id) return false
            if (layout != other.layout) return false
            if (cover != other.cover) return false
            if (assets != other.assets) return false
            if (priceCents != other.priceCents) return false
            if (origPriceCents != other.origPriceCents) return false
            if (background != other.background) return false
            if (releaseAt != other.releaseAt) return false
            if (disabled != other.disabled) return false
            if (nameEn != other.nameEn) return false
            if (nameZh != other.nameZh) return false
            if (plpNameZh != other.plpNameZh) return false
            if (plpNameEn != other.plpNameEn) return false
            if (plpCover != other.plpCover) return false
            if (soldOut != other.soldOut) return false
            if (skuList != other.skuList) return false
            if (gtSkuList != other.gtSkuList) return false
            if (articleNo != other.articleNo) return false
            if (isVirtual != other.isVirtual) return false
            if (gtAvailable != other.gtAvailable) return false
            if (colorCover != other.colorCover) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (layout?.hashCode() ?: 0)
            result = 31 * result + (cover?.hashCode() ?: 0)
            result = 31 * result + (assets?.hashCode() ?: 0)
            result = 31 * result + (priceCents?.hashCode() ?: 0)
            result = 31 * result + (origPriceCents?.hashCode() ?: 0)
            result = 31 * result + (background?.hashCode() ?: 0)
            result = 31 * result + (releaseAt?.hashCode() ?: 0)
            result = 31 * result + (if (disabled) 1 else 0)
            result = 31 * result + (nameEn?.hashCode() ?: 0)
            result = 31 * result + (nameZh?.hashCode() ?: 0)
            result = 31 * result + (plpNameZh?.hashCode() ?: 0)
            result = 31 * result + (plpNameEn?.hashCode() ?: 0)
            result = 31 * result + (plpCover?.hashCode() ?: 0)
            result = 31 * result + (if (soldOut) 1 else 0)
            result = 31 * result + (skuList?.hashCode() ?: 0)
            result = 31 * result + (gtSkuList?.hashCode() ?: 0)
            result = 31 * result + (articleNo?.hashCode() ?: 0)
            result = 31 * result + (if (isVirtual) 1 else 0)
            result = 31 * result + (if (gtAvailable) 1 else 0)
            result = 31 * result + (colorCover?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "HypeProductInfo(id=$id, layout=$layout, cover=$cover, assets=$assets, priceCents=$priceCents, origPriceCents=$origPriceCents, background=$background, releaseAt=$releaseAt, disabled=$disabled, nameEn=$nameEn, nameZh=$nameZh, plpNameZh=$plpNameZh, plpNameEn=$plpNameEn, plpCover=$plpCover, soldOut=$soldOut, skuList=$skuList, gtSkuList=$gtSkuList, articleNo=$articleNo, isVirtual=$isVirtual, gtAvailable=$gtAvailable, colorCover=$colorCover)"

        /**
         * Reads the language from AppSpManager on every call, not from Hype.isChinese, and a
         * missing name gives an empty string. Since initData fills both names with the same
         * articleName, both languages show the same text for products built there.
         */
        val name: String
            get() = (if (AppSpManager.instance.isChinese) nameZh else nameEn) ?: ""

        /**
         * Null when the original price is missing. The decimals variants below call the same
         * formatter with a third argument of true.
         */
        val originalPriceString: String?
            get() = origPriceCents?.let {
                PriceUtil.format(it.amount, it.currency)
            }

        val priceString: String?
            get() = priceCents?.run {
                PriceUtil.format(
                    amount,
                    currency
                )
            }

        val originalPriceDecimalsString: String?
            get() = origPriceCents?.let {
                PriceUtil.format(it.amount, it.currency, true)
            }

        val priceDecimalsString: String?
            get() = priceCents?.run {
                PriceUtil.format(
                    amount,
                    currency,
                    true
                )
            }

        /**
         * Disabled products count as sold out too, and initData marks a product disabled when
         * purchaseFlag is 0.
         */
        fun isSoldOut(): Boolean {
            return soldOut || disabled
        }

        /**
         * Checks the layout marker that initData writes for products whose hype level
         * EcpProduct.isYeezy accepts.
         */
        fun isYeezy(): Boolean {
            return "Yeezy" == layout
        }
    }

    // Media reference used for the waiting-room video and image, and its url may be null.
    @Keep
    data class Asset(val url: String?) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Asset(url=$url)"
        }
    }

    @Keep
    data class BackgroundImage(val url: String? = null) : Serializable {
        /**
         * Equality and hash follow url alone, with a null url hashing to 0.
         * BackgroundImageDeeplink below behaves the same way.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackgroundImage) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "BackgroundImage(url=$url)"
        }
    }

    @Keep
    data class BackgroundImageDeeplink(val url: String? = null) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackgroundImageDeeplink) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "BackgroundImageDeeplink(url=$url)"
        }
    }

    @Keep
    data class Cgs(
        val ratio: Double?,
        val batchDuration: Int,
        val nextBatchDelay: Int?
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cgs) return false
            // The casts to Any? make Kotlin compare the boxed values with equals instead of IEEE
            // ==. Two NaN ratios therefore count as equal, which is consistent with
            // Double.hashCode used below.
            if ((ratio as Any?) != (other.ratio as Any?)) return false
            if (batchDuration != other.batchDuration) return false
            return nextBatchDelay == other.nextBatchDelay
        }

        override fun hashCode(): Int {
            var result = ratio?.hashCode() ?: 0
            result = 31 * result + batchDuration.hashCode()
            result = 31 * result + (nextBatchDelay?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Cgs(ratio=$ratio, batchDuration=$batchDuration, nextBatchDelay=$nextBatchDelay)"
        }
    }

    // State codes sit in separate bands so they never collide. R2B uses 0, 2 and 3 with -1 as
    // unknown, draw uses 10 to 15 with -11, CGS uses 20 and 21 with -21, and surprise uses 30 and
    // 31 with -31.
    companion object {
        const val R2B_STATE_UNKNOWN = -1
        const val R2B_STATE_PRE_FILL_START = 0
        const val R2B_STATE_R2B_START = 2
        const val R2B_STATE_R2B_DONE = 3
        const val DRAW_STATE_UNKNOWN = -11
        const val DRAW_STATE_BEFORE_PARTICIPATION = 10

        /**
         * 报名时间开始
         */
        const val DRAW_STATE_PARTICIPATION_START = 11

        /**
         * Register End后到用户交互Draw按钮
         */
        const val DRAW_STATE_PARTICIPATION_CLOSE = 12

        /**
         * 摇号中
         */
        const val DRAW_STATE_DRAW_START = 14
        const val DRAW_STATE_DRAW_DONE = 15
        const val SURPRISE_STATE_UNKNOWN = -31
        const val SURPRISE_STATE_START = 30
        const val SURPRISE_STATE_DONE = 31
        const val CGS_STATE_UNKNOWN = -21
        const val CGS_STATE_START = 20
        const val CGS_STATE_DONE = 21
        /**
         * Matched exactly and case-sensitively against type. A lower-case "draw" would be handled
         * as a purchase event by initData and by the date getters.
         */
        const val TYPE_DRAW = "DRAW"
        const val TYPE_RTB = "RTB"
        const val TYPE_SURPRISE = "SURPRISE"
        const val TYPE_CGS = "CGS"
    }
}
