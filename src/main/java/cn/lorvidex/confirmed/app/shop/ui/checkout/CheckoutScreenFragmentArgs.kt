/*
 * Holds the checkout screen's two navigation arguments, an order id and a paid flag, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "order_id" and "order_ispayed".
 * Each from-method throws IllegalArgumentException when a key is absent or the order id is null. A
 * round trip through a matching to/from pair therefore gives back an equal instance.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckoutScreenFragmentArgs(


    val orderId: String,
    val orderIspayed: Boolean
) : NavArgs {

















    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("order_id", this.orderId)
        __result.putBoolean("order_ispayed", this.orderIspayed)
        return __result
    }






    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("order_id", this.orderId)
        __result.set("order_ispayed", this.orderIspayed)
        return __result
    }

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): CheckoutScreenFragmentArgs {
            // The class loader is set before any read, so unparceling uses the loader that loaded
            // this class.
            bundle.classLoader = CheckoutScreenFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getString("order_id")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            val __orderIspayed : Boolean
            if (bundle.containsKey("order_ispayed")) {
                // This runs only when the key exists. A null or non-boolean value stored under it
                // reads as false here, while fromSavedStateHandle rejects a null.
                __orderIspayed = bundle.getBoolean("order_ispayed")
            } else {
                throw IllegalArgumentException("Required argument \"order_ispayed\" is missing and does not have an android:defaultValue")
            }
            return CheckoutScreenFragmentArgs(__orderId, __orderIspayed)
        }

        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutScreenFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("order_id")) {
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            // This is nullable, unlike in fromBundle, because a SavedStateHandle can hold null
            // under a present key, so null needs its own check.
            val __orderIspayed : Boolean?
            if (savedStateHandle.contains("order_ispayed")) {
                __orderIspayed = savedStateHandle["order_ispayed"]
                if (__orderIspayed == null) {
                    throw IllegalArgumentException("Argument \"order_ispayed\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_ispayed\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every null path above has
            // already thrown.
            return CheckoutScreenFragmentArgs(__orderId, __orderIspayed)
        }
    }
}
