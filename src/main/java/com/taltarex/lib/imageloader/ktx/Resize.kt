/*
 * Sealed set of URL transformations carrying a width and height (height defaults to width), passed
 * to url.resize.
 */
package com.taltarex.lib.imageloader.ktx

sealed class Resize(val width: Int, val height: Int = width) : UrlTransformation {
    override fun transform(url: String): String {
        return url.resize(width, height)
    }

    class Customize(width: Int, height: Int = width) :
        Resize(width, height)

    object LARGE : Resize(LARGE_SIZE)
    object MIDDLE : Resize(MIDDLE_SIZE)
    object NORMAL : Resize(NORMAL_SIZE)
    object SMALL : Resize(SMALL_SIZE)
}
