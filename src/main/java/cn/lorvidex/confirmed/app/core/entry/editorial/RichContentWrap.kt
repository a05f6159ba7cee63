/*
 * Bundles content blocks with nullable metadata, and only elements must be non-null.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

data class RichContentWrap(
    val id: String?,
    val elements: List<RichContent>,
    val name: String?,
    val language: String?,
    val productId: String?,
    val filePath: String?
)
