/*
 * Shows the shop screen, which is a tab strip over a view pager plus a search icon. onCreateView
 * inflates the binding and asks the view model to fetch the shop configuration. onViewCreated
 * wires the search click, stores the refresh flag and starts observing. Each configuration
 * emission installs a new adapter and then rebuilds the tabs. The view model is owned by
 * mainActivity, so its state outlives this fragment's view.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentShopScreenBinding
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.TopScreenFragment
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.ktx.setTabSelect
import com.google.android.material.tabs.TabLayout
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.utils.ktx.onClick

@SensorTag(category = "catalog", page = "catalog")
@FragmentTag(name = "ShopScreenFragment", screenViewName = "")
@NBSInstrumented
class ShopScreenFragment : TopScreenFragment() {
    /**
     * Owned by mainActivity rather than this fragment, so any fragment asking with the same owner
     * gets this same instance.
     */
    private val mVm: ShopScreenViewModel by viewModels(
        ownerProducer = { mainActivity }
    )
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentShopScreenBinding

    private fun initObserver() {
        mVm.shopConfiguration.observe(viewLifecycleOwner) {
            // Every emission replaces any previous adapter with a new one, built on
            // childFragmentManager.
            mBinding.viewPager.adapter = ShopPagerAdapter(mainActivity, childFragmentManager)
            // Runs after the adapter is set, because setupWithViewPager takes the tab titles from
            // the pager's current adapter.
            setTab()
        }
    }

    private fun setTab() {
        mBinding.tabs.let { tabLayout ->
            tabLayout.setTabTextColors(
                SkinManager.getColor("color/bodytext/fill/subtitle"),
                SkinManager.getColor("color/bodytext/fill/title")
            )
            // Clearing first stops repeated emissions from stacking duplicate listeners on the
            // same tab layout.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The safe call skips a null tab for the styling, but the analytics call still
                    // receives it.
                    tab?.setTabSelect(true)
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.setTabSelect(false)
                }
            })
            // Links tabs and pager, so the titles come from ShopPagerAdapter.getPageTitle and tab
            // taps switch pages.
            tabLayout.setupWithViewPager(mBinding.viewPager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These begin/end calls bracket view creation for the NBS session; onResume and onStart
        // follow the same pattern.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentShopScreenBinding.inflate(inflater).apply { viewModel = mVm }
        // The fetch is requested here, before initObserver registers the observer in
        // onViewCreated.
        mVm.fetchShopConfiguration()
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the anonymous tab listener so it does not stay attached after the view is
        // destroyed.
        mBinding.tabs.clearOnTabSelectedListeners()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the binding's expressions follow the view model within the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.let {
            it.searchIcon.onClick {
                // The click is recorded on the view model before navDelegate.toSearch receives the
                // icon and its transition name.
                mVm.setSearchIconClicked()
                navDelegate.toSearch(mBinding.searchIcon, mBinding.searchIcon.transitionName)
                mTracker.trackShopButtonClick(getSensorScreen(), "Search")
            }
        }

        // Stores whether the refresh manager flags the shop nav graph, before the observer is
        // registered below.
        mVm.needRefresh = (
            mainActivity.refreshManager.needRefresh(
                R.id.navGraphShop
            )
        )

        initObserver()
    }
}
