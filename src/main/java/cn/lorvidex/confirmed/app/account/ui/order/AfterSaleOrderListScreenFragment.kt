/*
 * Shows one tab of after-sale orders, picked by a state string from the arguments, using a view
 * model that belongs to the parent fragment. Each tab reads its own view state through
 * getViewState(tabState), which holds the list result, a loading flag, the current page and the
 * total size. When the view is created, initView fetches the first page unless the tab has already
 * loaded, then sets up the adapter, pull-to-refresh and load-more, and finally the observers. The
 * orderListData observer moves between the loading overlay, the tips layout and the adapter
 * contents. Tapping an order opens its return or exchange detail.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentOrderListScreenBinding
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.ktx.finishRefreshOrLoadMore
import cn.lorvidex.confirmed.services.ui.utils.FailDataError
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.orZero

@FragmentTag(
    name = "AfterSaleOrderListScreenFragment",
    screenViewName = "after sale order list"
)
@NBSInstrumented
class AfterSaleOrderListScreenFragment : BaseScreenFragment() {

    private lateinit var mBinding: FragmentOrderListScreenBinding
    var mAdapter: AfterSaleOrderListRvAdapter?=null
    /**
     * Scoped to the parent fragment, so every tab shares one view model instance.
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    internal val mMyOrderVm: MyAfterSaleOrderScreenViewModel by lazy {
         ViewModelProvider(requireParentFragment())[MyAfterSaleOrderScreenViewModel::class.java]
    }

    /**
     * Falls back to "RETURN" when there are no arguments or no ARG_STATE key. Because it is lazy,
     * the value is read once per instance.
     */
    val tabState: String by lazy { arguments?.getString("ARG_STATE") ?: "RETURN" }
    /**
     * Set on any final result (success, empty or error). It stops initView from fetching again
     * when the view is recreated while this instance is kept.
     */
    var hasLoaded = false


    companion object {
        fun newInstance(state: String): AfterSaleOrderListScreenFragment {
            return AfterSaleOrderListScreenFragment().apply {
                arguments = bundleOf("ARG_STATE" to state)
            }
        }
    }

    private fun finishRefreshOrLoadMore() {
        val viewState = mMyOrderVm.getViewState(tabState)
        // A null page or total size is passed as 0, through orZero.
        mBinding.refreshLayout.finishRefreshOrLoadMore(viewState.orderListCurrentPage.value.orZero(), viewState.orderListTotalSize.value.orZero(), 10)
    }

    private fun initView() {
        // On a recreated view, skipping the fetch still fills the list. LiveData sends its latest
        // value to the new observer, for example the last Success.
        if (!hasLoaded) {
            mMyOrderVm.getOrderList(state = tabState)
        }

        // A fresh adapter is made for every view, so it starts empty until the observers deliver
        // data.
        mAdapter = AfterSaleOrderListRvAdapter(::toOrder)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(
            NormalItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_shop_product_list_item
                )
            )
        )
        mBinding.refreshLayout.setOnRefreshListener {
            // Calls getOrderList without a page, so the view model's default page is used.
            mMyOrderVm.getOrderList(state = tabState)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Asks for the page after the current one. If page 2 is loaded it asks for 3. If no
            // page is recorded, orZero gives 0 and it asks for page 1.
            mMyOrderVm.getOrderList(
                mMyOrderVm.getViewState(tabState).orderListCurrentPage.value.orZero() + 1,
                tabState
            )
        }
        mBinding.refreshHeader.setTintColor(SkinManager.getColor("color/container/border/primary"))

        // Must come after mAdapter is assigned, because the observers read its itemCount.
        setVmObserversOnViewCreated()
    }

    /**
     * isReturn picks the return detail, otherwise the exchange detail. A null id is passed on as
     * an empty string.
     */
    private fun toOrder(orderInfo: EcpReturnOrderInfo) {
        if (orderInfo.isReturn()) {
            navDelegate.toReturnDetail(orderInfo.getId().orEmpty())
        } else {
            navDelegate.toExchangeDetail(orderInfo.getId().orEmpty())
        }

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentOrderListScreenBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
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
        // Ties data-binding updates to the view lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.snackBar.updatePage(currentDestinationLabel)
        initView()
    }

    override fun setVmObserversOnViewCreated() {
        mMyOrderVm.getViewState(tabState).isListLoading.observe(viewLifecycleOwner) {
            // The overlay shows only while loading with an empty list. A null adapter makes the
            // comparison false, so the overlay is dismissed. Refreshes over an existing list rely
            // on the refresh header instead.
            if (it == true && mAdapter?.itemCount == 0) {
                mBinding.loadingLayout.showLoading(false)
            } else {
                mBinding.loadingLayout.dismissLoading()
            }
        }

        mMyOrderVm.getViewState(tabState).run {
            orderListData.observe(viewLifecycleOwner) {
                if (it is Loading) {
                    // Raising isListLoading here is what makes the observer above show the
                    // overlay.
                    if (mAdapter?.itemCount == 0) {
                        mMyOrderVm.getViewState(tabState).isListLoading.value = true
                    }
                    mBinding.tipsLayout.showContent()
                } else if (it is Success) {
                    hasLoaded = true
                    mMyOrderVm.getViewState(tabState).isListLoading.value = false
                    finishRefreshOrLoadMore()
                    // Replaces the whole list with the payload returned by it().
                    mAdapter?.setEntityList(it())
                    mBinding.tipsLayout.showContent()
                } else if (it is FailDataNone || it is FailDataError) {
                    hasLoaded = true
                    mMyOrderVm.getViewState(tabState).isListLoading.value = false
                    finishRefreshOrLoadMore()
                    mAdapter?.clearEntityList()
                    mBinding.tipsLayout.showTips(
                        R.drawable.icon_vec_product_64,
                        getString(R.string.error_page_empty_order_list)
                    )
                    mTracker.trackErrorSet(getSensorScreen(), "empty", "无订单")
                } else if (it is FailException) {
                    hasLoaded = true
                    mMyOrderVm.getViewState(tabState).isListLoading.value = false
                    finishRefreshOrLoadMore()
                    // The list is not cleared here, so earlier items stay on screen. The retry
                    // lambda reloads with the default page, and the trailing lambda opens the
                    // product list with "onsale".
                    mBinding.tipsLayout.handleGeneralException(it.error, { mMyOrderVm.getOrderList(state = tabState) }) {
                        mainActivity.toPlp("onsale")
                    }
                    mTracker.trackErrorSet(getSensorScreen(), "error", "出错")
                }
            }
        }
    }



}
