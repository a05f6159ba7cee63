/*
 * Builds the navigation action from the return-apply screen to the photo pager screen, packing one
 * PhotoItem into the argument Bundle under the key "photos". The companion factory is the entry
 * point that callers pass to navigation.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import java.io.Serializable

class ReturnApplyScreenFragmentDirections private constructor() {
  /**
   * Pairs the action id with its argument. Being a data class, two instances with equal photos
   * compare equal.
   */
  data class ActionReturnApplyScreenFragmentToPhotoViewPagerScreenFragment(
    val photos: PhotoItem
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_returnApplyScreenFragment_to_photoViewPagerScreenFragment

    /**
     * The Bundle is rebuilt on every read. If PhotoItem implements neither Parcelable nor
     * Serializable, the read throws UnsupportedOperationException.
     */
    override val arguments: Bundle
      get() {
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
     * Returns the NavDirections interface type, so callers depend only on actionId and arguments.
     */
    fun actionReturnApplyScreenFragmentToPhotoViewPagerScreenFragment(photos: PhotoItem):
        NavDirections =
        ActionReturnApplyScreenFragmentToPhotoViewPagerScreenFragment(photos)
  }
}
