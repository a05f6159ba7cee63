/*
 * Keeps the inflated binding and adapter across view recreation so the fragment can reuse them.
 * init must run before getBinding. isInitialized is false until then, and also whenever the base
 * class reports the cache invalid.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop

import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.plp.onsale.OnSalePageAdapter
import cn.lorvidex.confirmed.services.resource.base.ViewCacheViewModel

class ShopViewCacheViewModel : ViewCacheViewModel() {

    // 缓存view
    private lateinit var mBinding: FragmentPlpOnsaleScreenBinding
    var mAdapter: OnSalePageAdapter? = null

    fun init(binding: FragmentPlpOnsaleScreenBinding, mAdapter: OnSalePageAdapter) {
        mBinding = binding
        this.mAdapter = mAdapter
    }

    fun getBinding(): FragmentPlpOnsaleScreenBinding {
        return mBinding
    }

    fun isInitialized(): Boolean {
        return !isViewCacheInvalidate() && ::mBinding.isInitialized
    }
}
