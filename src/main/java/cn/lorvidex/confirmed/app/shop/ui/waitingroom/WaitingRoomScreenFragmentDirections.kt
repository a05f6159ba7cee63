/*
 * Describes the move from the waiting room screen to the rush-to-buy result screen as a
 * NavDirections object that carries a ProductInfo, a Hype and an isPause flag. The companion
 * factory is the entry point. actionId picks the navigation graph action, and arguments packs the
 * values under the keys that RushToBuyResultScreenFragmentArgs.fromBundle reads.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factory and the nested action class.
 */
class WaitingRoomScreenFragmentDirections private constructor() {
  data class ActionWaittingRoomScreenFragmentToRushToBuyResultScreenFragment(
    val productInfo: ProductInfo,
    val hype: Hype,
    val isPause: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_waittingRoomScreenFragment_to_rushToBuyResultScreenFragment

    /**
     * Rebuilt on every read with the same type checks as
     * RushToBuyResultScreenFragmentArgs.toBundle. It throws UnsupportedOperationException if
     * either object type is neither Parcelable nor Serializable.
     */
    override val arguments: Bundle
      get() {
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
        result.putBoolean("isPause", this.isPause)
        return result
      }
  }

  companion object {
    /**
     * Declared to return the NavDirections interface, so callers can hand the result to navigation
     * without naming the nested class.
     */
    fun actionWaittingRoomScreenFragmentToRushToBuyResultScreenFragment(
      productInfo: ProductInfo,
      hype: Hype,
      isPause: Boolean
    ): NavDirections =
        ActionWaittingRoomScreenFragmentToRushToBuyResultScreenFragment(productInfo, hype, isPause)
  }
}
