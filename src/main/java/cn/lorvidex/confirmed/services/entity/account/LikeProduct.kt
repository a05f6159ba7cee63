/*
 * Read-only details of one liked product; all ten fields are nullable with no defaults, so each
 * must be passed.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class LikeProduct(
    val articleId: String?,
    val articleName: String?,
    val subTitle: String?,
    val gender: String?,
    val brandName: String?,
    val category: String?,
    val salePrice: Double?,
    val discountPrice: Double?,
    val imageUrl: String?,
    val colorImageUrl: String?
)
