/*
 * Holds the gallery screen's navigation arguments: an image string array, a start position
 * defaulting to 0 and a carousel flag defaulting to true. toBundle and toSavedStateHandle write
 * the three values under the keys "images", "initPosition" and "carouselEnabled", and fromBundle
 * and fromSavedStateHandle read them back under the same keys, so those strings must match in all
 * four methods. Reading requires "images" and throws IllegalArgumentException when it is absent or
 * null. The other two values fall back to their defaults only when their key is absent.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductGalleryScreenFragmentArgs(
    val images: Array<String>,
    val initPosition: Int = 0,
    val carouselEnabled: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("images", this.images)
        result.putInt("initPosition", this.initPosition)
        result.putBoolean("carouselEnabled", this.carouselEnabled)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("images", this.images)
        result.set("initPosition", this.initPosition)
        result.set("carouselEnabled", this.carouselEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductGalleryScreenFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ProductGalleryScreenFragmentArgs::class.java.classLoader
            val __images : Array<String>?
            if (bundle.containsKey("images")) {
                __images = bundle.getStringArray("images")
                // A present key with a null value is rejected just like a missing one, so callers
                // get an error instead of an empty gallery.
                if (__images == null) {
                    throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val __initPosition : Int
            if (bundle.containsKey("initPosition")) {
                // getInt yields 0 when the stored value is not an Int, the same as the absent-key
                // default; for example, a stored 3 gives 3 and no key gives 0.
                __initPosition = bundle.getInt("initPosition")
            } else {
                __initPosition = 0
            }
            val __carouselEnabled : Boolean
            if (bundle.containsKey("carouselEnabled")) {
                __carouselEnabled = bundle.getBoolean("carouselEnabled")
            } else {
                // An absent flag means the carousel is on, matching the constructor default.
                __carouselEnabled = true
            }
            return ProductGalleryScreenFragmentArgs(__images, __initPosition, __carouselEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ProductGalleryScreenFragmentArgs {
            val __images : Array<String>?
            if (savedStateHandle.contains("images")) {
                __images = savedStateHandle["images"]
                if (__images == null) {
                    throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val __initPosition : Int?
            if (savedStateHandle.contains("initPosition")) {
                // Unlike the Bundle path, a SavedStateHandle can hold an explicit null under a
                // present key, so that case is checked and rejected here.
                __initPosition = savedStateHandle["initPosition"]
                if (__initPosition == null) {
                    throw IllegalArgumentException("Argument \"initPosition\" of type integer does not support null values")
                }
            } else {
                __initPosition = 0
            }
            val __carouselEnabled : Boolean?
            if (savedStateHandle.contains("carouselEnabled")) {
                __carouselEnabled = savedStateHandle["carouselEnabled"]
                if (__carouselEnabled == null) {
                    throw IllegalArgumentException("Argument \"carouselEnabled\" of type boolean does not support null values")
                }
            } else {
                // Same default as the constructor, so both read paths build equal arguments from
                // an empty source.
                __carouselEnabled = true
            }
            return ProductGalleryScreenFragmentArgs(__images, __initPosition, __carouselEnabled)
        }
    }
}
