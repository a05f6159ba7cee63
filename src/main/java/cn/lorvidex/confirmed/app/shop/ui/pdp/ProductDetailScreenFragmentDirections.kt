/*
 * Holds the navigation actions that leave the product detail screen. Each companion factory
 * returns a NavDirections, and each action class packs its fields into a Bundle under fixed keys
 * when arguments is read. The rush-to-buy result action carries the product, the hype and a pause
 * flag. The waiting-room action carries the product, sku id, order id, address and hype. The keys
 * must match the names the destination screens read.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.io.Serializable

/**
 * The constructor is private, so only the companion's factories are used.
 */
class ProductDetailScreenFragmentDirections private constructor() {
  data class ActionProductDetailScreenFragmentToRushToBuyResultScreenFragment(
    val productInfo: ProductInfo,
    val hype: Hype,
    val isPause: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_productDetailScreenFragment_to_rushToBuyResultScreenFragment

    /**
     * The Bundle is rebuilt on every read, so a type that is neither Parcelable nor Serializable
     * fails here, not when the action is constructed.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, so the branch chosen is fixed for each type. A
        // class that implements both interfaces goes in as Parcelable, because that test comes
        // first.
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          result.putParcelable("productInfo", this.productInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          result.putSerializable("productInfo", this.productInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Hype::class.java)) {
          result.putParcelable("hype", this.hype as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Hype::class.java)) {
          result.putSerializable("hype", this.hype as Serializable)
        } else {
          throw UnsupportedOperationException(Hype::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A Boolean needs no type check. For example, isPause = true is stored as true under
        // "isPause".
        result.putBoolean("isPause", this.isPause)
        return result
      }
  }

  data class ActionProductDetailScreenFragmentToWaittingRoomScreenFragment(
    val productInfo: ProductInfo,
    val skuId: String,
    val orderId: String,
    val addressInfo: AddressInfo,
    val hype: Hype
  ) : NavDirections {
    override val actionId: Int = R.id.action_productDetailScreenFragment_to_waittingRoomScreenFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          result.putParcelable("productInfo", this.productInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          result.putSerializable("productInfo", this.productInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Strings go in directly, and skuId and orderId are not checked for emptiness.
        result.putString("skuId", this.skuId)
        result.putString("orderId", this.orderId)
        // The address follows the same Parcelable-then-Serializable order as productInfo and hype.
        if (Parcelable::class.java.isAssignableFrom(AddressInfo::class.java)) {
          result.putParcelable("addressInfo", this.addressInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressInfo::class.java)) {
          result.putSerializable("addressInfo", this.addressInfo as Serializable)
        } else {
          throw UnsupportedOperationException(AddressInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Hype::class.java)) {
          result.putParcelable("hype", this.hype as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Hype::class.java)) {
          result.putSerializable("hype", this.hype as Serializable)
        } else {
          throw UnsupportedOperationException(Hype::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This action takes no arguments: ActionOnlyNavDirections carries only the action id and an
     * empty arguments Bundle.
     */
    fun actionToProductDetailScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_productDetailScreenFragment)

    fun
        /**
         * The return type is NavDirections, which hides the concrete data class from callers.
         */
        actionProductDetailScreenFragmentToRushToBuyResultScreenFragment(productInfo: ProductInfo,
        hype: Hype, isPause: Boolean): NavDirections =
        ActionProductDetailScreenFragmentToRushToBuyResultScreenFragment(productInfo, hype, isPause)

    /**
     * The argument order matches the waiting-room constructor. skuId and orderId are both Strings,
     * so swapping them would still compile.
     */
    fun actionProductDetailScreenFragmentToWaittingRoomScreenFragment(productInfo: ProductInfo,
        skuId: String, orderId: String, addressInfo: AddressInfo, hype: Hype): NavDirections =
        ActionProductDetailScreenFragmentToWaittingRoomScreenFragment(productInfo, skuId, orderId,
        addressInfo, hype)
  }
}
