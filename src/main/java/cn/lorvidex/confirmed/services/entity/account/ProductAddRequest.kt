/*
 * Request body carrying only the article id of the product to add.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class ProductAddRequest(
        val articleId: String
)
