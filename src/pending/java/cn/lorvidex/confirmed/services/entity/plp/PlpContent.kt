package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.PageableEntity

@Keep
data class PlpContent(
    val active: Boolean = false,
    val createdAt: String? = null,
    val current: Boolean = false,
    val description: String? = null,
    val endDate: String? = null,
    val id: String? = null,
    val maxLimit: Int = 0,
    val name: String? = null,
    var products: ArrayList<Product>?,
    val startDate: String? = null,
    val updatedAt: String? = null,
) : PageableEntity<Product> {
    /**
     * Backing field is transient, so field-based serializers skip title.
     */
    @Transient
    var title: String? = null

    /**
     * Returns products itself, not a copy, so paging edits change this entity; null when products
     * is null.
     */
    override fun getPageList(): MutableList<Product>? {
        return products
    }
}
