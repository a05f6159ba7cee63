/*
 * Binds one logistics company row in a list: it shows the company's name as the row's left title
 * and passes taps on the row to the adapter's item click callback with that company.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLogisticsCompanyBinding
import cn.lorvidex.confirmed.services.entity.orderreturn.LogisticsCompany
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

class OrderListVH(parent: ViewGroup) : BaseVH<LogisticsCompanyAdapter, ItemLogisticsCompanyBinding, LogisticsCompany>(
    parent, R.layout.item_logistics_company
) {
    override fun onBind(adapter: LogisticsCompanyAdapter, position: Int, data: LogisticsCompany?) {
        // For null data this bind sets neither the title nor a click listener.
        if (data == null) return
        dataBinding.itemView.leftTitle = data.name
        dataBinding.root.setOnClickListener {
            // The lambda captures this bind's data, so each rebind replaces the listener with one
            // for the new item.
            adapter.itemClick.invoke(data)
        }
    }
}
