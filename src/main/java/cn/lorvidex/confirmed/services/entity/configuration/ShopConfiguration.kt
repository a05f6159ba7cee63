/*
 * Shop configuration with on-sale and upcoming item lists, where each item has a path plus English
 * and Chinese labels; a built-in default covers the case with no loaded config.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import com.google.gson.annotations.SerializedName

data class ShopConfiguration(
    val onSale: List<ShopItem>,
    val upcoming: List<ShopItem>,
    val name: String = "",
    val id: String = "",
    val filePath: String = ""
) {

    data class ShopItem(
        val path: String,
        @SerializedName("name") private val nameEn: String,
        private val nameZh: String
    ) {
        /**
         * Re-evaluated on every read from the app's language setting, so the label follows a
         * language change without rebuilding the item.
         */
        val name: String
            get() = if (AppSpManager.instance.isChinese) nameZh else nameEn
    }

    companion object {
        /**
         * Fallback with one "All" entry per list, leaving name, id and file path empty.
         */
        fun createDefaultConfig() = ShopConfiguration(
            onSale = listOf(
                ShopItem("onSale-all", nameEn = "All", nameZh = "全部")
            ),
            upcoming = listOf(
                ShopItem("upcoming-all", nameEn = "All", nameZh = "全部")
            )
        )
    }
}
