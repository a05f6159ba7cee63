/*
 * Paged product content with scheduling and limit fields, handing its products to paging through
 * PageResult.
 */
package cn.lorvidex.confirmed.app.core.entry.plp

import androidx.annotation.Keep
import common.app.core.base.list.paging.PageResult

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
    var products:  ArrayList<Product> ? ,
    val startDate: String? = null,
    val updatedAt: String? = null
): PageResult<Product>{
    @Transient
    var title:String? =  null

    /**
     * Returns products as is, so a null list reaches the pager as null.
     */
    override fun getPageList(): List<Product>? {
        return products
    }


}
