/*
 * Keeps one paging state per order tab and loads pages of orders into the state that matches a tab
 * string. getOrderList picks the state by that string and passes its data, current-page and
 * total-size holders to fetchPageableContent, along with a loader that calls the repository inside
 * launchUI. getViewState returns those same state objects, so a fragment observes the holders that
 * getOrderList fills. Both methods recognise the same four strings: "" and three order states.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class MyOrderScreenViewModel : BaseScreenViewModel() {

    /**
     * Each state object is created once with the view model and handed out again by getViewState,
     * so every caller reaches the same holders.
     */
    private val allViewState = AllOrderListState()
    private val unPaidViewState = UnPaidOrderListState()
    private val unshippedViewState = UnShippedOrderListState()
    private val shippedViewState = ShippedOrderListState()

    private val omsRepository = OmsRepository()

    // An empty state lists all orders; unknown states load nothing.
    fun getOrderList(page: Int = 0, state: String) {
        // The string does two jobs: it chooses which holders receive the page, and it is passed to
        // the repository as the filter. For example, "TO_BE_PAY" writes its results into
        // unPaidViewState.
        when (state) {
            "" -> {
                // The loader takes page and state from this call, and fetchPageableContent
                // supplies the success and failure callbacks that the repository reports to.
                fetchPageableContent(
                    page,
                    PAGE_SIZE,
                    allViewState.orderListData,
                    allViewState.orderListCurrentPage,
                    allViewState.orderListTotalSize,
                    { onSuccess, onFailure ->
                        launchUI { omsRepository.getOrderList(page, PAGE_SIZE, state, onSuccess, onFailure) }
                    }
                )
            }

            "TO_BE_PAY" -> {
                fetchPageableContent(
                    page,
                    PAGE_SIZE,
                    unPaidViewState.orderListData,
                    unPaidViewState.orderListCurrentPage,
                    unPaidViewState.orderListTotalSize,
                    { onSuccess, onFailure ->
                        launchUI { omsRepository.getOrderList(page, PAGE_SIZE, state, onSuccess, onFailure) }
                    }
                )
            }

            "TO_BE_DELIVERED" -> {
                fetchPageableContent(
                    page,
                    PAGE_SIZE,
                    unshippedViewState.orderListData,
                    unshippedViewState.orderListCurrentPage,
                    unshippedViewState.orderListTotalSize,
                    { onSuccess, onFailure ->
                        launchUI { omsRepository.getOrderList(page, PAGE_SIZE, state, onSuccess, onFailure) }
                    }
                )
            }

            "TO_BE_RECEIVED" -> {
                fetchPageableContent(
                    page,
                    PAGE_SIZE,
                    shippedViewState.orderListData,
                    shippedViewState.orderListCurrentPage,
                    shippedViewState.orderListTotalSize,
                    { onSuccess, onFailure ->
                        launchUI { omsRepository.getOrderList(page, PAGE_SIZE, state, onSuccess, onFailure) }
                    }
                )
            }
        }
    }

    /**
     * Unlike getOrderList, an unknown string here falls back to allViewState. A fragment for an
     * unknown tab therefore observes holders that only the "" branch fills.
     */
    fun getViewState(state: String): BaseOrderListState = when (state) {
        "" -> allViewState
        "TO_BE_PAY" -> unPaidViewState
        "TO_BE_DELIVERED" -> unshippedViewState
        "TO_BE_RECEIVED" -> shippedViewState
        else -> allViewState
    }

    companion object {
        /**
         * Orders requested per page. OrderListScreenFragment passes the literal 10 to
         * finishRefreshOrLoadMore, so the two values must change together.
         */
        const val PAGE_SIZE = 10
    }
}
