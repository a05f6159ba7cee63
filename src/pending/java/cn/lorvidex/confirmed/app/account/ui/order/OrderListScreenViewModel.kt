/*
 * Pages the order list into a PageCache and loads page 0 when created. getOrderList passes
 * loadPage the cache's items, load state and has-more holders. It also passes a block that runs
 * repository.getOrders inside launchRequest, using the success and error callbacks that loadPage
 * supplies.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import cn.lorvidex.confirmed.services.entity.PageableWrapper
import cn.lorvidex.confirmed.services.entity.order.OrderInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import common.app.base.account.entity.model.cache.PageCache
import common.app.base.data.repository.OrderRepository
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

class OrderListScreenViewModel @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() : BaseScreenViewModel() {
    val cache = PageCache()
    private val repository = OrderRepository()

    companion object {
        const val PAGE_SIZE = 10
    }

    fun getOrderList(page: Int = 0) {
        loadPage(page, cache.getItems(), cache.getLoadState(), cache.getHasMore(), {
            onSuccess: (PageableWrapper<OrderInfo>, Int) -> Unit, onError: (Exception) -> Unit ->
            launchRequest {
                repository.getOrders(page, PAGE_SIZE, onSuccess = onSuccess, onError = onError)
            }
        })
    }

    /**
     * Runs after the property initializers above, so cache and repository are already set before
     * this first load.
     */
    init {
        getOrderList()
    }
}
