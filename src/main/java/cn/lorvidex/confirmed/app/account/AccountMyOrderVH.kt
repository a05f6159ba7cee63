/*
 * Binds the "my order" row of the account screen list. The row has a header with a "view all" tip,
 * four order-status entries, and an optional list of unpaid orders. The icon and the text of each
 * status entry both report the same type code to the screen adapter. Data arrives as Any and is
 * read as Content; data of any other type, a null list or an empty one hides the dot and the
 * expandable part. Unpaid orders are shown through AccountOrderItemAdapter, which sends order taps
 * and countdown ends back to the screen adapter.
 */
package cn.lorvidex.confirmed.app.account

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListMyOrderBinding
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class AccountMyOrderVH(parent: ViewGroup) :
    BaseVH<AccountScreenRvAdapter, ItemAccountListMyOrderBinding, Any>(
        parent, R.layout.item_account_list_my_order
    ) {
    /**
     * Both a null list and an empty one count as having no unpaid orders.
     */
    class Content(var list: List<EcpOrderInfo>?)

    override fun onBind(adapter: AccountScreenRvAdapter, position: Int, data: Any?) {
        with(dataBinding) {
            val ctx = root.context
            includedNormal.text.text = ctx.getString(R.string.my_account_order_list)
            includedNormal.description.gone()
            includedNormal.tips.text = ctx.getString(R.string.account_view_all)
            includedNormal.divider.invisible()
            // Tapping the header reports the general order type, which is separate from the four
            // status types below.
            includedNormal.root.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER)
            }

            // The icon and the label get the same listener, so a tap on either one reports the
            // same status type.
            waitPaymentIcon.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_WAIT_PAYMENT)
            }
            waitPaymentText.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_WAIT_PAYMENT)
            }
            waitDeliveryIcon.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_WAIT_DELIVERY)
            }
            waitDeliveryText.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_WAIT_DELIVERY)
            }
            shippedIcon.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_SHIPPED)
            }
            shippedText.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_SHIPPED)
            }
            afterSaleIcon.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_RETURN)
            }
            afterSaleText.onClick {
                adapter.onItemClick(AccountScreenRvAdapter.TYPE_MY_ORDER_RETURN)
            }

            // Data of another type becomes null here and takes the empty branch instead of
            // returning early, so the click listeners above are still set.
            val content = (data as? Content)
            if (content?.list.isNullOrEmpty()) {
                waitPaymentDot.gone()
                expandableLayout.gone()
                // The list lies beside the expandable part, not in it: a holder bound before with orders drops them here.
                unpaidOrderList.adapter = null
            } else {
                // The dot and the expandable part are shown only when at least one order exists.
                waitPaymentDot.show()
                expandableLayout.show()
                // Unpaid orders, earliest expiry first
                unpaidOrderList.adapter = AccountOrderItemAdapter(
                    content?.list?.sortedBy { it.expiryTimeStamp } ?: listOf(),
                    { adapter.onToOrderDetail(it) },
                    { adapter.onCountDownEnd(it) },
                )
                // Setting this to null leaves the list with RecyclerView's default fling handling
                // and drops any fling listener, such as a snap helper, that was attached to it.
                unpaidOrderList.onFlingListener = null
            }
        }
    }
}
