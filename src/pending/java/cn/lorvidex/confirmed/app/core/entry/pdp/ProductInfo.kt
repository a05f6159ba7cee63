/*
 * Holds one product's detail data, with each text field in a Chinese and an English form. The
 * `isChinese` flag picks between them: `init` sets it, and every localized getter reads it on each
 * call. The remaining getters derive display values from the raw fields, such as cover fallbacks,
 * size-to-inventory lookups, formatted prices and the colour list. The nested types are the value
 * objects those getters read. All of them are `Serializable`.
 */
package cn.lorvidex.confirmed.app.core.entry.pdp

import androidx.annotation.Keep
import app.common.base.core.kit.util.price.PriceFormatter
import cn.lorvidex.confirmed.app.core.entry.Bilingual
import lib.common.base.ext.number.orZero
import java.io.Serializable

@Keep
data class ProductInfo(
    val id: String,
    val hypeId: String?,
    val layout: String,
    val templatePlp: String,
    val nameZh: String,
    val nameEn: String,
    val priceCents: DisplayPriceCents?,
    val genderZh: String,
    val genderEn: String,
    val brandZh: String,
    val brandEn: String,
    val articleNo: String?,
    val collectionZh: String?,
    val collectionEn: String?,
    val disabled: Boolean = false,
    val collectionItems: List<ColorAlternaties>?,
    val collectionToggle: Boolean,
    val recommendationToggle: Boolean,
    val releaseAt: String?,
    val colorZh: String,
    val colorEn: String,
    val descriptionZh: String,
    val descriptionEn: String,
    val descriptionDetailsZh: String?,
    val descriptionDetailsEn: String?,
    val cover: Asset,
    val orderCover: Asset?,
    val assets: List<Asset>?,
    val colorAlternatives: List<ColorAlternaties>?,
    val richContentZh: String?,
    val richContentEn: String?,
    val inventories: List<Inventory>?,
    val inventory: Inventory?,
    /* 沉浸 */
    val immersiveCaptionZh: String?,
    val immersiveCaptionEn: String?,
    val immersiveVideo: Asset?, // caution: nullable
    val immersiveImage: Asset?, // caution: nullable
    /* 限购 */
    val purchaseLimit: Long?
) : Serializable,  Bilingual {
    @Keep
    data class Asset(
        val url: String?,
        val type: String?,
        val label: String?
    ) : Serializable

    @Keep
    data class Inventory(
        val id: String,
        val size: String,
        val name: String
    ) : Serializable

    @Keep
    data class ColorAlternaties(
        val productId: String,
        val cover: Cover
    ) : Serializable {
        @Keep
        data class Cover(
            val url: String,
        ) : Serializable
    }

    @Keep
    data class DisplayPriceCents(
        val currency: String?,
        val amount: Int
    ) : Serializable

    val descriptionDetails get() = if (isChinese) descriptionDetailsZh else descriptionDetailsEn

    /**
     * Declared in the class body, not the constructor, so `equals`, `hashCode` and `copy` ignore
     * it. A copied instance starts over as Chinese.
     */
    var isChinese = true

    /**
     * Until this runs, every localized getter returns the Chinese variant.
     */
    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese
    }

    /**
     * Falls back to the first asset only, not the first asset that has a URL. If that asset's URL
     * is null, the result is an empty string.
     */
    val forceCoverUrl get() = cover.url ?: assets?.firstOrNull()?.url ?: ""

    /**
     * Assets without a URL are dropped, so the array can be shorter than `assets`.
     */
    val assetUrls: Array<String>
        get() = assets?.mapNotNull { it.url }?.toTypedArray() ?: emptyArray()

    val category get() = if (isShoes) "鞋" else "服饰"
    val richContent get() = if (isChinese) richContentZh else richContentEn

    /**
     * Only searches `inventories`, unlike `findInventory`, which also checks the single
     * `inventory`. The first entry with a matching size wins.
     */
    fun findInventoryId(size: String) = inventories
        ?.firstOrNull { it.size == size }
        ?.id

    /**
     * A null size gives null without searching. The list is tried first, and the single
     * `inventory` is used only if its size matches.
     */
    fun findInventory(size: String?) = size?.let {
        inventories?.firstOrNull { it.size == size }
            ?: inventory?.takeIf { it.size == size }
    }

    val priceDecimalsString get() = PriceFormatter.format(priceCents?.amount, priceCents?.currency, true)
    val name get() = if (isChinese) nameZh else nameEn
    val brand get() = if (isChinese) brandZh else brandEn
    val gender get() = if (isChinese) genderZh else genderEn
    val color get() = if (isChinese) colorZh else colorEn
    val priceString get() = PriceFormatter.format(priceCents?.amount, priceCents?.currency)
    /**
     * Converts cents to units, for example an amount of 1999 gives 19.99. A missing price gives
     * 0.0.
     */
    val priceDouble get() = priceCents?.amount.orZero() * 1.0 / 100
    val description get() = if (isChinese) descriptionZh else descriptionEn
    val collection get() = if (isChinese) collectionZh else collectionEn
    val hasDescription get() = !description.isNullOrBlank() || !descriptionDetails.isNullOrBlank()

    val immersiveCaption get() = if (isChinese) immersiveCaptionZh else immersiveCaptionEn
    /**
     * True if either the video or the image has a URL, even when the caption is missing.
     */
    val hasImmersive get() = immersiveVideo?.url != null || immersiveImage?.url != null

    val isYeezy get() = layout == "Yeezy"
    val isShoes get() = templatePlp == "rectangle"

    // Other colours of this product, led by the current one; null when there are none
    val colorArray : List<ColorAlternaties>?
        get() = colorAlternatives
            ?.filter { it.productId != null && it.productId != id }
            ?.takeIf { it.isNotEmpty() }
            ?.toMutableList()
            ?.apply {
                // The current product is rebuilt from its own id and cover, using a blank URL when
                // the cover has none. For example, alternatives [A, self, B] become [self, A, B].
                add(0, ColorAlternaties(id, ColorAlternaties.Cover(cover.url ?: "")))
            }
}
