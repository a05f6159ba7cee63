/*
 * Pairs an editorial path with a type string matched against EditorialEntry constants.
 */
package cn.lorvidex.confirmed.services.entity.editorial

data class EditorialListEntry(
    val path: String,
    val type: String
)
