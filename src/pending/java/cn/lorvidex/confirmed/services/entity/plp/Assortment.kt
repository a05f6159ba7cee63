package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.PageableEntity
import cn.lorvidex.confirmed.services.entity.common.Cover

/**
 * nameCompat uses nameZh or nameEn depending on the app language, and falls back to name only when
 * that one is null.
 */
@Keep
data class Assortment(
    var id: String,
    val name: String? = null,
    val nameZh: String? = null,
    val nameEn: String? = null,
    val type: String? = null,
    val position: Int = 0,
    val assets: List<Cover>? = null,
    var products: List<Product>? = null,
    var deeplink: String? = null,
    var plpType: String? = null
) : PageableEntity<Product> {
    override val pageList: List<Product>?
        get() = products

    @Transient
    var title: String? = null

    companion object {
        const val TYPE_SOON = "soon" // 即将
        const val TYPE_NOW = "now" //当前
        const val TYPE_HIGHLIGHT = "highlight" //亮点
        const val TYPE_CUSTOM = "custom" //自定义
        const val TYPE_GENERAL = "general" //general
    }

    val nameCompat: String?
        get() {
            // There is no fallback to the other language. If isChinese is true and nameZh is null,
            // this returns name even when nameEn is set.
            return (if (isChinese) nameZh else nameEn) ?: name
        }

    /**
     * This is read from AppSpManager on every access, so the names follow a language switch
     * without rebuilding the object.
     */
    val isChinese: Boolean
        get() = AppSpManager.instance.isChinese

    val firstCover: Cover?
        get() = assets?.firstOrNull()
}
