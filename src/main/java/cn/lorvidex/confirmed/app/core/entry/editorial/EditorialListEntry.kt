/*
 * Carries only the path and type of one editorial item in a list.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

data class EditorialListEntry(val path: String, val type: String)
