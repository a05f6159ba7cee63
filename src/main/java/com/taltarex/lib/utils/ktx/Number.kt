/*
 * Each helper turns a null number into zero of its own type.
 */
package com.taltarex.lib.utils.ktx

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Float?.orZero(): Float {
    return this ?: 0f
}

fun Long?.orZero(): Long {
    return this ?: 0L
}

fun Int?.orZero(): Int {
    return this ?: 0
}
