/*
 * Shows one tab of the order list, using the MyOrderScreenViewModel it shares with its parent
 * fragment and the tab state string it reads from its arguments. onResume loads the first page
 * until a result has arrived; after that, pull-to-refresh reloads page 0 and load-more asks for
 * the current page plus one. The orderListData observer fills the adapter or shows a tip, and it
 * sets hasLoaded. Results from pages opened from a row arrive in receiveResults, which edits the
 * adapter's list in place, republishes it, or reloads another tab. initView runs only after the
 * binding is inflated, because it wires the adapter, the listeners and the observers to that
 * binding.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentOrderListScreenBinding
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.ktx.finishRefreshOrLoadMore
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.FailDataError
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.taltarex.lib.utils.ktx.orZero

private const val ARG_STATE = "ARG_STATE"

@FragmentTag(
    name = "OrderListScreenFragment",
    screenViewName = "order list",
)
class OrderListScreenFragment : BaseScreenFragment() {

    /**
     * The view model is scoped to the parent fragment, so every tab under that parent shares one
     * view model and its per-tab states. requireParentFragment throws if there is no parent.
     */
    private val mMyOrderVm: MyOrderScreenViewModel by lazy {
        ViewModelProvider(requireParentFragment())[MyOrderScreenViewModel::class.java]
    }

    /**
     * Reads the key that newInstance writes. A missing argument gives "", which is the all-orders
     * tab.
     */
    private val tabState: String by lazy {
        arguments?.getString("ARG_STATE") ?: ""
    }

    private var mAdapter: OrderListRvAdapter? = null
    private lateinit var mBinding: FragmentOrderListScreenBinding
    /**
     * Becomes true once any success or failure reaches the orderListData observer. Until then,
     * every onResume requests the first page again.
     */
    private var hasLoaded = false

    override fun onResume() {
        super.onResume()
        // Requests page 0, the default, only while nothing has arrived yet, so coming back to a
        // loaded tab does not reload it.
        if (!hasLoaded) {
            mMyOrderVm.getOrderList(state = tabState)
        }
    }

    /**
     * Ends the pending refresh or load-more with the tab's current page, its total size and a page
     * size of 10 that matches PAGE_SIZE. Null LiveData values count as 0 through orZero.
     */
    private fun finishRefreshOrLoadMore() {
        mMyOrderVm.getViewState(tabState).run {
            mBinding.refreshLayout.finishRefreshOrLoadMore(
                orderListCurrentPage.value.orZero(),
                orderListTotalSize.value.orZero(),
                10,
            )
        }
    }

    private fun initView() {
        // The adapter sends row clicks to toOrder.
        mAdapter = OrderListRvAdapter(tabState, ::toOrder)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.run {
            setOnRefreshListener {
                mMyOrderVm.getOrderList(state = tabState)
            }
            setOnLoadMoreListener {
                // Asks for the page after the current one. If the current page is 2, this requests
                // page 3; if there is no value yet, it counts as 0 and page 1 is requested.
                mMyOrderVm.getOrderList(
                    page = mMyOrderVm.getViewState(tabState).orderListCurrentPage.value.orZero() + 1,
                    state = tabState
                )
            }
        }
        mBinding.refreshHeader.setTintColor(SkinManager.getColor("color/container/border/primary"))
        // Both of these calls read or fill mAdapter, so they must come after the adapter is
        // created.
        receiveResults()
        setVmObserversOnViewCreated()
    }

    /**
     * Reads what the pages opened from the list send back to it. Called from initView and, since
     * the list stays under those pages (kept, hidden), by MyOrderScreenFragment each time it shows
     * again; a result that is not [disposable] stays for the next tab.
     */
    fun receiveResults(disposable: Boolean = true) {
        // 收到 order_list 返回，刷新对应订单
        navDelegate.receiveResult<EcpOrderInfo?>("order_list", viewLifecycleOwner, disposable) { result ->
            val data = mAdapter?.getEntityList()
            // Finds the row whose order has the returned platformOrderId. The data of every row is
            // cast to EcpOrderInfo.
            val ecpOrderInfo = data?.find {
                (it.data as EcpOrderInfo).platformOrderId == result?.platformOrderId
            }
            val order = ecpOrderInfo?.data as EcpOrderInfo?
            if (order == null) {
                // A returned order that is not in this tab's list is ignored.
                return@receiveResult
            }

            when (tabState) {
                "TO_BE_PAY" -> {
                    // A changed state means the order no longer belongs in the to-pay tab, so it
                    // is removed here. If it is now paid but not shipped, the to-deliver tab
                    // reloads from page 0 so that the order appears there.
                    if (order.state != result?.state) {
                        removeItemByLocal(data, ecpOrderInfo)
                        // 判断是否存在已付款待发货的订单 (未支付 -> 已付款待发货)
                        result?.let {
                            if (it.isPaidButNotShipped) {
                                mMyOrderVm.getOrderList(state = "TO_BE_DELIVERED")
                            }
                        }
                    }
                }
                "TO_BE_DELIVERED" -> {
                    // In the to-deliver tab, a state change drops the row and reloads the
                    // all-orders list from page 0.
                    if (order.state != result?.state) {
                        removeItemByLocal(data, ecpOrderInfo)
                        mMyOrderVm.getOrderList(state = "")
                    }
                }
                else -> {
                    // The other tabs keep the row and write the new state onto the shared object,
                    // using COMPLETED when the result is null. Only that row's position is then
                    // redrawn.
                    order.state = result?.state ?: OrderState.COMPLETED
                    val index = data?.indexOfFirst { record ->
                        order == record.data
                    }
                    if (data != null && index != null) {
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        // This channel carries an order id and its new state. A null id, an empty list or an
        // unknown order is ignored.
        navDelegate.receiveResult<Pair<String?, OrderState>>("state_update", viewLifecycleOwner, disposable) {
            val platformOrderId = it.first ?: return@receiveResult
            val list = mAdapter?.getEntityList()
            if (list == null || list.isEmpty()) return@receiveResult
            val ecpOrderInfo = list.find {
                (it.data as EcpOrderInfo).platformOrderId == platformOrderId
            }
            val order = ecpOrderInfo?.data as EcpOrderInfo?

            if (order == null) {
                return@receiveResult
            } else {
                // In the to-pay tab, any state update removes the row, whatever the new state is.
                if (tabState == "TO_BE_PAY") {
                    removeItemByLocal(list, ecpOrderInfo)
                    return@receiveResult
                }
                // Everywhere else, the state is written onto the row's object and only that
                // position is redrawn.
                order.state = it.second
                val index = list.indexOfFirst { record ->
                    order == record.data
                }
                mAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Removes the item from the given list and republishes the list through the tab's
     * orderListData, so the observer redraws it. A list left empty becomes FailDataNone with a
     * total size of 0, which the observer shows as the empty-list tip.
     */
    private fun removeItemByLocal(dataSnap: ArrayList<AdapterEntity>?, item: AdapterEntity?) {
        dataSnap?.apply {
            item?.let {
                remove(it)
            }
        }
        if (dataSnap != null && dataSnap.isNotEmpty()) {
            mMyOrderVm.getViewState(tabState).orderListData.value = Success(dataSnap)
        } else {
            mMyOrderVm.getViewState(tabState).orderListTotalSize.value = 0
            mMyOrderVm.getViewState(tabState).orderListData.value = FailDataNone()
        }
    }

    private fun toOrder(orderInfo: EcpOrderInfo) {
        // A payable order goes to checkout when its payment is not set or it has a hypeId. Every
        // other order opens the detail page.
        if (orderInfo.canPay && (orderInfo.isPaymentNotSet || orderInfo.hypeId != null)) {
            navDelegate.toCheckout(orderInfo.platformOrderId)
        } else {
            navDelegate.toOrderDetail(orderInfo.platformOrderId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container, because the fragment returns the root and the
        // framework adds it.
        mBinding = FragmentOrderListScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData bindings follow the view's lifecycle, not the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.snackBar.updatePage(currentDestinationLabel)
        initView()
    }

    override fun setVmObserversOnViewCreated() {
        mMyOrderVm.getViewState(tabState).isListLoading.observe(viewLifecycleOwner) {
            // The full-page loader shows only when loading starts with no rows. While a refresh or
            // load-more runs over rows already shown, it is dismissed.
            if (it == true && mAdapter?.itemCount == 0) {
                mBinding.loadingLayout.showLoading(false)
            } else {
                mBinding.loadingLayout.dismissLoading()
            }
        }

        mMyOrderVm.getViewState(tabState).orderListData.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    // Loading raises isListLoading only when the list is empty, which the observer
                    // above turns into the full-page loader.
                    if (mAdapter?.itemCount == 0) {
                        mMyOrderVm.getViewState(tabState).isListLoading.value = true
                    }
                    mBinding.tipsLayout.showContent()
                }
                is Success -> {
                    // Any result, success or failure, stops onResume from reloading.
                    hasLoaded = true
                    mMyOrderVm.getViewState(tabState).isListLoading.value = false
                    finishRefreshOrLoadMore()

                    // 待支付中，若订单均已过期则显示空页面
                    if (tabState == "TO_BE_PAY") {
                        // The empty tip appears unless at least one order expires later than the
                        // server time. When one does, the whole list is shown, expired orders
                        // included; for example, orders expiring at now-1 and now+60 are both
                        // displayed.
                        if (it().any { (it.data as EcpOrderInfo).expiryTimeStamp > ServerClock.now() }) {
                            mAdapter?.setEntityList(it())
                            mBinding.tipsLayout.showContent()
                        } else {
                            mAdapter?.clearEntityList()
                            mBinding.tipsLayout.showTips(
                                R.drawable.icon_vec_product_64,
                                requireContext().getString(R.string.error_page_empty_order_list)
                            )
                            // An all-expired list is reported to the tracker as an "empty" error.
                            mTracker.trackErrorSet(getSensorScreen(), "empty", "\u65e0\u8ba2\u5355")
                        }
                    } else {
                        mAdapter?.setEntityList(it())
                        mBinding.tipsLayout.showContent()
                    }
                }
                is FailDataNone, is FailDataError -> {
                    hasLoaded = true
                    mMyOrderVm.getViewState(tabState).isListLoading.value = false
                    finishRefreshOrLoadMore()
                    mAdapter?.clearEntityList()
                    mBinding.tipsLayout.showTips(
                        R.drawable.icon_vec_product_64,
                        requireContext().getString(R.string.error_page_empty_order_list)
                    )
                    mTracker.trackErrorSet(getSensorScreen(), "empty", "\u65e0\u8ba2\u5355")
                }
                is FailException -> {
                    hasLoaded = true
                    mMyOrderVm.getViewState(tabState).isListLoading.value = false
                    finishRefreshOrLoadMore()
                    // The error view gets a retry that reloads page 0 of this tab, and a second
                    // action that opens the product list with "onsale".
                    mBinding.tipsLayout.handleGeneralException(
                        it.error,
                        { mMyOrderVm.getOrderList(state = tabState) },
                        { mainActivity.toPlp("onsale") }
                    )
                    mTracker.trackErrorSet(getSensorScreen(), "error", "\u51fa\u9519")
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with its tab state stored under the key that tabState reads.
         * Arguments are kept when the system recreates the fragment, which constructor parameters
         * would not be.
         */
        fun newInstance(state: String) = OrderListScreenFragment().apply {
            arguments = bundleOf("ARG_STATE" to state)
        }
    }
}
