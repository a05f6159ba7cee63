/*
 * Models a product shown in a product list; the two companion parse functions build it from either
 * hype product info or detail product info. Display values are computed each time they are read.
 * Names follow the app-wide Chinese flag in AppSpManager, prices are formatted from cent amounts
 * by PriceUtil, and sale start compares ServerClock with the release timestamp. Each parse sets
 * releaseDate after construction and then initialises the attached Hype.
 */
package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.common.PriceCents
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.pdp.UnifiedProduct
import cn.lorvidex.confirmed.services.time.ServerClock

import com.taltarex.lib.utils.ktx.orZero

import java.util.Date

@Keep
data class Product(
    override val id: String? = null,
    val nameEn: String? = null,
    val nameZh: String? = null,
    val priceCents: PriceCents? = null,
    val origPriceCents: PriceCents? = null,
    override val releaseAt: String? = null,
    val cover: Cover? = null,
    val background: String?,
    override val soldOut: Boolean = false,
    val stockLevel: String? = null,
    override val disabled: Boolean = false,
    val layout: String? = null,
    val plpNameZh: String? = null,
    val plpNameEn: String? = null,
    val plpCover: Cover? = null,
    var hype: Hype? = null,
    var collectionNameZh: String? = null,
    var collectionNameEn: String? = null,
    var gender: String? = null,
) : UnifiedProduct {
    /**
     * Reads the language flag on every call, so a language switch takes effect without rebuilding
     * the product.
     */
    private fun getName(): String? {
        return if (isChinese()) nameZh else nameEn
    }

    private fun getPlpName(): String? {
        return if (isChinese()) plpNameZh else plpNameEn
    }

    fun isChinese(): Boolean {
        return AppSpManager.instance.isChinese
    }

    // Falls back to a default brand name when no collection name is set
    fun getCollectionName(): String {
        return (if (isChinese()) collectionNameZh else collectionNameEn) ?: "Acme"
    }

    /**
     * Multiplying by 1.0 before dividing avoids integer division: an amount of 12999 gives 129.99,
     * and a missing price gives 0.0.
     */
    val priceDouble: Double
        get() = priceCents?.amount.orZero() * 1.0 / 100

    val priceString: String
        get() = PriceUtil.format(priceCents?.amount, priceCents?.currency)

    /**
     * Null when there is no original price, whereas priceString always formats, even with a null
     * amount.
     */
    val originalPriceString: String?
        get() = origPriceCents?.let { PriceUtil.format(it.amount, it.currency) }

    val priceStringForHome: String
        get() = PriceUtil.format(priceCents?.amount, priceCents?.currency, alwaysDecimals = true)

    val originalPriceForHome: String?
        get() = origPriceCents?.let {
            PriceUtil.format(
                priceCent = it.amount,
                currency = it.currency,
                alwaysDecimals = true,
            )
        }

    val coverForPlp: String?
        get() = cover?.url

    /**
     * The list page shows the same always-decimal string as the home screen.
     */
    override val priceStringForPlp: String
        get() = priceStringForHome

    val nameForPlp: String?
        get() {
            val plpName = getPlpName()
            // A blank PLP name counts as missing: with the Chinese flag on and plpNameZh set to
            // "", nameZh is returned.
            return if (!plpName.isNullOrBlank()) getPlpName() else getName()
        }

    /**
     * The backing field is transient, so serializers that honour the modifier skip it. Neither the
     * constructor nor the parsers set it.
     */
    @Transient
    var labelTime: String? = null

    /**
     * Returns false when releaseAt is null. The comparison is strict, so a release exactly at the
     * current server time has not started yet.
     */
    fun isSaleStarted(): Boolean {
        return releaseAt?.let {
            ServerClock.now() > DateUtil.getTimeStamp(it)
        } ?: false
    }

    /**
     * Exact, case-sensitive match on the layout value.
     */
    val isYeezy: Boolean
        get() = layout == "Yeezy"

    @Transient
    var releaseDate: Date? = null

    @Transient
    var transparent = true

    companion object {
        const val STATE_UNKNOWN: Int = -1 // 未知状态
        const val STATE_BEFORE_RELEASE: Int = 0 // 未上线
        const val STATE_BEFORE_RELEASE_TODAY = 1 // 未上线，今日将上架
        const val STATE_RELEASED: Int = 2 // 已上线
        const val STATE_SOLD_OUT: Int = 3 // 售罄


        /**
         * stockLevel, the collection names and gender stay null. The apply block runs after every
         * field is set, so releaseDate is derived from the releaseAt just assigned.
         */
        fun parse(info: Hype.HypeProductInfo, hype: Hype): Product {
            return Product(
                id = info.articleNo,
                nameEn = info.nameEn,
                nameZh = info.nameZh,
                priceCents = info.priceCents,
                origPriceCents = info.origPriceCents,
                releaseAt = info.releaseAt,
                cover = info.cover,
                background = info.background,
                soldOut = info.soldOut,
                stockLevel = null,
                disabled = info.disabled,
                layout = info.layout,
                plpNameZh = info.plpNameZh,
                plpNameEn = info.plpNameEn,
                plpCover = info.plpCover,
                hype = hype,
                collectionNameZh = null,
                collectionNameEn = null
            ).apply {
                releaseDate = Date(DateUtil.getTimeStamp(releaseAt))
                hype.initData()
            }
        }

        /**
         * Covers are rebuilt from URLs through Cover.convert, and the single plpName fills both
         * language slots, so PLP naming is the same in either language. Hype may be null here, so
         * initData runs only when one is given.
         */
        fun parse(info: ProductInfo, hype: Hype?): Product {
            val cover = Cover.convert(info.cover.url)
            val plpCover = Cover.convert(info.plpImageUrl)
            return Product(
                id = info.articleNo,
                nameEn = info.nameEn,
                nameZh = info.nameZh,
                priceCents = info.priceCents,
                origPriceCents = info.origPriceCents,
                releaseAt = info.releaseAt,
                cover = cover,
                background = null,
                soldOut = info.soldOut,
                stockLevel = null,
                disabled = info.disabled,
                layout = info.layout,
                plpNameZh = info.plpName,
                plpNameEn = info.plpName,
                plpCover = plpCover,
                hype = hype,
                collectionNameZh = null,
                collectionNameEn = null
            ).apply {
                releaseDate = Date(DateUtil.getTimeStamp(releaseAt))
                hype?.initData()
            }
        }
    }
}
