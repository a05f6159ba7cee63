/*
 * For non-virtual products, shows the head bar's like view and binds it to the product, sending
 * like changes to a LikeCallback for this fragment.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper

/**
 * fragment UpdateView子方法
 */
internal fun ProductDetailScreenFragment.updateViewSub(productInfo: ProductInfo) {
    // 虚拟商品无法收藏
    if (!productInfo.isVirtual) {
        mBinding.headBar.showLikeView()
        // A new helper is built on each call, and it receives the view's lifecycle owner rather
        // than the fragment itself.
        LikeViewHelper(
            mainActivity,
            this,
            viewLifecycleOwner
        ).bindProduct(
            productInfo.id,
            mBinding.headBar.getLikeView(),
            productInfo, LikeViewHelper.LikeStyle.PROTECTION,
            onLikeChange = LikeCallback(this@updateViewSub)
        )
    }
}
