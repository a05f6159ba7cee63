/*
 * Carries the three arguments of the rush-to-buy result screen (a ProductInfo, a Hype and an
 * isPause flag) and converts them to and from a Bundle or a SavedStateHandle. The writers
 * (toBundle, toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle) share the keys
 * "productInfo", "hype" and "isPause", so renaming a key on one side means renaming it on the
 * other. For each object type the Parcelable path is tried before Serializable. A type that is
 * neither makes every method throw UnsupportedOperationException. All three arguments are
 * required, and the readers throw IllegalArgumentException when a key is missing or holds null.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.io.Serializable

/**
 * Being a data class, two instances compare equal when their three values are equal.
 */
data class RushToBuyResultScreenFragmentArgs(
  val productInfo: ProductInfo,
  val hype: Hype,
  val isPause: Boolean
) : NavArgs {
  /**
   * Builds a new Bundle on each call. The isAssignableFrom checks test the declared classes, not
   * the runtime objects, so the same branch is taken on every call.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putParcelable("productInfo", this.productInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putSerializable("productInfo", this.productInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ProductInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Hype::class.java)) {
      result.putParcelable("hype", this.hype as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Hype::class.java)) {
      result.putSerializable("hype", this.hype as Serializable)
    } else {
      throw UnsupportedOperationException(Hype::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // isPause is a primitive, so it is stored directly with no type check and is never null.
    result.putBoolean("isPause", this.isPause)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.set("productInfo", this.productInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.set("productInfo", this.productInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ProductInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Hype::class.java)) {
      result.set("hype", this.hype as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Hype::class.java)) {
      result.set("hype", this.hype as Serializable)
    } else {
      throw UnsupportedOperationException(Hype::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored boxed as a Boolean; fromSavedStateHandle reads it back as Boolean? and rejects null.
    result.set("isPause", this.isPause)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RushToBuyResultScreenFragmentArgs {
      // The Bundle needs this class loader before any get call so it can unmarshal the app's own
      // object classes; without it, reading productInfo or hype may fail with a class-not-found
      // error.
      bundle.classLoader = RushToBuyResultScreenFragmentArgs::class.java.classLoader
      val __productInfo : ProductInfo?
      if (bundle.containsKey("productInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          // The cast is nullable, so a null stored under the key reaches the null check below
          // rather than failing the cast. A value of some other class still fails here with
          // ClassCastException.
          __productInfo = bundle.get("productInfo") as ProductInfo?
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productInfo == null) {
          throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
      }
      val __hype : Hype?
      if (bundle.containsKey("hype")) {
        if (Parcelable::class.java.isAssignableFrom(Hype::class.java) ||
            Serializable::class.java.isAssignableFrom(Hype::class.java)) {
          __hype = bundle.get("hype") as Hype?
        } else {
          throw UnsupportedOperationException(Hype::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__hype == null) {
          throw IllegalArgumentException("Argument \"hype\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hype\" is missing and does not have an android:defaultValue")
      }
      val __isPause : Boolean
      if (bundle.containsKey("isPause")) {
        // containsKey is checked first because getBoolean alone returns false for a missing key
        // and would hide the error. A present key holding a non-Boolean value still yields false.
        __isPause = bundle.getBoolean("isPause")
      } else {
        throw
            IllegalArgumentException("Required argument \"isPause\" is missing and does not have an android:defaultValue")
      }
      // The earlier null checks smart-cast the nullable locals, so they can be passed to the
      // non-null constructor parameters.
      return RushToBuyResultScreenFragmentArgs(__productInfo, __hype, __isPause)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RushToBuyResultScreenFragmentArgs {
      // Follows fromBundle step for step, using contains in place of containsKey.
      val __productInfo : ProductInfo?
      if (savedStateHandle.contains("productInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          __productInfo = savedStateHandle.get<ProductInfo?>("productInfo")
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productInfo == null) {
          throw IllegalArgumentException("Argument \"productInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productInfo\" is missing and does not have an android:defaultValue")
      }
      val __hype : Hype?
      if (savedStateHandle.contains("hype")) {
        if (Parcelable::class.java.isAssignableFrom(Hype::class.java) ||
            Serializable::class.java.isAssignableFrom(Hype::class.java)) {
          __hype = savedStateHandle.get<Hype?>("hype")
        } else {
          throw UnsupportedOperationException(Hype::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__hype == null) {
          throw IllegalArgumentException("Argument \"hype\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hype\" is missing and does not have an android:defaultValue")
      }
      val __isPause : Boolean?
      if (savedStateHandle.contains("isPause")) {
        // Unlike the Bundle path, the handle can hold a null Boolean under the key, so isPause
        // gets its own null check. For example, after set("isPause", null), contains passes but
        // the check below throws.
        __isPause = savedStateHandle.get<Boolean?>("isPause")
        if (__isPause == null) {
          throw IllegalArgumentException("Argument \"isPause\" of type boolean does not support null values")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"isPause\" is missing and does not have an android:defaultValue")
      }
      return RushToBuyResultScreenFragmentArgs(__productInfo, __hype, __isPause)
    }
  }
}
