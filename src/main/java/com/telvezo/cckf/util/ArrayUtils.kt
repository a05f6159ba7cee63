/*
 * Exposes array membership as a static method callable from Java.
 */
package com.telvezo.cckf.util

object ArrayUtils {

    @JvmStatic
    fun contains(list: Array<String>, element: String): Boolean {
        return list.contains(element)
    }
}
