/*
 * Binds a list of orders into RecyclerView rows, each showing the first product's image, the entry
 * count and a countdown to the order's expiry. Each row holder owns its own TimerUtil2.
 * onBindViewHolder starts that timer with the time left, and onViewRecycled cancels it, so timers
 * follow holders rather than orders. Clicks on a row's link and the end of its countdown are
 * passed back, with the bound order, through the two constructor callbacks.
 */
package cn.lorvidex.confirmed.app.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListOrderItemBinding
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.TimerUtil2
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

class AccountOrderItemAdapter(
    val list: List<EcpOrderInfo>,
    val onItemClick: (EcpOrderInfo) -> Unit,
    val onCountDownEnd: (EcpOrderInfo) -> Unit
) : RecyclerView.Adapter<AccountOrderItemAdapter.OrderItemVH>(), LoggingPlugin {

    /**
     * One dp converted to pixels for the current display, used as the outline of the first image
     * only when a second image is shown.
     */
    private fun stockWidth(context: Context) = context.dp2px(1f)
    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: OrderItemVH, position: Int) {
        val data = list[position]
        holder.dataBinding.apply {
            // Orders with more than one entry show the second image and a 1 dp stroke. For
            // example, 3 entries shows both plus the count text "3", while 1 entry hides the
            // second image and draws no stroke.
            secondImage.visibility = if (data.orderEntries.size > 1) View.VISIBLE else View.GONE
            image.strokeWidth = if (data.orderEntries.size > 1) stockWidth(root.context) else 0f
            image.load(data.firstProduct?.mediaUrl)
            secondTextView.text = holder.dataBinding.root.context.getString(
                R.string.cgs_total_product_count,
                data.orderEntries.size.toString()
            )
            // Time left is measured against the server clock, not the device clock. An expiry
            // 90,000 ms after ServerClock.now() yields 90,000.
            var countInMillis: Long = data.expiryTimeStamp.minus(ServerClock.now())
            // If countInMillis is less than 0, set it to 0
            if (countInMillis < 0) countInMillis = 0
            // Shows the starting value at once, before the timer reports any update.
            countDown.setTime(countInMillis)
            holder.timer.startCountDown(
                countInMillis,
                350L,
                rcb = { countDown.setTime(it) },
                cb = { timerStopped ->
                    if (!timerStopped) {
                        onCountDownEnd.invoke(data)
                    }
                }
            )
            linkTextView.onClick { onItemClick.invoke(data) }
        }
    }

    override fun onViewRecycled(holder: OrderItemVH) {
        super.onViewRecycled(holder)
        // Cancelling here stops the timer started for the previous order before this holder is
        // bound to another one.
        holder.timer.cancel(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemVH =
        OrderItemVH.create(parent)

    class OrderItemVH(
        val dataBinding: ItemAccountListOrderItemBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup) = OrderItemVH(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_account_list_order_item,
                    parent,
                    false
                )
            )
        }

        val timer = TimerUtil2()
    }
}
