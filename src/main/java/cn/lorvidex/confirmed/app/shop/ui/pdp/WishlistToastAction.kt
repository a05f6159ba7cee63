/*
 * Shows an added-to-wishlist toast near the top of the screen when an item is added; removal shows
 * nothing.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.view.Gravity
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.ui.utils.toast

internal class WishlistToastAction(private val fragment: ProductDetailScreenFragment) : (Boolean) -> Unit {
    override fun invoke(toWishlist: Boolean) {
        if (toWishlist) {
            // With a null context the safe call skips the toast and its arguments; the vertical
            // offset comes from the like_toast_offset dimension.
            fragment.context?.toast(
                fragment.getString(R.string.added_to_wishlist),
                0,
                Gravity.NO_GRAVITY or Gravity.TOP,
                fragment.resources.getDimensionPixelOffset(R.dimen.like_toast_offset)
            )
        }
    }
}
