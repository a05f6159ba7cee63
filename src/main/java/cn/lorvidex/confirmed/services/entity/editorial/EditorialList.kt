/*
 * Wraps list entries and converts each into an EditorialEntry with just path and type.
 */
package cn.lorvidex.confirmed.services.entity.editorial

data class EditorialList(
    val elements: List<EditorialListEntry>
) {
    fun toEditorialEntryList(): List<EditorialEntry> {
        return elements.map { EditorialEntry(it.path, it.type) }
    }
}
