/*
 * Holds the two navigation arguments for an address book screen, an optional address id and a
 * selecting flag, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "address_id" and "selecting_address". The two writers store both keys, and the two readers
 * require both keys to be present, throwing IllegalArgumentException when either is absent. A null
 * address id is stored as a null value under its key and read back as null, whereas a missing key
 * is an error.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddressBookScreenFragmentArgs(
    val addressId: Long?,
    val selectingAddress: Boolean,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // java.lang.Long is Serializable but not Parcelable, so the second branch runs and the id goes
    // through putSerializable, with a null id stored as a null entry.
    if (Parcelable::class.java.isAssignableFrom(Long::class.javaObjectType)) {
      result.putParcelable("address_id", this.addressId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Long::class.javaObjectType)) {
      result.putSerializable("address_id", this.addressId as Serializable?)
    } else {
      throw UnsupportedOperationException(Long::class.javaObjectType.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("selecting_address", this.selectingAddress)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Long::class.javaObjectType)) {
      // The same type test as in toBundle decides the branch, so here too the id is set as a
      // Serializable value.
      result.set("address_id", this.addressId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Long::class.javaObjectType)) {
      result.set("address_id", this.addressId as Serializable?)
    } else {
      throw UnsupportedOperationException(Long::class.javaObjectType.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("selecting_address", this.selectingAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressBookScreenFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.setClassLoader(AddressBookScreenFragmentArgs::class.java.classLoader)
      val __addressId : Long?
      if (bundle.containsKey("address_id")) {
        if (Parcelable::class.java.isAssignableFrom(Long::class.javaObjectType) ||
            Serializable::class.java.isAssignableFrom(Long::class.javaObjectType)) {
          // A stored null passes the cast to Long?, so only a missing key is rejected, not a null
          // id.
          __addressId = bundle.get("address_id") as Long?
        } else {
          throw UnsupportedOperationException(Long::class.javaObjectType.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address_id\" is missing and does not have an android:defaultValue")
      }
      val __selectingAddress : Boolean
      if (bundle.containsKey("selecting_address")) {
        // The presence check comes first because getBoolean would return false for a missing key
        // instead of failing.
        __selectingAddress = bundle.getBoolean("selecting_address")
      } else {
        throw IllegalArgumentException("Required argument \"selecting_address\" is missing and does not have an android:defaultValue")
      }
      return AddressBookScreenFragmentArgs(__addressId, __selectingAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressBookScreenFragmentArgs {
      val __addressId : Long?
      if (savedStateHandle.contains("address_id")) {
        if (Parcelable::class.java.isAssignableFrom(Long::class.javaObjectType) ||
            Serializable::class.java.isAssignableFrom(Long::class.javaObjectType)) {
          __addressId = savedStateHandle.get<Long?>("address_id")
        } else {
          throw UnsupportedOperationException(Long::class.javaObjectType.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address_id\" is missing and does not have an android:defaultValue")
      }
      val __selectingAddress : Boolean?
      if (savedStateHandle.contains("selecting_address")) {
        __selectingAddress = savedStateHandle["selecting_address"]
        // The handle can hold a null under this key, which the non-null Boolean field cannot take,
        // so presence alone is not enough.
        if (__selectingAddress == null) {
          throw IllegalArgumentException("Argument \"selecting_address\" of type boolean does not support null values")
      }
      } else {
        throw IllegalArgumentException("Required argument \"selecting_address\" is missing and does not have an android:defaultValue")
      }
      // The null check above lets __selectingAddress be passed as a non-null Boolean here.
      return AddressBookScreenFragmentArgs(__addressId, __selectingAddress)
    }
  }
}
