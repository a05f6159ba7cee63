/*
 * Top of the Province, City and Area tree, where each province holds its cities.
 */
package cn.lorvidex.confirmed.services.entity.division

data class Province(
        val id: String, val name: String, val nameEn: String, val cities: List<City>
)
