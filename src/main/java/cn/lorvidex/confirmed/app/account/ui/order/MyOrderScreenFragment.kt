/*
 * Hosts the order list screen, made of a toolbar, a tab strip and a ViewPager2 whose pages come
 * from MyOrderPageAdapter. onViewCreated installs the adapter before it attaches the
 * TabLayoutMediator, and it posts the selection of the tab named by the "state" argument. When the
 * screen is shown again after being hidden, it passes the pending results to each tab that still
 * has a view.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentMyOrderScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.setCommonTabStyle

import com.google.android.material.tabs.TabLayoutMediator

@FragmentTag(name = "OrderListScreenFragment", screenViewName = "Account - order list")
@SensorTag(category = "profile", page = "profile")
class MyOrderScreenFragment : BaseScreenFragment() {
    private lateinit var mBinding: FragmentMyOrderScreenBinding
    /**
     * requireArguments throws if the fragment was created without arguments, while a missing
     * "state" key gives null, which selects the all-orders tab.
     */
    private val mArgs by lazy { requireArguments() }
    private val state by lazy { mArgs.getString("state") }

    /**
     * Positions follow the adapter's constants, and any other position gets the all-orders title.
     */
    private fun getTabTitle(position: Int): CharSequence {
        return when (position) {
            MyOrderPageAdapter.POSITION_ALL -> {
                requireContext().getString(R.string.order_list_all)
            }
            MyOrderPageAdapter.POSITION_UNPAID -> {
                requireContext().getString(R.string.order_unpaid)
            }
            MyOrderPageAdapter.POSITION_UNSHIPPED -> {
                requireContext().getString(R.string.order_waiting_for_delivery)
            }
            MyOrderPageAdapter.POSITION_SHIPPED -> {
                requireContext().getString(R.string.order_shipped)
            }
            else -> {
                requireContext().getString(R.string.order_list_all)
            }
        }
    }

    /**
     * Runs after initViewPager because the mediator reads the pager's adapter, and attach throws
     * if the pager has no adapter yet.
     */
    private fun initTab() {
        TabLayoutMediator(mBinding.tab, mBinding.viewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
        mBinding.tab.setCommonTabStyle()
    }

    private fun initViewPager() {
        val viewPager = mBinding.viewPager
        // Keeps one page on each side of the current one alive, so farther tabs may have no view,
        // and onHiddenChanged skips those.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = MyOrderPageAdapter(
            requireContext(),
            childFragmentManager,
            lifecycle
        )
        // Select the tab requested in the arguments once the pager is laid out
        viewPager.post {
            viewPager.currentItem = MyOrderPageAdapter.getPositionFromState(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyOrderScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.toolbar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        initViewPager()
        initTab()
    }

    // The page stays under the order detail and checkout (kept, hidden), and its tabs get no
    // onHiddenChanged of their own: each tab reads their results when it shows again, and the
    // last one consumes them.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        // Only tabs with a live view are passed the results. With three live tabs, indices 0 and 1
        // read the results without consuming them and index 2 consumes them, so every live tab
        // sees the same results.
        val tabs = childFragmentManager.fragments.filterIsInstance<OrderListScreenFragment>().filter { it.view != null }
        tabs.forEachIndexed { index, tab -> tab.receiveResults(disposable = index == tabs.lastIndex) }
    }
}
