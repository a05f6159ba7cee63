/*
 * Displays the on-sale product list from a ShopScreenViewModel shared with the host activity, and
 * switches the screen according to each DataResult the view model publishes. onViewCreated sets up
 * the adapter, a 24dp divider and the XRefreshView callbacks, which ask the view model for more
 * pages when scrolling stops or on pull-up. onPostViewCreated observes listState.result and shows
 * the list, the empty view or the tips layout. The observer writes into mAdapter, so it depends on
 * onViewCreated having run first, and mBinding must be inflated in onCreateView before either
 * runs.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.onsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.core.utils.ext.DensityUtil
import cn.lorvidex.confirmed.app.core.utils.ext.findNavigator
import cn.lorvidex.confirmed.app.core.utils.result.DataResult
import cn.lorvidex.confirmed.app.core.utils.result.EmptyResource
import cn.lorvidex.confirmed.app.core.utils.result.EmptyResult
import cn.lorvidex.confirmed.app.core.utils.result.ErrorClassifier
import cn.lorvidex.confirmed.app.core.utils.result.ErrorResource
import cn.lorvidex.confirmed.app.core.utils.result.ErrorResult
import cn.lorvidex.confirmed.app.core.utils.result.LoadSuccess
import cn.lorvidex.confirmed.app.core.utils.result.LoadingResult
import cn.lorvidex.confirmed.app.core.utils.result.PageItem
import cn.lorvidex.confirmed.app.core.view.ListDividerDecoration
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpOnSalePageScreenBinding
import cn.lorvidex.confirmed.app.shop.feature.list.PlpOnSaleAdapter
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel
import com.andview.refreshview.XRefreshView
import common.ext.toIntValue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlpOnSalePageScreenFragment : Hilt_PlpOnSalePageScreenFragment(), ShopScreenViewModel.ShopListener {
    private lateinit var mBinding: FragmentPlpOnSalePageScreenBinding
    private lateinit var mAdapter: PlpOnSaleAdapter

    /**
     * Scoped to the activity, so this fragment shares one instance and its listState with other
     * fragments of the same activity; lazy delays requireActivity until first use, after
     * attachment.
     */
    private val shopViewModel: ShopScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShopScreenViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mTracker.trackScreen(PlpOnSalePageScreenFragment::class.java.simpleName)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentPlpOnSalePageScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties LiveData used by binding expressions to the view's lifecycle rather than the
        // fragment's, which can outlive the view.
        mBinding.lifecycleOwner = viewLifecycleOwner

        shopViewModel.setShopListener(this)

        // The function reference sends each product tap from the adapter back to onProductClick
        // below.
        mAdapter = PlpOnSaleAdapter(requireActivity(), ::onProductClick)
        mBinding.recyclerView.adapter = mAdapter
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_shop_product_list_item)
        val divider = ListDividerDecoration(dividerDrawable)
        // 24dp is converted to pixels for the screen density, e.g. 72px at density 3.0.
        divider.dividerHeight = DensityUtil.dp2px(requireActivity(), 24F).toInt()
        mBinding.recyclerView.addItemDecoration(divider)

        mBinding.xRefreshView.apply {
            setPinnedTime(0)
            // Built-in pull-up loading is turned off, so further pages are requested by the scroll
            // listener below.
            setPullLoadEnable(false)
            setMoveFootWhenDisablePullLoadMore(false)
            setOnRecyclerViewScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, load the next page unless the last one is already loaded
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val pagination = shopViewModel.listState
                        // Example: with currentPage 3 and totalPages 3 the footer is marked
                        // complete; with currentPage 2 of 5, loadPage(2) is called.
                        if (pagination.currentPage.value.toIntValue() >= pagination.totalPages.value.toIntValue()) {
                            mBinding.xRefreshView.setLoadComplete(true)
                        } else {
                            shopViewModel.loadPage(pagination.currentPage.value.toIntValue())
                        }
                    }
                }
            })
            setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
                override fun onRefresh(isPullDown: Boolean) {
                }

                // Requests a page with no argument and stops the footer at once, without waiting
                // for the result to arrive.
                override fun onLoadMore(isPullUp: Boolean) {
                    shopViewModel.loadPage()
                    mBinding.xRefreshView.stopLoadMore()
                }
            })
        }
    }

    override fun onPostViewCreated() {
        shopViewModel.listState.result.observe(viewLifecycleOwner, object : Observer<DataResult<List<PageItem>>> {
            override fun onChanged(result: DataResult<List<PageItem>>) {
                // Both loading and EmptyResource keep the list visible while the tips layout shows
                // its child views.
                if (result is LoadingResult || result is EmptyResource) {
                    showListContent()
                    mBinding.tipsLayout.showChildViews()
                } else if (result is LoadSuccess) {
                    mBinding.xRefreshView.stopRefresh()
                    mAdapter.setItems(result.data)
                    showListContent()
                } else if (result is EmptyResult || result is ErrorResource) {
                    mBinding.xRefreshView.stopRefresh()
                    showEmptyContent()
                } else if (result is ErrorResult) {
                    mBinding.xRefreshView.stopRefresh()
                    showListContent()
                    // Both callbacks given to ErrorClassifier reload the "onsale" category.
                    ErrorClassifier.showError(mBinding.tipsLayout, result.error, {
                        shopViewModel.loadCategory("onsale")
                    }, {
                        shopViewModel.loadCategory("onsale")
                    })
                }
            }
        })
    }

    override fun onProductClick(view: View, id: String) {
        // Opens the product detail page for the tapped id, passing a fixed label string.
        view.findNavigator().toPdp(id, "新增")
    }

    /**
     * This method and showEmptyContent always set the two views to opposite visibilities, so
     * exactly one of them is shown.
     */
    private fun showListContent() {
        mBinding.xRefreshView.visibility = View.VISIBLE
        mBinding.emptyView.visibility = View.GONE
    }

    private fun showEmptyContent() {
        mBinding.xRefreshView.visibility = View.GONE
        mBinding.emptyView.visibility = View.VISIBLE
    }

    override fun isChildPage(): Boolean = true
}
