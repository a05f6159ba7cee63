package com.taltarex.lib.network

import android.content.Context
import com.taltarex.lib.utils.WclUtils

/**
 * The stored certificate-pinning switch: "true" turns pinning on for clients built afterwards.
 * Nothing stored means null.
 */
object PinManager {
    private const val PREFS = "lib_network"
    private const val KEY_PIN = "pin"

    fun get(): String? =
        WclUtils.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_PIN, null)
}
