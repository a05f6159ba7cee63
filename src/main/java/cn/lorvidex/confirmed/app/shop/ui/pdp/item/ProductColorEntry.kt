/*
 * Holds an optional id and image string, both mutable and null by default.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

data class ProductColorEntry(
    var id: String? = null,
    var image: String? = null,
)
