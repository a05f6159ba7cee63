/*
 * Shows a tabbed pager of shop items, either the on-sale list or the upcoming list depending on a
 * fragment argument, backed by a ShopScreenViewModel shared with the main activity. onCreateView
 * builds the pager adapter from the configuration as it stands at that moment, fades in the header
 * and links the tab layout to the pager. Later configuration emissions push fresh item lists into
 * that same adapter. The view model's action-bar flag slides the action bar container in or out,
 * and tab selections and the collection button are reported through mTracker. The lateinit binding
 * is set in onCreateView, so no other member may touch it before that call.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.onsale

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnsaleScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel
import cn.lorvidex.confirmed.services.entity.configuration.ShopConfiguration
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.google.android.material.tabs.TabLayout
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

@SensorTag(category = "catalog", page = "catalog_now_now")
@FragmentTag(name = "OnSalePageScreenFragment", screenViewName = "PLP - onsale")
class OnSalePageScreenFragment : BaseScreenFragment() {

    companion object {
        const val TYPE = "TYPE"
        const val TYPE_ON_SALE = 0
        const val TYPE_UPCOMING = 1
    }

    /**
     * Lazy, so it is read once. Missing arguments give null, and any value other than
     * TYPE_UPCOMING, such as 0 or 5, falls back to TYPE_ON_SALE.
     */
    private val type: Int by lazy {
        if (arguments?.getInt(TYPE) == TYPE_UPCOMING) TYPE_UPCOMING else TYPE_ON_SALE
    }
    private lateinit var mBinding: FragmentPlpOnsaleScreenBinding
    private lateinit var adapter: OnSalePageAdapter
    /**
     * The owner is mainActivity, so this fragment shares state with any other fragment that asks
     * the activity for the same view model.
     */
    private val mVm: ShopScreenViewModel by viewModels({ mainActivity })

    /**
     * A new object is built on each access. For TYPE_UPCOMING it differs from the page named in
     * the class annotation.
     */
    private val sensorScreenObj: SensorScreen get() = if (type == TYPE_UPCOMING) SensorScreen("catalog", "catalog_soon_soon") else SensorScreen("catalog", "catalog_now_now")

    /**
     * Returns null when either the configuration or the chosen list is null. onCreateView turns
     * that into an empty list, while the observer skips the update.
     */
    private fun getShopItems(configuration: ShopConfiguration?): List<ShopConfiguration.ShopItem>? {
        return if (type == TYPE_UPCOMING) configuration?.upcoming else configuration?.onSale
    }

    private val shopItemsFromConfiguration get() = getShopItems(mVm.shopConfiguration.value)

    /**
     * requireContext throws if the fragment is detached. It is only read from the tab listener and
     * the click handler.
     */
    private val tabName: String get() = if (type == TYPE_ON_SALE) requireContext().getString(R.string.plp_now) else requireContext().getString(R.string.homepage_soon)

    private fun hideActionBar(duration: Long = 200L) {
        val activity = mainActivity
        // The running animation is cancelled first so that a pending show cannot compete with this
        // hide, which moves the container 52dp upward.
        mBinding.actionBarContainer
            .animate()
            .cancel()
        mBinding.actionBarContainer
            .animate()
            .translationY(activity.dp2px(-52f))
            .setDuration(duration)
            .start()
    }

    private fun setTab() {
        val layout = mBinding.tabLayout
        layout.setTabTextColors(
            SkinManager.getColor("color/bodytext/fill/subtitle"),
            SkinManager.getColor("color/bodytext/fill/title")
        )
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is read from the tab layout rather than the callback's tab, and a
                // null sub-tab name is sent as an empty string.
                mTracker.trackShopTabView(
                    sensorScreenObj,
                    tabName,
                    mVm.getCurrentSubTabName(type, mBinding.tabLayout.selectedTabPosition) ?: ""
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The tabs are filled from the view pager's adapter, so they follow its pages.
        layout.setupWithViewPager(mBinding.viewPager)
    }

    private fun setView() {
        // Posting waits until the header view has been attached and laid out before the loading
        // indicator is dismissed and the fade begins.
        mBinding.headerActionBar.post {
            mainActivity.dismissLoading()
            mBinding.headerActionBar
                .animate()
                .alpha(1f)
                .setDuration(550)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The view's animator keeps its listener, so it is cleared here to keep later
                    // animate() calls on the header from re-running this callback.
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.headerActionBar.alpha = 1f
                        mBinding.headerActionBar
                            .animate()
                            .setListener(null)
                    }

                    // A cancelled fade still forces full opacity, so the header is never left half
                    // transparent.
                    override fun onAnimationCancel(animation: Animator) {
                        mBinding.headerActionBar.alpha = 1f
                        mBinding.headerActionBar
                            .animate()
                            .setListener(null)

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }

    private fun showActionBar(duration: Long = 200L) {
        val activity = mainActivity
        mBinding.actionBarContainer
            .animate()
            .cancel()
        mBinding.actionBarContainer
            .animate()
            .translationY(activity.dp2px(0f))
            .setDuration(duration)
            .start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPlpOnsaleScreenBinding.inflateFrom(inflater, container, false)
        // Only the current snapshot is used here; an empty list stands in until the configuration
        // observer calls update.
        adapter = OnSalePageAdapter(childFragmentManager, shopItemsFromConfiguration.orEmpty())
        mBinding.viewModel = mVm
        mBinding.viewPager.adapter = adapter
        // Keeps one page on each side of the current page alive.
        mBinding.viewPager.offscreenPageLimit = 1
        setView()
        setTab()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener captures mBinding and the view model, so it is removed once the view is
        // gone.
        mBinding.tabLayout.clearOnTabSelectedListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.collectionAllButton.setImageResource(
            if (AppSpManager.instance.isChinese)
                R.drawable.ic_vec_collection_cn
            else
                R.drawable.ic_vec_collection_en
        )
        // Unlike the tab listener, this passes the sub-tab name even when it is null.
        mBinding.collectionAllButton.onClick {
            mTracker.trackShopButtonClick(
                sensorScreenObj,
                "更多系列",
                tabName,
                mVm.getCurrentSubTabName(type, mBinding.tabLayout.selectedTabPosition)
            )
            navDelegate.toFilter()
        }
    }

    override fun setVmObserversOnViewCreated() {
        super.setVmObserversOnViewCreated()
        // LiveData replays its latest value to a new observer, and the activity-scoped view model
        // outlives this view, so the old toast is reset before observing.
        mVm.viewState.toast.value = Uninitialized
        // Null or empty messages are skipped.
        mVm.viewState.toast.observe(viewLifecycleOwner) { it()?.takeIf { it.isNotEmpty() }?.let { requireActivity().toast(it, Toast.LENGTH_SHORT) } }
        mVm.isActionBarShowing.observe(viewLifecycleOwner) {
            if (it) {
                showActionBar()
            } else {
                hideActionBar()
            }
        }
        // A null list leaves the adapter showing its previous items.
        mVm.shopConfiguration.observe(viewLifecycleOwner) { configuration ->
            getShopItems(configuration)?.let { items -> adapter.update(items) }
        }
    }
}
