/*
 * Shows the upcoming product list from the activity-shared ShopScreenViewModel's upcomingPaging
 * state in a refreshable RecyclerView. onCreateView inflates the binding, onViewCreated wires the
 * adapter, divider, refresh view and listeners, and onPostViewCreated observes paging results to
 * switch between list, empty view and error tips. Scroll-idle and load-more events ask the view
 * model for more items, and item taps open the product detail page.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import common.lang.base.ext.number.IntExt
import shared.app.core.lib.base.util.ext.DensityUtil
import shared.app.core.lib.base.util.ext.NavFragmentUtils
import shared.app.core.lib.base.util.result.EmptyResource
import shared.app.core.lib.base.util.result.EmptyResult
import shared.app.core.lib.base.util.result.ErrorClassifier
import shared.app.core.lib.base.util.result.ErrorResource
import shared.app.core.lib.base.util.result.ErrorResult
import shared.app.core.lib.base.util.result.LoadSuccess
import shared.app.core.lib.base.util.result.LoadingResult
import shared.app.core.lib.shop.databinding.UpcomingScreenBinding
import shared.app.core.lib.shop.ui.adapter.PlpOnSaleAdapter
import shared.app.core.lib.shop.ui.adapter.ItemDividerDecoration

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel

import com.andview.refreshview.XRefreshView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlpUpcomingPageScreenFragment : Hilt_PlpUpcomingPageScreenFragment(), ShopScreenViewModel.ShopScreenCallback {
    private lateinit var mBinding: UpcomingScreenBinding
    private lateinit var mAdapter: PlpOnSaleAdapter

    /**
     * Scoped to the activity, so this fragment shares one ShopScreenViewModel instance with any
     * other fragment of the same activity that requests it.
     */
    private val viewModel: ShopScreenViewModel by lazy { ViewModelProvider(requireActivity()).get(ShopScreenViewModel::class.java) }

    override fun shouldDeferKeyboard(): Boolean = true


    /**
     * Item taps from the adapter arrive here, and the id goes to the detail page together with a
     * fixed label.
     */
    override fun onProductClick(view: View, id: String) {
        NavFragmentUtils.findNavController(view).toPdp(id, "新增")
    }

    private fun showList() {
        mBinding.xRefreshView.visibility = View.VISIBLE
        mBinding.emptyView.visibility = View.GONE
    }

    private fun showEmpty() {
        mBinding.xRefreshView.visibility = View.GONE
        mBinding.emptyView.visibility = View.VISIBLE
    }


    override fun onPostViewCreated() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        // LoadingResult and EmptyResult keep the list visible, and LoadSuccess replaces the
        // adapter data. ErrorResult and EmptyResource switch to the empty view. ErrorResource
        // keeps the list and shows the error in tipsLayout, and both of its retry actions
        // re-select the "upcoming" tab.
        viewModel.upcomingPaging.result.observe(viewLifecycleOwner, Observer {
            if (it is LoadingResult || it is EmptyResult) {
                showList()
                mBinding.tipsLayout.showContent()
            } else if (it is LoadSuccess) {
                mBinding.xRefreshView.stopRefresh()
                mAdapter.setData(it.data)
                showList()
            } else if (it is ErrorResult || it is EmptyResource) {
                mBinding.xRefreshView.stopRefresh()
                showEmpty()
            } else if (it is ErrorResource) {
                mBinding.xRefreshView.stopRefresh()
                showList()
                ErrorClassifier.showError(
                    mBinding.tipsLayout,
                    it.error,
                    { viewModel.switchTab("upcoming") },
                    { viewModel.switchTab("upcoming") }
                )
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Records a page view under the class's simple name each time the view is created.
        mTracker.trackPageView(PlpUpcomingPageScreenFragment::class.java.simpleName)
        mBinding = UpcomingScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions in the layout observe LiveData against the view's lifecycle
        // rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        viewModel.setCallback(this)

        mAdapter = PlpOnSaleAdapter(requireContext()) { v, id -> onProductClick(v, id) }

        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(ItemDividerDecoration(requireActivity(), ContextCompat.getDrawable(requireActivity(), R.drawable.divider_shop_product_list_item)).also {
            // The 24 dp inset is converted to pixels for the current screen density, so a density
            // of 3.0 gives 72 px.
            it.setInset(DensityUtil.dpToPx(requireActivity(), 24f).toInt())
        })

        mBinding.xRefreshView.setPinnedTime(0)
        // Pull-to-load is turned off, and further pages are requested from the scroll listener
        // below.
        mBinding.xRefreshView.setPullLoadEnable(false)
        mBinding.xRefreshView.setMoveFootWhenDisablePullLoadMore(false)
        mBinding.xRefreshView.setOnRecyclerViewScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Once scrolling stops, load the next page unless every page is already loaded
                        viewModel.upcomingPaging.also { state ->
                            if (IntExt.orZero(state.currentPage.value) >= IntExt.orZero(state.totalPages.value)) {
                                // currentPage and totalPages fall back to 0 when null, so with no
                                // paging data yet 0 >= 0 marks loading complete. With currentPage
                                // 2 and totalPages 5, the else branch calls fetchUpcoming(2).
                                mBinding.xRefreshView.setLoadComplete(true)
                            } else {
                                viewModel.fetchUpcoming(IntExt.orZero(state.currentPage.value))
                            }
                        }
                    }
                }
            }
        })

        mBinding.xRefreshView.setXRefreshViewListener(object : XRefreshView.XRefreshViewListener {
            override fun onLoadMore(pullDown: Boolean) {

                // Requests more items without a page argument, then ends the load-more indicator
                // at once instead of waiting for the result.
                viewModel.fetchUpcoming()
                mBinding.xRefreshView.stopLoadMore()

            }

            override fun onRefresh(silent: Boolean) {}
        })

        // Tapping the empty view asks the view model to reload.
        mBinding.emptyView.setOnClickListener { viewModel.reload() }
    }


}
