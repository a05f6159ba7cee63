/*
 * Describes a product collection whose display name, index letter and sort order follow the app
 * language from AppSpManager. compareTo groups collections by uppercase initial letter, puts the
 * "#" group last and orders ties by localized name.
 */
package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.PageableEntity
import java.util.Locale
import java.util.regex.Pattern

@Keep
data class Collection(
    val id: String,
    val nameEn: String,
    val nameZh: String,
    val namePy: String,
    val layout: String,
    val background: String,
    val visible: Boolean = true,
    val products: List<Product>?,
    val productsCount: Int = 0
) : Comparable<Collection>, PageableEntity<Product> {
    override val pageList: List<Product>?
        get() = products
    /**
     * Pads to two digits: 7 gives "07", and 12 stays "12".
     */
    val count: String
        get() = if (productsCount < 10) "0$productsCount" else "$productsCount"
    val name: String
        get() = if (isChinese) nameZh else nameEn
    /**
     * An empty namePy or nameEn gives an empty initial.
     */
    private val initials: String
        get() = (if (isChinese) namePy else nameEn).take(1)
    /**
     * The one-character initial must be an ASCII letter, so namePy "beijing" gives "B", while a
     * digit, symbol or empty initial gives "#".
     */
    val title: String
        get() = if (Pattern.compile("[a-zA-Z]").matcher(initials).matches()) initials.uppercase(
            Locale.ROOT
        ) else "#"
    val isChinese: Boolean
        get() = AppSpManager.instance.isChinese

    /**
     * Title and name both depend on the language, so the sorted order can change after it is
     * switched.
     */
    override fun compareTo(other: Collection): Int {
        return if (title == other.title) name.compareTo(other.name) else when {
            title == "#" -> 1
            other.title == "#" -> -1
            else -> title.compareTo(other.title)
        }
    }

    /**
     * Body properties, so equals, hashCode and copy leave them out.
     */
    var showBottom = false
    var showTitle = false
}
