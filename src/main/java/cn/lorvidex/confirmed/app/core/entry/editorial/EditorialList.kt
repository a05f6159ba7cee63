/*
 * Holds a list of path and type pairs and converts them into editorial entries.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

data class EditorialList(
    val elements: List<EditorialListEntry>
) {

    fun toEditorialEntryList(): List<EditorialEntry> {
        return elements.map {
            // Only path and type are copied, so every other field keeps its null default.
            EditorialEntry(path = it.path, type = it.type)
        }
    }
}
