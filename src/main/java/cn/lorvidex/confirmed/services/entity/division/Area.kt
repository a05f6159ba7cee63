/*
 * Immutable area record with an id and a name in two forms.
 */
package cn.lorvidex.confirmed.services.entity.division

data class Area(
        val id: String, val name: String, val nameEn: String
)
