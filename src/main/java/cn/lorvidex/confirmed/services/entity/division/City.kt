/*
 * City record that owns its list of Area records, sitting between Province and Area.
 */
package cn.lorvidex.confirmed.services.entity.division

data class City(
        val id: String, val name: String, val nameEn: String, val areas: List<Area>
)
