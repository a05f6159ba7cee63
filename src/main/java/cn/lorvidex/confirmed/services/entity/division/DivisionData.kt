/*
 * Recursive division node. Its display name follows the app-wide language setting, using nameZh or
 * nameEn and falling back to name when that field is null or blank. Nodes sort by name.
 */
package cn.lorvidex.confirmed.services.entity.division

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import java.io.Serializable

data class DivisionData(
    val code: String,
    val name: String,
    val nameZh: String?,
    val nameEn: String?,
    val children: List<DivisionData>?
) : Serializable, Comparable<DivisionData> {
    private var isChinese: Boolean = true

    fun isChinese(): Boolean {
        // Reads the shared setting on every call, so a language switch shows up the next time the
        // name is read.
        return AppSpManager.instance.isChinese
    }

    fun getDisplayName(): String {
        return if (isChinese()) {
            if (!nameZh.isNullOrBlank()) nameZh else name
        } else {
            if (!nameEn.isNullOrBlank()) nameEn else name
        }
    }

    fun setChinese(chinese: Boolean) {
        isChinese = chinese
    }

    override fun compareTo(other: DivisionData): Int {
        // Sorts by the raw name rather than the display name, so the order stays the same in
        // either language.
        return name.compareTo(other.name)
    }
}
