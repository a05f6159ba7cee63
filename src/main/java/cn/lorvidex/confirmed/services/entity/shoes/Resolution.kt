/*
 * Holds height and width as plain integers, with no range enforced.
 */
package cn.lorvidex.confirmed.services.entity.shoes

data class Resolution(
        val height: Int,
        val width: Int
)
