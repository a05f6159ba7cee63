/*
 * Carries the one required applyType string for the return-reason screen, and converts it between
 * a Bundle, a SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under
 * the key "applyType". fromBundle and fromSavedStateHandle read that same key back, so the key
 * must be spelled the same in every method. Both readers throw IllegalArgumentException when the
 * key is missing or holds null.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReturnReasonScreenFragmentArgs(
    public val applyType: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("applyType", this.applyType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("applyType", this.applyType)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReturnReasonScreenFragmentArgs {
            // Sets the bundle's class loader before reading, so any values it unparcels are
            // resolved with this class's loader.
            bundle.classLoader = ReturnReasonScreenFragmentArgs::class.java.classLoader
            val __applyType : String?
            if (bundle.containsKey("applyType")) {
                __applyType = bundle.getString("applyType")
                if (__applyType == null) {
                    throw IllegalArgumentException("Argument \"applyType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applyType\" is missing and does not have an android:defaultValue")
            }
            return ReturnReasonScreenFragmentArgs(__applyType)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReturnReasonScreenFragmentArgs {
            val __applyType : String?
            if (savedStateHandle.contains("applyType")) {
                // Applies the same checks as fromBundle: a key that is present but holds null and
                // a missing key each throw IllegalArgumentException.
                __applyType = savedStateHandle["applyType"]
                if (__applyType == null) {
                    throw IllegalArgumentException("Argument \"applyType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applyType\" is missing and does not have an android:defaultValue")
            }
            return ReturnReasonScreenFragmentArgs(__applyType)
        }
    }
}
