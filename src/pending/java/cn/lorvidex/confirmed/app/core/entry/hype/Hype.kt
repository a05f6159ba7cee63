/*
 * A serializable, bilingual model of a timed release ("hype"): its products, purchase limits, view
 * and purchase time windows, waiting-room settings and an optional geofence, with nested asset,
 * geofence, location and coordinate types. Callers call init to pick Chinese or English and then
 * read the localized getters. GeoFencing and Location each keep their own language flag, which
 * Hype.init does not touch. Time checks parse the string windows with TimeUtils and compare them
 * to ConfigLoader.now(). Location.inLocation decides whether a device point falls inside a city or
 * spot zone.
 */
package cn.lorvidex.confirmed.app.core.entry.hype

import androidx.annotation.Keep
import app.core.utils.ConfigLoader
import app.core.utils.GeoUtils
import app.core.utils.LocationPoint
import app.core.utils.TimeUtils
import cn.lorvidex.confirmed.app.core.entry.Bilingual
import cn.lorvidex.confirmed.app.core.entry.pdp.ProductInfo
import com.google.gson.annotations.SerializedName
import common.extensions.or
import java.io.Serializable
import java.util.Date

@Keep
data class Hype(
    val id: String,
    val name: String,
    val label: String,
    val description: String?,
    val cover: Asset,
    val type: String?,
    val products: List<ProductInfo>,
    val displayPrice: Int = 0,
    val maxPerProduct: Int?,
    val maxPerHype: Int?,
    val immersiveImage: Asset?,
    val immersiveVideo: Asset?,
    val richContentEn: String?,
    val richContentZh: String?,
    val queueSizeRatio: Int?,
    @SerializedName("rtbGoPublicTime") val rtbViewStartTime: String?,
    @SerializedName("rtbRemoveFromPublicTime") val rtbViewEndTime: String?,
    @SerializedName("rtbPurchaseEnabledTime") val rtbActiveStartTime: String?,
    @SerializedName("rtbPurchaseEndedTime") val rtbActiveEndTime: String?,
    @SerializedName("rtbCountdownTimer") val rtbCountdownTimer: Int?,
    val waitingRoomTimer: Long,
    val abortTimer: Long,
    val geofencing: GeoFencing?,
    val waitingRoomVideo: Asset?,
    val waitingRoomImage: Asset?,
    val waitingRoomCarousel: List<String>,
    val isPaused: Boolean = false
) : Serializable, Bilingual {

    @Transient
    var headerTime: String? = null

    @Transient
    var releaseData: Date? = null

    /**
     * Defaults to true, so getRichContent returns the Chinese text until init(false) is called. It
     * is not transient, unlike the fields above.
     */
    var isChinese = true

    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese
    }

    /**
     * There is no fallback: if the chosen language's text is null, null is returned even when the
     * other language has content.
     */
    fun getRichContent() = if (isChinese) richContentZh else richContentEn

    /**
     * Uses <= so the exact end instant already counts as ended. Once the end time passes,
     * isHypeStart is also true, so a live window is isHypeStart() && !isHypeEnd().
     */
    fun isHypeEnd(): Boolean {
        return TimeUtils.parse(rtbActiveEndTime) <= ConfigLoader.now()
    }

    /**
     * Same comparison on the purchase start time. It has no upper bound, so it stays true after
     * the hype ends.
     */
    fun isHypeStart(): Boolean {
        return TimeUtils.parse(rtbActiveStartTime) <= ConfigLoader.now()
    }

    // Media assets, geofencing and the waiting-room carousel are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hype) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (description != other.description) return false
        if (cover != other.cover) return false
        if (type != other.type) return false
        if (products != other.products) return false
        if (displayPrice != other.displayPrice) return false
        if (maxPerProduct != other.maxPerProduct) return false
        if (maxPerHype != other.maxPerHype) return false
        if (richContentEn != other.richContentEn) return false
        if (richContentZh != other.richContentZh) return false
        if (queueSizeRatio != other.queueSizeRatio) return false
        if (rtbViewStartTime != other.rtbViewStartTime) return false
        if (rtbViewEndTime != other.rtbViewEndTime) return false
        if (rtbActiveStartTime != other.rtbActiveStartTime) return false
        if (rtbActiveEndTime != other.rtbActiveEndTime) return false
        if (rtbCountdownTimer != other.rtbCountdownTimer) return false
        if (waitingRoomTimer != other.waitingRoomTimer) return false
        if (abortTimer != other.abortTimer) return false
        return isPaused == other.isPaused
    }

    /**
     * Mixes the same fields as equals, in declaration order, with multiplier 31, and counts null
     * as 0. Equal objects therefore hash equally. Any field added to equals must be added here
     * too.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + cover.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        result = 31 * result + displayPrice
        result = 31 * result + (maxPerProduct ?: 0)
        result = 31 * result + (maxPerHype ?: 0)
        result = 31 * result + (richContentEn?.hashCode() ?: 0)
        result = 31 * result + (richContentZh?.hashCode() ?: 0)
        result = 31 * result + (queueSizeRatio ?: 0)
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

    /**
     * Equality and hash depend on url alone, and two assets with null urls are equal.
     */
    @Keep
    @Suppress("EqualsOrHashCode")
    data class Asset(
        val url: String?
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }
    }

    /**
     * mapImage is ProductInfo.Asset, not the Hype.Asset nested above.
     */
    @Keep
    @Suppress("EqualsOrHashCode")
    data class GeoFencing(
        val titleEn: String,
        val titleZh: String,
        val ruleUrl: String,
        val mapImage: ProductInfo.Asset,
        val locations: List<Location>
    ) : Serializable, Bilingual {

        /**
         * A separate language flag from Hype's, so it must be set through this object's own init
         * before reading title.
         */
        var isChinese = true

        val title
            get() = if (isChinese) titleZh else titleEn

        override fun init(isChinese: Boolean) {
            this.isChinese = isChinese
        }

        /**
         * Decided by the first location only. An empty list gives false, and mixed types later in
         * the list are ignored.
         */
        fun isCityType(): Boolean {
            return locations.firstOrNull()?.isCityType() ?: false
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GeoFencing) return false
            if (titleEn != other.titleEn) return false
            if (titleZh != other.titleZh) return false
            if (ruleUrl != other.ruleUrl) return false
            if (mapImage != other.mapImage) return false
            if (locations != other.locations) return false
            return true
        }

        override fun hashCode(): Int {
            var result = titleEn.hashCode()
            result = 31 * result + titleZh.hashCode()
            result = 31 * result + ruleUrl.hashCode()
            result = 31 * result + mapImage.hashCode()
            result = 31 * result + locations.hashCode()
            return result
        }
    }

    /**
     * Location.equals compares coordinate with Coordinate's generated data-class equals, so two
     * locations with equal latitude and longitude match.
     */
    @Keep
    @Suppress("EqualsOrHashCode")
    data class Location(
        val type: String,
        val nameEn: String,
        val nameZh: String,
        val addressEn: String?,
        val addressZh: String?,
        val coordinate: Coordinate?,
        val radius: Int = 0,
        val adcode: String?,
        val poi: String?
    ) : Serializable, Bilingual {

        var isChinese = true

        val name
            get() = if (isChinese) nameZh else nameEn

        val address
            get() = if (isChinese) addressZh else addressEn

        // "city" matches on the first four digits of the adcode, "spot" on the distance to the coordinate
        fun inLocation(location: LocationPoint) = when {
            // A city code shorter than four characters, or a null adcode, sends a "city" location
            // to the else branch, which returns false. For example, cityCode "123456" gives prefix
            // "1234", and adcode "123400" matches.
            type == "city" && location.cityCode().length >= 4 && adcode != null -> {
                adcode.startsWith(location.cityCode().substring(0, 4))
            }
            type == "spot" -> {
                // The result is true when the distance is within radius, inclusive, so radius must
                // use the same unit GeoUtils.distance returns. With the default radius of 0, only
                // a distance of zero or less matches.
                GeoUtils.distance(coordinate?.latitude.or(), coordinate?.longitude.or(), location.latitude(), location.longitude()) <= radius
            }
            else -> false
        }

        override fun init(isChinese: Boolean) {
            this.isChinese = isChinese
        }

        /**
         * Exact, case-sensitive match; inLocation's city branch uses the same literal.
         */
        fun isCityType() = "city" == type

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location) return false
            if (type != other.type) return false
            if (nameEn != other.nameEn) return false
            if (nameZh != other.nameZh) return false
            if (addressEn != other.addressEn) return false
            if (addressZh != other.addressZh) return false
            if (coordinate != other.coordinate) return false
            if (radius != other.radius) return false
            if (adcode != other.adcode) return false
            if (poi != other.poi) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + nameEn.hashCode()
            result = 31 * result + nameZh.hashCode()
            // On nullable fields, hashCode resolves to Kotlin's Any?.hashCode() extension, which
            // returns 0 for null instead of throwing.
            result = 31 * result + addressEn.hashCode()
            result = 31 * result + addressZh.hashCode()
            result = 31 * result + coordinate.hashCode()
            result = 31 * result + radius.hashCode()
            result = 31 * result + adcode.hashCode()
            result = 31 * result + poi.hashCode()
            return result
        }
    }

    /**
     * Keeps the generated data-class equals and hashCode. Missing JSON values default to 0.0 only
     * when the constructor defaults actually run.
     */
    @Keep
    data class Coordinate(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
    ) : Serializable

}
