package com.taltarex.lib.utils

/**
 * Lowercase hexadecimal form of the bytes, two digits a byte.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
