/*
 * Defines one navigation route from the exchange-application screen to a photo-pager screen,
 * carrying a single PhotoItem under the key "photos". The companion factory builds the action, and
 * a navigator reads actionId and arguments from it. The outer class cannot be instantiated and
 * only groups the route and its factory.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import java.io.Serializable

class ExchangeApplyScreenFragmentDirections private constructor() {
  data class ActionExchangeApplyScreenFragmentToPhotoViewPagerScreenFragment(
    val photos: PhotoItem
  ) : NavDirections {
    /**
     * This resource id names the action the navigation controller resolves to the photo-pager
     * destination.
     */
    override val actionId: Int = R.id.action_exchangeApplyScreenFragment_to_photoViewPagerScreenFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of the property. Parcelable is preferred over
        // Serializable, and a PhotoItem implementing neither makes navigation fail with
        // UnsupportedOperationException.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          result.putParcelable("photos", this.photos as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          result.putSerializable("photos", this.photos as Serializable)
        } else {
          throw UnsupportedOperationException(PhotoItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Declared to return NavDirections, so callers depend only on the actionId/arguments pair, not
     * on the data class.
     */
    fun actionExchangeApplyScreenFragmentToPhotoViewPagerScreenFragment(photos: PhotoItem): NavDirections =
        ActionExchangeApplyScreenFragmentToPhotoViewPagerScreenFragment(photos)
  }
}
