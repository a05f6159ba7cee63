/*
 * Describes a carrier named in two languages; init picks which one the name property returns.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import cn.lorvidex.confirmed.app.core.entry.Bilingual

data class LogisticsCompany(
    var id: String,
    var code: String,
    var nameZh: String,
    var nameEn: String
) : Bilingual {
    /**
     * Stays Chinese until init is called.
     */
    var isChinese = true
    /**
     * Writing overwrites both languages, so later init calls cannot bring back distinct names.
     */
    var name: String
        get() = if (isChinese) nameZh else nameEn
        set(value) {
            nameZh = value
            nameEn = value
        }

    override fun init(isChinese: Boolean) {
        this.isChinese = isChinese
    }

    /**
     * Exact, case-sensitive match on the code.
     */
    val isOthers: Boolean
        get() = code == "OTHER"
}
