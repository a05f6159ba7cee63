/*
 * One shoe product; image is nullable, so a product may have no picture.
 */
package cn.lorvidex.confirmed.services.entity.shoes

import java.util.Date

data class Product(
        val name: String,
        val id: String,
        val nickname: String,
        val releaseDate: Date,
        val modelName: String,
        val image: Image?
)
