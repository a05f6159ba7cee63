/*
 * Carries one Long progress value and holds no other state.
 */
package cn.lorvidex.confirmed.services.entity.draw

data class DrawProgressResponse(
    val progress: Long
)
