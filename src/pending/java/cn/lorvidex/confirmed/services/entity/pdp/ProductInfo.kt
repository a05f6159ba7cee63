package cn.lorvidex.confirmed.services.entity.pdp

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.Bilingual
import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.common.PriceCents
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.orZero
import java.io.Serializable
import java.util.Date

@Keep
data class ProductInfo(
    var idForHype: String? = null,
    override val id: String,
    val type: String? = null,
    var hypeId: String? = null,
    val hypeType: String? = null,

    val layout: String? = null,
    val seriesId: String? = null,

    val collectionNameZh: String? = null,
    val collectionNameEn: String? = null,

    val background: Int? = null,
    val nameZh: String,
    val nameEn: String,
    val plpName: String?,
    val priceCents: PriceCents? = null,
    val origPriceCents: PriceCents? = null,
    val genderZh: String? = null,
    val genderEn: String? = null,
    val brandZh: String,
    val brandEn: String,
    val articleNo: String? = null,
    val collectionZh: String? = null,
    val collectionEn: String? = null,
    override val disabled: Boolean = false,
    override val soldOut: Boolean = false,
    val collectionItems: List<ColorAlternaties>? = null,
    val collectionToggle: Boolean = true,
    val recommendationToggle: Boolean = true,
    override val releaseAt: String? = null,
    val colorZh: String? = null,
    val colorEn: String? = null,
    val descriptionZh: String = "",
    val descriptionEn: String = "",
    /*添加了才有否则默认为null*/
    val descriptionNew: ProductDescription? = null,
    val cover: Asset,
    val orderCover: Asset? = null,
    val assets: List<Asset>? = null,
    val colorAlternatives: List<ColorAlternaties>? = null,
    val richContentZh: String? = null,
    val richContentEn: String? = null,
    var inventories: List<Inventory>? = null,
    var gtInventories: List<Inventory>? = null,
    val inventory: Inventory? = null,

    val immersiveCaptionZh: String? = null,
    val immersiveCaptionEn: String? = null,
    val immersiveVideo: Asset? = null,
    val immersiveImage: Asset? = null,

    val purchaseLimit: Long? = null,
    val sizeTableList: String,
    val exchangeable: Boolean = false,
    val returnable: Boolean? = true,
    val canEarnPoint: Boolean? = null,
    val shelfOn: Boolean? = true,
    val pdpShareImageUrl: String?,
    val immersiveIconUrl: String?,
    val plpImageUrl: String? = null,
    val actualArticleItems: List<ActualArticleItem>? = null,

    val reverse: String?,

    //GT Start
    val sizeRecommendationTip : String?
) : Serializable, Bilingual, UnifiedProduct {

    /*需要主动调用 init 将中文还是英文记录下来*/
    var isChinese = true

    /*todo 理应隐藏吧? 如果这个其实意味着什么呢, 他默认的 库存对象,  而选择尺码应该是内部状态
     *  主要是 inventories 呆重复.
     * */
    var defaultInventory: Inventory? = null

    //We are selecting GD mode in PDP
    var isGoldenDraw: Boolean = false


    //We have already select mode in PDP
    var isUseGolden: Boolean = false

    // This is not set by the constructor, so hasSizeChart stays false until it is assigned.
    var sizeChartUrl: String? = null

    //GT End


    fun findInventoryById(id: String, isGt: Boolean = false) = (if (isGt) gtInventories else inventories)?.find { it.id == id }

    // isChinese defaults to true and every Zh/En getter reads it, so English callers must call
    // this first. It is a body property, so copy() resets it, along with defaultInventory, the
    // golden flags and sizeChartUrl.
    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese

    }

    // Assets without a url are dropped. A null asset list gives an empty array.
    val assetUrls: Array<String>
        get() {
            val urls: MutableList<String> = ArrayList()
            if (assets != null) {
                assets!!.filter {
                    it.url != null
                }.forEach {
                    urls.add(it.url!!)
                }
            }
            return urls.toTypedArray()
        }

    // Virtual products take the brand from an app string resource and ignore isChinese.
    val brand: String
        get() = if (isVirtual) {
            WclUtils.app.getString(R.string.giveaway_static_brand_name)
        } else if (isChinese) brandZh else brandEn

    @Deprecated("", ReplaceWith("collectionName"))
    val collection: String?
        get() = if (isChinese) collectionZh else collectionEn
    val collectionName: String?
        get() = if (isChinese) collectionNameZh else collectionNameEn

    val color: String?
        get() = if (isChinese) colorZh else colorEn

    val colorArray: List<ColorAlternaties>?
        get() = colorAlternatives

    val description: String
        get() = if (isChinese) descriptionZh else descriptionEn
    override val priceStringForPlp: String
        get() = priceDecimalsString

    // Example: original 12900 and price 9900 give 3000 cents formatted with decimals. A missing
    // amount counts as 0, so the result is null whenever the original is missing or the price is
    // not lower.
    val discountDecimalsString: String?
        get() = PriceUtil.format(
            orZero(origPriceCents?.amount) - orZero(priceCents?.amount),
            priceCents?.currency,
            true
        ).takeIf { (orZero(origPriceCents?.amount) - orZero(priceCents?.amount)) > 0 }

    // This never returns null. It checks only the first asset, so a null url there gives "" even
    // if later assets have urls.
    val forceCoverUrl: String
        get() = this.cover.url ?: this.assets?.firstOrNull()?.url ?: ""

    // The early return makes a missing gender for the current language yield "".
    val gender: String
        get() = if (isChinese) genderZh ?: return "" else genderEn ?: return ""

    val hasDescription: Boolean
        get() = !description.isBlank()

    // This is true if either the video or the image has a non-blank url.
    val hasImmersive: Boolean
        get() = !(immersiveVideo?.url.isNullOrBlank() && (immersiveImage?.url.isNullOrBlank()))

    val hasImmersiveImg: Boolean
        get() = !immersiveImage?.url.isNullOrBlank()

    //GT Start
    val hasSizeChart: Boolean
        get() = !this.sizeChartUrl.isNullOrBlank()

    val hasSizeRecommendation: Boolean
        get() = !this.sizeRecommendationTip.isNullOrBlank()
    //GT End

    val immersiveCaption: String?
        get() = if (isChinese) immersiveCaptionZh else immersiveCaptionEn

    val name: String
        get() = if (isChinese) nameZh else nameEn

    val originalPriceDecimalsString: String?
        get() = origPriceCents?.let {
            PriceUtil.format(
                it.amount,
                it.currency,
                true
            )
        }

    val originalPriceString: String?
        get() = origPriceCents?.let { PriceUtil.format(it.amount, it.currency) }

    val priceDecimalsString: String
        get() = PriceUtil.format(priceCents?.amount, priceCents?.currency, true)

    //amount的真实类型是Int类型
    val priceDouble: Double
        get() = (orZero(priceCents?.amount) * 1.0 / 100)

    val priceString: String
        get() = PriceUtil.format(priceCents?.amount, priceCents?.currency)

    val priceWithoutDecimalString: String
        get() = PriceUtil.format(priceCents?.amount, priceCents?.currency, false)
    val releaseTimeStamp: Long
        get() {
            return DateUtil.getTimeStamp(releaseAt)
        }

    val richContent: String?
        get() = if (isChinese) richContentZh else richContentEn


    // type is matched case-sensitively.
    val isVirtual: Boolean
        get() = type == "virtual"

    val isMysteryBox: Boolean
        get() {
            return type == MYSTERY_BOX
        }

    // Any non-empty hypeId counts, including whitespace.
    val isHype: Boolean
        get() = hypeId.orEmpty().isNotEmpty()

    val isYeezy: Boolean
        get() = layout == "Yeezy"

    // reverse is matched exactly against the category constants in the companion.
    val isShoes: Boolean
        get() = reverse == REVERSE_SHOES

    @Keep
    data class Asset constructor(

        val url: String? = null,
        val type: String? = null,
        val label: String? = null,
    ) : Serializable {
        override fun hashCode(): Int {
            var result = url?.hashCode() ?: 0
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (label?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false

            if (url != other.url) return false
            if (type != other.type) return false
            if (label != other.label) return false

            return true
        }

        override fun toString(): String {
            return "Asset(url=$url, type=$type, label=$label)"
        }
    }

    @Keep
    data class ColorAlternaties constructor(
        val productId: String,
        val cover: Cover,
    ) : Serializable {
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + cover.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorAlternaties) return false

            if (productId != other.productId) return false
            if (cover != other.cover) return false

            return true
        }

        override fun toString(): String {
            return "ColorAlternaties(productId=$productId, cover=$cover)"
        }
    }

    @Keep
    data class Inventory constructor(
        val id: String,
        val size: String,
        val name: String,
        var idForHype: String? = null,
        val disabled: Boolean? = false,
        val quantity: Int = 0,
        val mysteryBoxInventory: List<String>? = null,
        val mysteryBoxInventoryForHype: List<String>? = null
    ) : Serializable {

        val content: String
            get() = name.ifEmpty { size }

        /**
         * Inventories compare by id, displayed content, idForHype and quantity. disabled, size
         * when a name is set, and the mystery box lists are ignored.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + (idForHype?.hashCode() ?: 0)
            result = 31 * result + quantity.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Inventory) return false

            if (id != other.id) return false
            if (content != other.content) return false
            if (idForHype != other.idForHype) return false
            if (quantity != other.quantity) return false

            return true
        }

        /**
         * This never returns an empty list. Without mystery box ids it wraps idForHype in a
         * one-element list, even when idForHype is null.
         */
        fun getHypeInventoryIds(): List<String> {
            return mysteryBoxInventoryForHype ?: listOf(idForHype ?: "")
        }

        /**
         * Unlike the hype variant, this returns null for non-mystery-box inventories.
         */
        fun getRegularInventoryIds(): List<String>? {
            return mysteryBoxInventory
        }

        override fun toString(): String {
            return "Inventory(id=$id, size=$size, name=$name, idForHype=$idForHype, disabled=$disabled, quantity=$quantity, mysteryBoxInventory=$mysteryBoxInventory, mysteryBoxInventoryForHype=$mysteryBoxInventoryForHype)"
        }
    }

    @Keep
    data class ActualArticleItem constructor(
        val articleId: String,
        val articleName: String,
        val originalPriceCents: PriceCents,
        val imageUrl: String?,
        val colorDisplay: String,
        val probability: String,
    ) : Serializable {
        override fun hashCode(): Int {
            var result = articleId.hashCode()
            result = 31 * result + articleName.hashCode()
            result = 31 * result + originalPriceCents.hashCode()
            result = result * 31 + (imageUrl?.hashCode() ?: 0)
            result = result * 31 + colorDisplay.hashCode()
            result = result * 31 + probability.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is ActualArticleItem
                    && other.articleId == this.articleId
                    && other.articleName == this.articleName
                    && other.originalPriceCents == this.originalPriceCents
                    && other.imageUrl == this.imageUrl
                    && other.colorDisplay == this.colorDisplay
                    && other.probability == this.probability)
        }

        fun getOriginalPrice() = PriceUtil.format(originalPriceCents.amount, originalPriceCents.currency)

        override fun toString(): String {
            return "ActualArticleItem(articleId=$articleId, articleName=$articleName, originalPriceCents=$originalPriceCents, imageUrl=$imageUrl, colorDisplay=$colorDisplay, probability=$probability)"
        }
    }

    companion object {
        /**
         * 60 * 10 * 1000 = 600000 ms, ten minutes.
         */
        const val TIME_CAN_NOT_SUBSCRIBE = (60 * 10 * 1000)
        const val STATE_BEFORE_RELEASE = 0
        const val STATE_RELEASED = 1
        const val STATE_UNKNOWN = -1

        const val REVERSE_SHOES = "鞋类"
        const val REVERSE_CLOTHES = "服装"
        const val REVERSE_MYSTERY_BOX = "盲盒"
        const val REVERSE_ACCESSORIES = "箱包/附配件"
        const val MYSTERY_BOX = "MysteryBox"

        /**
         * A null release time is treated as not subscribable.
         */
        fun canSubscribe(releaseTime: String?) = releaseTime?.let {
            canSubscribe(
                DateUtil.getTimeStamp(releaseTime)
            )
        } ?: false

        fun canSubscribe(releaseTime: Date?) = releaseTime?.time?.let { canSubscribe(it) } ?: false

        /**
         * This is true only when release is more than 10 minutes past ServerClock.now(). At
         * exactly 600000 ms ahead, or after release, it is false.
         */
        fun canSubscribe(releaseTime: Long) = releaseTime - ServerClock.now() > TIME_CAN_NOT_SUBSCRIBE

        //库存获取失败
        const val STOCK_STATE_API_FAILED = -1

        //无库存
        const val STOCK_STATE_NO_STOCK = 0

        //有库存
        const val STOCK_STATE_HAS_STOCK = 1


    }

    // Equality and hash cover only id, type, hype fields, layout, seriesId, sizeTableList, shelfOn
    // and the inventories. Two products that differ only in name, price, cover or text compare
    // equal. hypeId and the inventory lists are vars, so changing them while the object sits in a
    // HashSet or HashMap key moves its hash.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (hypeId?.hashCode() ?: 0)
        result = 31 * result + (hypeType?.hashCode() ?: 0)
        result = 31 * result + (layout?.hashCode() ?: 0)
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        result = 31 * result + sizeTableList.hashCode()
        result = 31 * result + (shelfOn?.hashCode() ?: 0)
        result = 31 * result + (inventory?.hashCode() ?: 0)
        result = 31 * result + (inventories?.hashCode() ?: 0)
        result = 31 * result + (gtInventories?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInfo) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (hypeId != other.hypeId) return false
        if (hypeType != other.hypeType) return false
        if (layout != other.layout) return false
        if (seriesId != other.seriesId) return false
        if (sizeTableList != other.sizeTableList) return false
        if (shelfOn != other.shelfOn) return false
        if (inventory != other.inventory) return false
        if (inventories != other.inventories) return false
        if (gtInventories != other.gtInventories) return false

        return true
    }

    // This calls Any.toString, so it prints the class name and the hex of hashCode() rather than
    // the data class field list.
    override fun toString(): String {
        return super.toString()
    }
}
