package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.InvoiceInfo
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.order.getMysteryBoxSizeDesc
import com.taltarex.lib.utils.WclUtils
import java.io.Serializable
import java.util.Date

@Keep
class OrderUI(
    val rawData: EcpOrderInfo,
    val orderId:String,
    val exchangeOrderCode: String?,
    val paymentCountDown: Date?,
    val topCover: OrderTopCoverUI,
    private var _state: OrderState?,
    val orderStatus: OrderStatusUI,
    val orderCreatedTime: Date,
    val address: OrderAddressUI,
    val logistics: List<OrderLogisticUI>?,
    val paymentInfo: OrderPaymentUI,
    val productsInfo: List<OrderProductUI>,
    val expensesInfo: OrderExpenseUI,
    val orderCancelable: Boolean,
    val returnable: Boolean,
    val exchangeable: Boolean,
    val cesEnable: Boolean,
    val isMysteryBox: Boolean,
    val invoiceInfo: InvoiceInfo?
): Serializable {
    // Changing the state is mirrored onto the raw order data
    var state: OrderState = _state ?: OrderState.UNKNOWN
        set(value) {
            // Mirroring happens only on assignment. The initial value is not written back, so a
            // null _state reads as UNKNOWN here while rawData.state stays null.
            field = value
            rawData.state = value
        }

    /**
     * Uses only the first entry of the first package, and gives an empty string when either is
     * missing.
     */
    val firstLogisticDate: String
        get() = logistics?.firstOrNull()?.logisticDetail?.firstOrNull()?.date?.let {
            DateUtil.getDateWithSecond(it)
        } ?: ""

    val firstLogisticRemark: String
        get() = logistics?.firstOrNull()?.logisticDetail?.firstOrNull()?.remark ?: ""

    val hasLogistics: Boolean
        get() = !logistics.isNullOrEmpty()

    val mysteryPreferSizeInfo: String
        get() = productsInfo.firstOrNull()?.mysteryPreferSize?.getMysteryBoxSizeDesc(WclUtils.app) ?: ""

    /**
     * A null list counts as "0", the same as an empty one.
     */
    val packageSize: String
        get() = logistics?.size?.toString() ?: "0"

    val showTopLogisticUI: Boolean
        get() {
            // Several packages always show the top area. A single package shows it only once it
            // has tracking entries.
            return if (this.isMultipleLogistics()) {
                true
            } else {
                this.logistics?.firstOrNull()?.logisticDetail?.isNotEmpty() == true
            }
        }

    val totalQuantity: Int
        get() {
            // An empty product list gives 0, and the Int sum wraps silently on overflow.
            var total: Int = 0
            productsInfo.forEach { item ->
                total += item.quantity
            }
            return total
        }

    fun isMultipleLogistics(): Boolean {
        this.logistics?.apply {
            if (this.size > 1) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun mapEcpOrder(ecpOrderInfo: EcpOrderInfo): OrderUI {
            return OrderUI(
                rawData = ecpOrderInfo,
                orderId = ecpOrderInfo.platformOrderId,
                exchangeOrderCode = null,
                paymentCountDown =  Date(ecpOrderInfo.expiryTimeStamp),
                topCover = ecpOrderInfo.toOrderTopCoverUI(),
                _state = ecpOrderInfo.state,
                orderStatus = ecpOrderInfo.toOrderStatusUI(),
                orderCreatedTime = Date(DateUtil.getTimeStamp(ecpOrderInfo.platformCreatedTime)),
                address = ecpOrderInfo.toOrderAddressUI(),
                logistics = ecpOrderInfo.toOrderLogisticsUI(),
                paymentInfo = ecpOrderInfo.toOrderPaymentUI(),
                productsInfo = ecpOrderInfo.toOrderProductsUI(),
                expensesInfo = ecpOrderInfo.toOrderExpenseUI(),
                orderCancelable = ecpOrderInfo.orderCancelable(),
                returnable = ecpOrderInfo.orderReturnable(),
                exchangeable = ecpOrderInfo.orderExchangeable(),
                cesEnable = ecpOrderInfo.cesStatus == 0,
                isMysteryBox = ecpOrderInfo.isMysteryBox,
                invoiceInfo = ecpOrderInfo.invoiceInfo
            )
        }
    }
}
