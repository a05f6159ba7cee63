/*
 * Describes a liked product with names in two languages; name picks one based on the flag that
 * init sets.
 */
package cn.lorvidex.confirmed.app.core.entry.account

import androidx.annotation.Keep

import cn.lorvidex.confirmed.app.core.entry.Bilingual

@Keep
data class LikeProduct(
    var id: String? = null,
    var nameEn: String? = null,
    var nameZh: String? = null,
    var releaseAt: String? = null,
    var cover: Cover? = null,
    var priceCents: PriceCents? = null,
    var templatePlp:String? = null,
    var disabled: Boolean = false,
) : Bilingual {

    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese
    }

    /**
     * Defaults to true, so name returns nameZh until init passes false.
     */
    var isChinese: Boolean = true

    val name: String?
        get() = if (isChinese) nameZh else nameEn
}
