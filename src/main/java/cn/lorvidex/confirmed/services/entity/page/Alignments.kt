/*
 * Groups the left, right and center alignment keywords as compile-time string constants.
 */
package cn.lorvidex.confirmed.services.entity.page

object Alignments {
    const val LEFT = "left"
    const val RIGHT = "right"
    const val CENTER = "center"
}
