/*
 * Groups a mutable ArrayList of Product elements with IDs, a name, two paths and a hypeId.
 */
package cn.lorvidex.confirmed.services.entity.shoes

data class ProductResponse(
        val filePath: String,
        val id: String,
        val path: String,
        val name: String,
        val hypeId: String,
        val elements: ArrayList<Product>
)
