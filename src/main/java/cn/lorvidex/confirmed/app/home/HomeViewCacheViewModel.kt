/*
 * Keeps the home screen's binding, concatenated adapter and list player so a fragment can reuse a
 * cached view; init must run before getBinding is called.
 */
package cn.lorvidex.confirmed.app.home

import androidx.recyclerview.widget.ConcatAdapter
import cn.lorvidex.confirmed.app.home.databinding.FragmentHomeScreenBinding
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.ViewCacheViewModel

internal class HomeViewCacheViewModel : ViewCacheViewModel() {
    private lateinit var mBinding: FragmentHomeScreenBinding

    var homeAdapter: ConcatAdapter? = null

    var listPlayer: ListPlayer? = null

    fun init(binding: FragmentHomeScreenBinding, homeAdapter: ConcatAdapter) {
        mBinding = binding
        this.homeAdapter = homeAdapter
    }

    fun isInitialized(): Boolean {
        // Returns false when the base class marks the cache invalid, or before init has set the
        // binding, because reading the lateinit field then would throw.
        if (this.isViewCacheInvalidate() || !this::mBinding.isInitialized) return false
        return true
    }

    fun getBinding() = mBinding
}
