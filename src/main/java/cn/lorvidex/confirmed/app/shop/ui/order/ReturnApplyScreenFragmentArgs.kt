/*
 * Carries the arguments of the return-apply screen between a Bundle or a SavedStateHandle and a
 * typed data class. toBundle and toSavedStateHandle write each property under a key spelled like
 * its name, and fromBundle and fromSavedStateHandle read the same keys back. Each key must stay
 * identical on both sides. Every key is required on reading, and a missing key throws
 * IllegalArgumentException. productUI is stored as Parcelable when OrderProductUI implements it,
 * otherwise as Serializable, otherwise an UnsupportedOperationException is thrown.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Holds the four navigation values. exchangeOrderCode is the only nullable one, but its key must
 * still be present when reading.
 */
data class ReturnApplyScreenFragmentArgs(
    val platformOrderCode: String,
    val exchangeOrderCode: String?,
    val productUI : OrderProductUI,
    val quantity: Int
) : NavArgs {
    /**
     * exchangeOrderCode is written even when null, so the key always exists and fromBundle's
     * presence check passes.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("platformOrderCode", this.platformOrderCode)
        result.putString("exchangeOrderCode", this.exchangeOrderCode)
        // The Parcelable check runs first, so a type implementing both interfaces is stored as
        // Parcelable. The Serializable branch is only the fallback.
        if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
            result.putParcelable("productUI", this.productUI as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
            result.putSerializable("productUI", this.productUI as Serializable)
        } else {
            throw UnsupportedOperationException(OrderProductUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive int, which fromBundle reads back with getInt.
        result.putInt("quantity", this.quantity)
        return result
    }

    /**
     * Uses the same keys as toBundle so that fromSavedStateHandle can rebuild the object, for
     * example inside a ViewModel.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("platformOrderCode", this.platformOrderCode)
        result.set("exchangeOrderCode", this.exchangeOrderCode)
        if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
            result.set("productUI", this.productUI as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
            result.set("productUI", this.productUI as Serializable)
        } else {
            throw UnsupportedOperationException(OrderProductUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("quantity", this.quantity)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnApplyScreenFragmentArgs {
            // Setting the class loader lets the Parcelable productUI be unmarshalled with this
            // app's classes when it is read below.
            bundle.classLoader = ReturnApplyScreenFragmentArgs::class.java.classLoader
            val __platformOrderCode : String?
            if (bundle.containsKey("platformOrderCode")) {
                // A key that is present but holds null is still rejected, because
                // platformOrderCode is non-null in the data class.
                __platformOrderCode = bundle.getString("platformOrderCode")
                if (__platformOrderCode == null) {
                    throw IllegalArgumentException("Argument \"platformOrderCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platformOrderCode\" is missing and does not have an android:defaultValue")
            }
            val __exchangeOrderCode : String?
            if (bundle.containsKey("exchangeOrderCode")) {
                // A stored null is accepted here, and only a missing key is an error.
                __exchangeOrderCode = bundle.getString("exchangeOrderCode")
            } else {
                throw IllegalArgumentException("Required argument \"exchangeOrderCode\" is missing and does not have an android:defaultValue")
            }
            val __productUI : OrderProductUI?
            if (bundle.containsKey("productUI")) {
                if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
                    // A value stored under productUI that is not an OrderProductUI makes this cast
                    // throw ClassCastException rather than IllegalArgumentException.
                    __productUI = bundle.get("productUI") as OrderProductUI?
                } else {
                    throw UnsupportedOperationException(OrderProductUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__productUI == null) {
                    throw IllegalArgumentException("Argument \"productUI\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productUI\" is missing and does not have an android:defaultValue")
            }
            val __quantity : Int
            if (bundle.containsKey("quantity")) {
                // getInt returns 0 for an absent key, so the containsKey check above is what keeps
                // a missing quantity from silently becoming 0.
                __quantity = bundle.getInt("quantity")
            } else {
                throw IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue")
            }
            return ReturnApplyScreenFragmentArgs(__platformOrderCode, __exchangeOrderCode,
                __productUI, __quantity)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReturnApplyScreenFragmentArgs {
            val __platformOrderCode : String?
            if (savedStateHandle.contains("platformOrderCode")) {
                // The generic get takes its type from the declared String? variable, so the cast
                // happens at this assignment.
                __platformOrderCode = savedStateHandle["platformOrderCode"]
                if (__platformOrderCode == null) {
                    throw IllegalArgumentException("Argument \"platformOrderCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platformOrderCode\" is missing and does not have an android:defaultValue")
            }
            val __exchangeOrderCode : String?
            if (savedStateHandle.contains("exchangeOrderCode")) {
                __exchangeOrderCode = savedStateHandle["exchangeOrderCode"]
            } else {
                throw IllegalArgumentException("Required argument \"exchangeOrderCode\" is missing and does not have an android:defaultValue")
            }
            val __productUI : OrderProductUI?
            if (savedStateHandle.contains("productUI")) {
                if (Parcelable::class.java.isAssignableFrom(OrderProductUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderProductUI::class.java)) {
                    __productUI = savedStateHandle["productUI"]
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
            val __quantity : Int?
            if (savedStateHandle.contains("quantity")) {
                // Unlike Bundle.getInt, the handle returns a nullable Int, so a stored null must
                // be rejected separately below.
                __quantity = savedStateHandle["quantity"]
                if (__quantity == null) {
                    throw IllegalArgumentException("Argument \"quantity\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, __platformOrderCode, __productUI and __quantity are
            // smart-cast to their non-null types for the constructor.
            return ReturnApplyScreenFragmentArgs(__platformOrderCode, __exchangeOrderCode,
                __productUI, __quantity)
        }
    }
}
