/*
 * Success handler for unpaid orders: keeps those whose expiryTimeStamp is after ServerClock.now(),
 * sets the list on the view model's unpaidOrders, then passes it to onResult with a null error.
 */
package cn.lorvidex.confirmed.services.resource.base

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.PageableWrapper
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.time.ServerClock

// onSuccess 回调处理
private class UnpaidOrdersResultHandler(
    private val viewModel: ShareDataViewModel,
    private val onResult: (List<EcpOrderInfo>?, Exception?) -> Unit
) : (PageableWrapper<EcpOrderInfo>?, Int) -> Unit {
    override fun invoke(wrapper: PageableWrapper<EcpOrderInfo>?, id: Int) {
        // 过滤未过期订单
        val unpaidOrders = wrapper?.list?.filter {
            val expiryTime = it.expiryTimeStamp
            // An order expiring exactly now is dropped; a null wrapper or list yields an empty
            // list.
            expiryTime > ServerClock.now()
        }.orEmpty()

        // 更新 ViewModel 数据
        (viewModel.unpaidOrders as MutableLiveData<List<EcpOrderInfo>>).value = unpaidOrders

        // 传递结果给回调（成功时 error 为 null）
        onResult(unpaidOrders, null)
    }
}
