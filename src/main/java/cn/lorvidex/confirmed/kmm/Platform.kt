/*
 * Declares a named platform abstraction; getPlatform builds a new AndroidPlatform on each call.
 */
package cn.lorvidex.confirmed.kmm

interface Platform {
    val name: String
}

fun getPlatform(): Platform = AndroidPlatform()
