/*
 * Backs the after-sale order screen with two paged lists, one for returns and one for exchanges,
 * each with its own list state. The init block builds one list fragment per kind. getOrderList
 * picks the state and the repository call by the same kind string, then hands the page, the page
 * size and that state's LiveData to the base class's fetchPageableContent. Its request lambda
 * starts a UI coroutine that calls the repository with the result and error callbacks it receives.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class MyAfterSaleOrderScreenViewModel : BaseScreenViewModel() {

    val returnViewState = ReturnOrderListState()
    val exchangeViewState = ExchangeOrderListState()

    private val omsRepository = OmsRepository()

    var fragments: ArrayList<AfterSaleOrderListScreenFragment> = arrayListOf()
    val isListLoading = MutableLiveData(false)

    /**
     * Any string other than "EXCHANGE", unknown ones included, resolves to the return state, so a
     * fragment with a bad kind still gets a state object.
     */
    fun getViewState(state: String): BaseOrderListState {
        return when (state) {
            "RETURN" -> {
                returnViewState
            }
            "EXCHANGE" -> {
                exchangeViewState
            }
            else -> {
                returnViewState
            }
        }
    }

    init {
        // Fragments are added in the order RETURN then EXCHANGE, so index 0 holds returns and
        // index 1 holds exchanges.
        fragments.add(AfterSaleOrderListScreenFragment.newInstance("RETURN"))
        fragments.add(AfterSaleOrderListScreenFragment.newInstance("EXCHANGE"))
    }

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * A state other than "RETURN" or "EXCHANGE" makes no request at all, unlike getViewState,
     * which falls back to returns.
     */
    fun getOrderList(page: Int = 0, state: String) {
        if (state == "RETURN") {
            fetchPageableContent(
                page = page,
                pageSize = PAGE_SIZE,
                dataLiveData = returnViewState.orderListData,
                currentPageLiveData = returnViewState.orderListCurrentPage,
                totalSizeLiveData = returnViewState.orderListTotalSize,
                request = { result, error ->
                    launchUI {
                        omsRepository.getRefundOrderList(page, PAGE_SIZE, result, error)
                    }
                }
            )
        } else if (state == "EXCHANGE") {
            fetchPageableContent(
                page = page,
                pageSize = PAGE_SIZE,
                dataLiveData = exchangeViewState.orderListData,
                currentPageLiveData = exchangeViewState.orderListCurrentPage,
                totalSizeLiveData = exchangeViewState.orderListTotalSize,
                request = { result, error ->
                    launchUI {
                        omsRepository.getExchangeOrderList(page, PAGE_SIZE, result, error)
                    }
                }
            )
        }
    }
}
