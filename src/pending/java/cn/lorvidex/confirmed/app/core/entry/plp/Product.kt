/*
 * Product listing entry holding English and Chinese names, a price and a card template; init sets
 * the language that name follows.
 */
package cn.lorvidex.confirmed.app.core.entry.plp

import androidx.annotation.Keep

import cn.lorvidex.confirmed.app.core.utils.format.PriceFormatter

import cn.lorvidex.confirmed.app.core.entry.Bilingual

import java.util.Date

@Keep
data class Product(
    val id: String? = null,
    val nameEn: String? = null,
    val nameZh: String? = null,
    val priceCents: PriceCents? = null,
    val releaseAt: String? = null,
    val cover: Cover? = null,
    val templatePlp: String? = null,
): Bilingual {

    /**
     * Defaults to Chinese until init runs; a null nameZh then yields a null name even if nameEn is
     * set.
     */
    var isChinese: Boolean = true
    val name get() = if (isChinese) nameZh else nameEn
    val priceString get() = PriceFormatter.formatPrice(priceCents?.amount, priceCents?.currency)

    /**
     * Body properties are outside the data-class constructor, so equals, hashCode and copy ignore
     * them.
     */
    @Transient
    var labelTime: String? = null

    @Transient
    var releaseDate: Date? = null

    @Transient
    var transparent: Boolean = true

    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese
    }

    /**
     * Exact, case-sensitive match; a null templatePlp is not square.
     */
    fun isCardTypeSquare() = "square" == templatePlp
}
