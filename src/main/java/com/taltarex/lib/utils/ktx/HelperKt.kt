/*
 * Always throws RuntimeException; because it returns Nothing, it can stand in any expression.
 */
package com.taltarex.lib.utils.ktx

fun Impossible(reason: String = "This is should never happens"): Nothing = throw RuntimeException(reason)
