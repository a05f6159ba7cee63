/*
 * Logistics company with Chinese and English names, where init chooses which of the two name
 * returns.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import cn.lorvidex.confirmed.services.entity.Bilingual

data class LogisticsCompany(
    var id: String, // 物流公司ID
    var code: String, // 物流公司编码
    var nameZh: String, // 物流公司名称，中文
    var nameEn: String // 物流公司名称，英文
) : Bilingual {
    var isChinese: Boolean = true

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
     * Only the exact uppercase code OTHER matches.
     */
    fun isOthers() = code == "OTHER"

}
