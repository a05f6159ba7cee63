/*
 * Carries the one required "photos" argument of the photo pager screen and moves it to and from a
 * Bundle or a SavedStateHandle under the key "photos". Writers store the value as Parcelable if
 * PhotoItem's class implements Parcelable, otherwise as Serializable. Readers check the same
 * capability, then reject a missing key or a null value. toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle, so the key string must match in all four methods.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import java.io.Serializable

data class PhotoViewPagerScreenFragmentArgs(
  val photos: PhotoItem
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a PhotoItem that implements both interfaces is always written
    // as Parcelable. The test looks at the declared class, not the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java)) {
      result.putParcelable("photos", this.photos as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
      result.putSerializable("photos", this.photos as Serializable)
    } else {
      // Only reached when PhotoItem implements neither interface, and then no Bundle is returned
      // at all.
      throw UnsupportedOperationException(PhotoItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same branch order as toBundle, so both containers hold the value in the same form.
    if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java)) {
      result.set("photos", this.photos as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
      result.set("photos", this.photos as Serializable)
    } else {
      throw UnsupportedOperationException(PhotoItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotoViewPagerScreenFragmentArgs {
      // Set before any read so the Bundle can unmarshal PhotoItem with this app's classes instead
      // of the default loader.
      bundle.classLoader = PhotoViewPagerScreenFragmentArgs::class.java.classLoader
      val __photos : PhotoItem?
      if (bundle.containsKey("photos")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          // The cast is to the nullable type, so a stored null reaches the explicit check below
          // rather than failing inside the cast.
          __photos = bundle.get("photos") as PhotoItem?
        } else {
          throw UnsupportedOperationException(PhotoItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photos == null) {
          throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a present but null value give different IllegalArgumentException
        // messages, which tells the two cases apart.
        throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
      }
      return PhotoViewPagerScreenFragmentArgs(__photos)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoViewPagerScreenFragmentArgs {
      val __photos : PhotoItem?
      if (savedStateHandle.contains("photos")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          __photos = savedStateHandle["photos"]
        } else {
          throw UnsupportedOperationException(PhotoItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photos == null) {
          throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
      }
      return PhotoViewPagerScreenFragmentArgs(__photos)
    }
  }
}
