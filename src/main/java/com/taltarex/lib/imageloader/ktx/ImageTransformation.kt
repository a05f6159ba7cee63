/*
 * Size constants and String helpers that add an image resize query parameter to HTTP URLs.
 */
package com.taltarex.lib.imageloader.ktx

import android.net.Uri

//图片尺寸类型常量
const val SMALL_SIZE = 200
const val NORMAL_SIZE = 500
const val MIDDLE_SIZE = 1000
const val LARGE_SIZE = 2000

fun String.resize(width: Int, height: Int = width): String {
    if (!startsWith("http") && !startsWith("https")) return this
    try {
        val uri: Uri = Uri.parse(this) ?: return this
        if (uri.queryParameterNames.contains("im")) {
            // already have im argument, return origin url
            return this
        }
        val builder = uri.buildUpon()
        // height defaults to width, so resize(500) appends im with the value Resize=(500,500).
        builder.appendQueryParameter("im", "Resize=($width,$height)")
        return builder.build().toString()
    } catch (throwable: Throwable) {
        // Any parse failure returns the URL unchanged.
        return this
    }

}

fun String.transform(transformation: UrlTransformation): String {
    return transformation.transform(this)
}
