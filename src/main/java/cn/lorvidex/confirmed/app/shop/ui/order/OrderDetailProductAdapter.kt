/*
 * Binds an order's line items into a RecyclerView and decides, for each product row, which action
 * buttons the row shows and what they do. Binding first fills the row's image, title, size,
 * quantity and price from an OrderProductUI. initButton then maps the entry's status, falling back
 * to the whole order's state kept in orderState, to helpers that call setBehavior on
 * AdiProductItemSmall and wire button callbacks to navigation or dialogs on
 * OrderDetailScreenViewModel. submitList(orderState, list, pageNote) stores the order state and
 * delayed-delivery notes before handing the list to ListAdapter. updateState changes that state
 * and rebinds every row.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemOrderDetailProductBinding
import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall
import cn.lorvidex.confirmed.services.resource.widget.setPriceWithDiscount

import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

class OrderDetailProductAdapter(
    val mVm: OrderDetailScreenViewModel,
) : ListAdapter<OrderProductUI, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<OrderProductUI>() {
        override fun areItemsTheSame(
            oldItem: OrderProductUI,
            newItem: OrderProductUI,
        ): Boolean {
            // Rows count as the same item when orderEntryId matches, so an entry keeps its row
            // across updates.
            return oldItem.orderEntryId == newItem.orderEntryId
        }

        override fun areContentsTheSame(
            oldItem: OrderProductUI,
            newItem: OrderProductUI,
        ): Boolean {
            // Whole-object equality, so any changed field of OrderProductUI rebinds the row.
            return oldItem == newItem
        }
    }) {

    // Delayed-delivery notes looked up by productId at bind time; while null, the tips line is
    // hidden on every row.
    private var pageNote: CheckoutPageNote? = null

    private fun initButton(data: OrderProductUI, item: AdiProductItemSmall) = item.run {
        // Holders are reused, and showCanceledButton disables btn1 and drops its underline, so
        // btn1 is re-enabled here before each row is configured.
        resetBtn(item)
        var state = OrderState.mapOrderState(data.entryStatusCode)
        // An unknown entry status falls back to the state of the whole order
        if (state == OrderState.UNKNOWN) {
            state = orderState
        }
        // Example: an entry status that maps to UNKNOWN in an order whose state is PAID goes to
        // initPaidState; any state other than CREATED, PAID or CANCELED goes to the return and
        // exchange logic.
        when (state) {
            OrderState.CREATED -> {
                // No click callback is set for this case.
                setBehavior(0)
            }
            OrderState.PAID -> {
                initPaidState(item, data)
            }
            OrderState.CANCELED -> {
                showCanceledButton(item)
            }
            else -> {
                initReturnAndExchangeState(item, data)
            }
        }
    }

    private fun initExchangeState(item: AdiProductItemSmall, data: OrderProductUI) {
        item.apply {
            // Set before the state branch, so every exchange outcome opens the detail screen for
            // the same refundStatus.
            setBtn1ClickCallback {
                mVm.goReturnOrExchangeDetail(data.refundStatus)
            }
            // A null refundStatus or exchangeState falls to the else branch and shows the closed
            // text.
            when (data.refundStatus?.exchangeState) {
                ExchangeOrderState.BEING_REVIEWED_BY_CUSTOMER_SERVICE,
                ExchangeOrderState.REVIEWED_SUCCESS,
                ExchangeOrderState.WAITING_FOR_RETURN,
                ExchangeOrderState.WAITING_FOR_SEND,
                ExchangeOrderState.WAITING_FOR_RECEIVING,
                ExchangeOrderState.TO_BE_PICKED,
                -> {
                    // All six in-progress exchange states share behaviour 5.
                    setBehavior(5)
                }
                ExchangeOrderState.EXCHANGE_COMPLETED -> {
                    singleBtn(context.getString(R.string.exchange_status_success))
                }
                ExchangeOrderState.EXCHANGE_TRANSFORM_REAPPLY -> {
                    singleBtn(context.getString(R.string.after_sale_exchange_to_return))
                }
                else -> {
                    singleBtn(context.getString(R.string.order_detail_product_exchange_close))
                }
            }
        }
    }

    private fun initPaidState(
        item: AdiProductItemSmall,
        data: OrderProductUI,
    ) {
        with(item) {
            // Checks run in order: an entry that can still be cancelled shows the cancel action
            // even if other flags are set, and only then is the entry's own CANCELED state tested.
            when {
                data.canCancel -> {
                    showCancelButton(item, data)
                }
                data.state == OrderState.CANCELED -> {
                    showCanceledButton(item)
                }
                else -> {
                    initReturnAndExchangeState(item, data)
                }
            }
        }
    }

    private fun initReturnAndExchangeState(item: AdiProductItemSmall, data: OrderProductUI) {
        with(item) {
            // When neither return nor exchange is allowed, any existing refund record decides the
            // row; exchange is tested before return, so a record flagged as both shows exchange
            // status.
            when {
                (!data.returnable && !data.exchangeable) -> {
                    when {
                        data.refundStatus?.isExchange == true -> {
                            initExchangeState(item, data)
                        }
                        data.refundStatus?.isReturn == true -> {
                            initReturnState(item, data)
                        }
                        else -> {
                            setBehavior(0)
                        }
                    }
                }
                (data.returnable && data.exchangeable) -> {
                    // Both allowed: btn1 starts a return and btn2 starts an exchange.
                    setBehavior(1)
                    setBtn1ClickCallback {
                        mVm.goReturnApply(data)
                    }
                    setBtn2ClickCallback {
                        mVm.goExchangeApply(data)
                    }
                }
                data.returnable -> {
                    setBehavior(2)
                    setBtn1ClickCallback {
                        mVm.goReturnApply(data)
                    }
                }
                data.exchangeable -> {
                    // Exchange only is wired to btn1, the same button a return-only row uses.
                    setBehavior(4)
                    setBtn1ClickCallback {
                        mVm.goExchangeApply(data)
                    }
                }
            }
        }
    }

    private fun initReturnState(
        item: AdiProductItemSmall,
        data: OrderProductUI,
    ) {
        with(item) {
            // Mirrors initExchangeState: btn1 always opens the return detail, whatever the return
            // state.
            setBtn1ClickCallback {
                mVm.goReturnOrExchangeDetail(data.refundStatus)
            }
            // A null refundStatus or returnState falls to the else branch and shows the closed
            // text.
            when (data.refundStatus?.returnState) {
                ReturnOrderState.BEING_REVIEWED_BY_CUSTOMER_SERVICE,
                ReturnOrderState.WAITING_FOR_RETURN_1,
                ReturnOrderState.WAITING_FOR_RETURN_2,
                ReturnOrderState.WAITING_FOR_REFUND,
                ReturnOrderState.TO_BE_PICKED,
                -> {
                    setBehavior(3)
                }
                ReturnOrderState.REFUND_COMPLETED -> {
                    singleBtn(context.getString(R.string.return_order_returned))
                }
                else -> {
                    singleBtn(context.getString(R.string.order_detail_product_return_close))
                }
            }
        }
    }

    private fun resetBtn(item: AdiProductItemSmall) {
        // Only btn1 is reset here; everything else on the row is left to setBehavior and the later
        // helpers.
        item.btn1.setEnable(true)
        item.btn1.isShowUnderline(true)
    }

    private fun showCancelButton(
        item: AdiProductItemSmall,
        data: OrderProductUI,
    ) {
        // Uses the same behaviour as a cancelled entry, but btn1 stays enabled and opens the
        // cancel dialog.
        item.setBehavior(6)
        item.setBtn1ClickCallback {
            mVm.showCancelProductDialog(data)
        }
    }

    private fun showCanceledButton(item: AdiProductItemSmall) {
        with(item) {
            setBehavior(6)
            // Unlike showCancelButton, no callback is set; the button shows the cancelled label,
            // disabled and without underline.
            btn1.setText(context.getString(R.string.order_cancelled))
            btn1.setEnable(false)
            btn1.isShowUnderline(false)
        }
    }

    // Used only as the fallback in initButton; if it is also UNKNOWN, the entry goes to the return
    // and exchange logic.
    private var orderState: OrderState = OrderState.UNKNOWN

    // Fields are set before the list is submitted so rows bound from the new list read them; rows
    // the diff finds unchanged keep their earlier binding.
    fun submitList(orderState: OrderState, list: List<OrderProductUI>?, pageNote: CheckoutPageNote?) {
        this.orderState = orderState
        this.pageNote = pageNote
        submitList(list)
    }

    fun updateState(state: OrderState) {
        orderState = state
        // Rebinds all current rows so entries with an unknown status pick up the new fallback
        // state.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates DetailProductVH, so this cast holds.
        onBindViewHolder(holder as DetailProductVH, position)
    }

    fun onBindViewHolder(holder: DetailProductVH, position: Int) {
        val item = getItem(position)
        with(holder.dataBinding.productItem) {
            isYeezy(item.isYeezy)
            imageUrl = item.imageThumbnail
            title = item.productTitle
            // Mystery boxes show a fixed random-article text in place of a size.
            if (item.isMysteryBox) {
                sizeText = context.getString(R.string.mystery_box_random_article)
            } else {
                size = item.size
            }
            quantity = item.quantity.toString()
            setPriceWithDiscount(item)
            initButton(item, this)
        }
        // Every path sets the tips visibility because the holder may carry a shown tip from an
        // earlier row; text appears only when the entry state qualifies and pageNote holds a note
        // for this productId.
        if (OrderState.isShowDelayedDeliverInfo(item.state)) {
            val product = pageNote?.find(item.productId)
            if (pageNote == null || product == null) {
                holder.dataBinding.tips.gone()
            } else {
                holder.dataBinding.tips.text = product
                holder.dataBinding.tips.show()
            }
        } else {
            holder.dataBinding.tips.gone()
        }
    }

    class DetailProductVH(
        val dataBinding: ItemOrderDetailProductBinding,
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): DetailProductVH {
                // Not attached to the parent here, because RecyclerView attaches the item view
                // itself.
                val dataBinding = ItemOrderDetailProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DetailProductVH(dataBinding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailProductVH {
        // There is a single row type, so viewType is ignored.
        return DetailProductVH.create(parent)
    }
}
