/*
 * Shows the after-sale order screen: a toolbar whose close button pops the back stack, and a tab
 * layout tied to a ViewPager whose pages are the fragments held by the screen's ViewModel. The
 * optional state argument picks the starting page. initFragments runs before initTab, so the pager
 * already has its adapter when the tabs are built from it.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.account.databinding.FragmentMyAfterSaleOrderScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.setCommonTabStyle

/**
 * Hosts a ViewPager with the return and exchange after-sale order lists.
 */

@SensorTag(
    category = "profile",
    page = "profile"
)
@FragmentTag(
    name = "MyAfterSaleOrderScreenFragment",
    screenViewName = "Account - after sale order list"
)
class MyAfterSaleOrderScreenFragment : BaseScreenFragment() {

    private val mVm: MyAfterSaleOrderScreenViewModel by viewModels()
    private lateinit var mBinding: FragmentMyAfterSaleOrderScreenBinding
    /**
     * The adapter is kept across view recreation, so a new view reuses the same adapter and
     * fragment list.
     */
    private var mAdapter: MyAfterSaleOrderPageAdapter? = null
    /**
     * requireArguments throws if no arguments were set, and lazy defers that until state is first
     * read.
     */
    private val mArgs by lazy { requireArguments() }
    private val state by lazy { mArgs.getString("state") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMyAfterSaleOrderScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lets data-bound views follow LiveData only while the view lifecycle is active.
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.toolbar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        initFragments()
        initTab()
    }

    private fun initFragments() {
        if (mAdapter == null) {
            mAdapter = MyAfterSaleOrderPageAdapter(
                requireContext(),
                childFragmentManager, mVm.fragments
            )
        }
        mBinding.viewPager.adapter = mAdapter
        mBinding.viewPager.currentItem = initPosition()
    }

    /**
     * EXCHANGE opens page 1. RETURN, null or any other value opens page 0.
     */
    private fun initPosition(): Int {
        var position = 0;
        when (state) {
            "RETURN" -> position = 0
            "EXCHANGE" -> position = 1
            else -> {}
        }
        return position
    }

    private fun initTab() {
        mBinding.tab.apply {
            setupWithViewPager(mBinding.viewPager)
            setCommonTabStyle() }
    }
}
