/*
 * Holds the maintenance screen's two nullable navigation arguments, title and detail, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "title" and "detail". Both
 * to-methods write both keys even when a value is null. Both from-methods require each key to be
 * present, accept a null value for it, and throw IllegalArgumentException when a key is absent. So
 * anything written by toBundle or toSavedStateHandle always reads back through the matching
 * from-method.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MaintenanceScreenFragmentArgs(
        val title: String?,
        val detail: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("title", this@MaintenanceScreenFragmentArgs.title)
        putString("detail", this@MaintenanceScreenFragmentArgs.detail)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("title", this@MaintenanceScreenFragmentArgs.title)
        set("detail", this@MaintenanceScreenFragmentArgs.detail)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MaintenanceScreenFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = MaintenanceScreenFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __detail : String?
            if (bundle.containsKey("detail")) {
                __detail = bundle.getString("detail")
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            return MaintenanceScreenFragmentArgs(__title, __detail)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MaintenanceScreenFragmentArgs {
            // Uses the same presence rule as fromBundle, so a null stored under "title" or
            // "detail" is valid while a missing key throws.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __detail : String?
            if (savedStateHandle.contains("detail")) {
                __detail = savedStateHandle["detail"]
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            return MaintenanceScreenFragmentArgs(__title, __detail)
        }
    }
}
