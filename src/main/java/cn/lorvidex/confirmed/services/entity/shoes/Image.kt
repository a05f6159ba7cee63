/*
 * Pairs an image URL with its Resolution.
 */
package cn.lorvidex.confirmed.services.entity.shoes

data class Image(
        val url: String,
        val resolution: Resolution
)
