package cn.lorvidex.confirmed.app.shop.ui.pdp

/**
 * Like-change callback of the PDP head bar; it shows the same wishlist toast as WishlistToastAction.
 */
internal class LikeCallback(private val fragment: ProductDetailScreenFragment) : (Boolean) -> Unit {
    override fun invoke(toWishlist: Boolean) = WishlistToastAction(fragment).invoke(toWishlist)
}
