/*
 * Holds the three values the exchange-application screen receives: a product, an order id and a
 * quantity. It moves them in and out of a Bundle or a SavedStateHandle under the keys "productUI",
 * "orderId" and "quantity". toBundle and toSavedStateHandle write the values, and the companion's
 * fromBundle and fromSavedStateHandle read them back into a new instance, so the key strings in
 * each write/read pair must stay identical. Reading throws IllegalArgumentException when any key
 * is absent, or when a stored value is null.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import java.io.Serializable

data class ExchangeApplyScreenFragmentArgs(
  val productUI: OrderProductUI,
  val orderId: String,
  val quantity: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the class, not the instance, so every call takes the same branch.
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
      result.putParcelable("productUI", this.productUI as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
      result.putSerializable("productUI", this.productUI as Serializable)
    } else {
      // Reached only when OrderProductUI implements neither interface, in which case no Bundle can
      // be built for any product.
      throw UnsupportedOperationException(OrderProductUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("orderId", this.orderId)
    // quantity is a primitive Int and is stored as given; zero or negative values are not checked
    // here.
    result.putInt("quantity", this.quantity)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
      // Follows the same Parcelable-before-Serializable choice as toBundle, so both containers
      // hold the product in the same form.
      result.set("productUI", this.productUI as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
      result.set("productUI", this.productUI as Serializable)
    } else {
      throw UnsupportedOperationException(OrderProductUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("orderId", this.orderId)
    result.set("quantity", this.quantity)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExchangeApplyScreenFragmentArgs {
      // Setting the class loader before any read lets the Bundle restore the stored product with a
      // loader that can find its class.
      bundle.classLoader = ExchangeApplyScreenFragmentArgs::class.java.classLoader
      val __productUI : OrderProductUI?
      if (bundle.containsKey("productUI")) {
        if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
          // Whichever form was written, get returns the stored object and the cast recovers it; a
          // value of another type under this key makes the cast throw ClassCastException.
          __productUI = bundle.get("productUI") as OrderProductUI?
        } else {
          throw UnsupportedOperationException(OrderProductUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected as well, so containsKey alone does not
        // make the argument valid.
        if (__productUI == null) {
          throw IllegalArgumentException("Argument \"productUI\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productUI\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __quantity : Int
      if (bundle.containsKey("quantity")) {
        // getInt returns 0 for a missing key, so the containsKey check above is what tells absence
        // apart from a real 0.
        __quantity = bundle.getInt("quantity")
      } else {
        throw IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue")
      }
      return ExchangeApplyScreenFragmentArgs(__productUI, __orderId, __quantity)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExchangeApplyScreenFragmentArgs {
      val __productUI : OrderProductUI?
      if (savedStateHandle.contains("productUI")) {
        if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
          __productUI = savedStateHandle.get<OrderProductUI?>("productUI")
        } else {
          throw UnsupportedOperationException(OrderProductUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productUI == null) {
          throw IllegalArgumentException("Argument \"productUI\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productUI\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle.get<String?>("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __quantity : Int?
      if (savedStateHandle.contains("quantity")) {
        // Unlike fromBundle, the value is read as a nullable Int, so a key stored with null is
        // reported as an error instead of silently becoming 0.
        __quantity = savedStateHandle["quantity"]
        if (__quantity == null) {
          throw IllegalArgumentException("Argument \"quantity\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue")
      }
      return ExchangeApplyScreenFragmentArgs(__productUI, __orderId, __quantity)
    }
  }
}
