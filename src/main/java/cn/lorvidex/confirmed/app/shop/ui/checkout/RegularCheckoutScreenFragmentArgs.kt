/*
 * Carries two required checkout values, an order and its product info, to and from a navigation
 * destination, using the keys "order" and "productInfo" in either a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write both values, and fromBundle and fromSavedStateHandle read
 * them back into a new instance. Each direction checks the declared types and prefers Parcelable
 * over Serializable, throwing UnsupportedOperationException if a type is neither. The readers also
 * throw IllegalArgumentException when a key is absent or holds null, so writers must always store
 * both values.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and there are no defaults, so every reader demands both keys.
 */
data class RegularCheckoutScreenFragmentArgs(
  val order: OrderCreateResponse,
  val productInfo: ProductInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime object, so every instance takes the
    // same branch. A type that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OrderCreateResponse::class.java)) {
      result.putParcelable("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderCreateResponse::class.java)) {
      result.putSerializable("order", this.order as Serializable)
    } else {
      // Reached only if the declared type implements neither interface, so no Bundle is returned
      // at all.
      throw UnsupportedOperationException(OrderCreateResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The key must match the one that fromBundle reads, or reading back fails as a missing
    // argument.
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putParcelable("productInfo", this.productInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putSerializable("productInfo", this.productInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ProductInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same type order, so fromSavedStateHandle can
   * rebuild an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderCreateResponse::class.java)) {
      result.set("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderCreateResponse::class.java)) {
      result.set("order", this.order as Serializable)
    } else {
      throw UnsupportedOperationException(OrderCreateResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.set("productInfo", this.productInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.set("productInfo", this.productInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ProductInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegularCheckoutScreenFragmentArgs {
      // Setting the class loader before any get lets a parceled Bundle unmarshal the app's own
      // Parcelable classes.
      bundle.classLoader = RegularCheckoutScreenFragmentArgs::class.java.classLoader
      val __order : OrderCreateResponse?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrderCreateResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderCreateResponse::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException. A
          // stored null passes the cast and is caught just below.
          __order = bundle.get("order") as OrderCreateResponse?
        } else {
          throw UnsupportedOperationException(OrderCreateResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected here with its own message, separately from a
        // missing key.
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }

      // Read only after order has been checked, so when both arguments are bad, the error reports
      // order.
      val __productInfo : ProductInfo?
      if (bundle.containsKey("productInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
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

      // Both locals are smart-cast to non-null here, because every null path has thrown before
      // this point.
      return RegularCheckoutScreenFragmentArgs(__order, __productInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RegularCheckoutScreenFragmentArgs {
      // Follows the same checks as fromBundle, but needs no class loader step, because values in
      // the handle are read as stored objects.
      val __order : OrderCreateResponse?
      if (savedStateHandle.contains("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrderCreateResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderCreateResponse::class.java)) {
          // The typed get takes OrderCreateResponse from the declared local; a null result falls
          // through to the null check below.
          __order = savedStateHandle["order"]
        } else {
          throw UnsupportedOperationException(OrderCreateResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }

      val __productInfo : ProductInfo?
      if (savedStateHandle.contains("productInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          // As with order, the stored value is taken at the declared ProductInfo type; only null
          // is checked afterwards.
          __productInfo = savedStateHandle["productInfo"]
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

      // Returns only when both values were found non-null, matching what toSavedStateHandle
      // writes.
      return RegularCheckoutScreenFragmentArgs(__order, __productInfo)
    }
  }
}
