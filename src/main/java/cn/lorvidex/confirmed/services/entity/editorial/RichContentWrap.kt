/*
 * Groups an ordered list of RichContent elements with optional identifying metadata such as
 * language and file path.
 */
package cn.lorvidex.confirmed.services.entity.editorial

data class RichContentWrap(
        val id: String?,
        val elements: List<RichContent>,
        val name: String?,
        val language: String?,
        val productId: String?,
        val filePath: String?
) {

}
