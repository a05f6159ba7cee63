/*
 * Contract for rewriting an image URL string before it is loaded.
 */
package com.taltarex.lib.imageloader.ktx

interface UrlTransformation {
    fun transform(url: String): String
}
