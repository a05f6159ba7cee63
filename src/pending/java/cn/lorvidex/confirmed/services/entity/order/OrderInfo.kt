package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.time.ServerClock

import com.google.gson.annotations.SerializedName
import com.taltarex.lib.utils.ktx.orZero

import java.io.Serializable
import java.util.Collections

/**
 * Every nested type is also Serializable, because the whole object graph is serialized with the
 * order.
 */
@Keep
data class OrderInfo(
        val id: String,
        val type: String?,
        val hype: Hype?,
        val parentOrderId: String?,
        var payment: Payment,
        @SerializedName("state") var _state: String,
        val reason: String?,
        val products: List<ProductInfo>,
        val exchangeProducts: List<ProductInfo>?,
        var deliver: AddressInfo?,
        val createdAt: String,
        val updatedAt: String,
        val completedAt: String,
        var extras: Extras?,
        val logistics: List<OrderLogistics>?, // 物流详情，列表
        val displayExpiryTimeStamp: Long,  //HYPE订单的结束时间
        val availableOperations: List<Returnable>?,
        val subtotal: Int,
        val discount: Int,
) : Serializable {

    /**
     * Payable only while the expiry is still ahead of server time. For a non-HYPE order with no
     * prepayment, expiryTimeStamp is 0, so such an order is never payable.
     */
    val canPay: Boolean
        get() = (state == OrderState.CREATED
                && expiryTimeStamp - ServerClock.now() > 0)

    /**
     * 支付是否成功
     */
    val isPaid: Boolean
        get() = state == OrderState.PAID
                || state == OrderState.SHIPPED
                || state == OrderState.COMPLETED

    val isPaidButNotShipped: Boolean get() = state == OrderState.PAID


    /**
     * Computed once from _state when the object is built. Later changes to _state do not update
     * it, so set both together.
     */
    var state: OrderState = OrderState.mapOrderState(_state)

    /**
     * 有置换商品时取第一个置换商品的名称, 否则取第一件商品的库存名称
     */
    fun getCurrentInventoryName(): String? {
        var currentInventory: String? = null
        // Exchange products from extras take priority over the inventory name of the first ordered
        // product. The order's own exchangeProducts field is not read here.
        if (!extras?.exchangeProducts.isNullOrEmpty()) {
            currentInventory = extras?.exchangeProducts?.firstOrNull()?.name
        } else {
            val product = firstProduct
            if (product != null) {
                currentInventory = product.inventory?.name
            }
        }
        return currentInventory
    }

    /**
     * 抵用金额, 为0时返回null
     */
    fun getDiscountDecimalsString(): String? {
        // Returns null instead of a formatted zero amount.
        return if (discount == 0) null else PriceUtil.format(discount, payment.currency, true)
    }

    val expiryTimeStamp: Long
        get() = if (this.type == "HYPE") {
            // HYPE 订单取 displayExpiryTimeStamp
            displayExpiryTimeStamp
        } else {
            //普通订单取 prepayment 的 expiryTimeStamp
            payment.prepayment?.expiryTimeStamp.orZero()
        }

    val firstProduct: ProductInfo? get() = products.firstOrNull()

    /**
     * 小计
     */
    fun getSubtotalDecimalsString(): String {
        // A subtotal of 0 falls back to the payment total, so this never shows a zero subtotal.
        return if (subtotal == 0) payment.getTotalDecimalsString() else PriceUtil.format(subtotal, payment.currency, true)
    }

    @Keep
    data class Returnable(
            val op: String,
            val lineNo: String,
            val reason: String
    ) : Serializable

    /**
     * 支付信息
     *
     * @param paymentProvider   支付渠道
     * @param totalAmount       总价
     * @param refundId          退款流水号
     * @param refundedAt        退款时间
     */
    @Keep
    data class Payment(
            var paymentProvider: String?,
            val currency: String,
            val totalAmount: Long,
            val prepayment: OrderCreateResponse.Prepayment?,
            val refundId: String,
            val refundedAt: String,
    ) : Serializable {

        fun getTotalDecimalsString(): String {
            return PriceUtil.format(totalAmount.toInt(), currency, true)
        }

        fun getTotalString(): String {
            return PriceUtil.format(totalAmount.toInt(), currency)
        }
    }

    @Keep
    data class Hype(
            val id: String,
            val type: String,
    ) : Serializable

    @Keep
    data class OrderLogistics(
            val lineNo: String,
            val postType: String,
            val deliverCompany: String,
            val deliverNo: String,
            val deliverTime: String,
    ) : Serializable

    /**
     * @param returns          退货
     * @param exchanges        换货
     * @param exchangeProducts 置换商品
     */
    @Keep
    data class Extras(
            val orderId: String?,
            val isQualityIssue: Boolean?,
            val customerReason: String?,
            val customerComments: String?,
            val customerUploadedAssets: List<ReturnCreateRequest.UploadedAssets>?, //顾客上传的附件
            val returns: List<Return>?,
            val exchanges: List<Return>?,
            val exchangeProducts: List<ExchangeProduct>?,
            // 物流信息
            val logisticsCompanyCode: String?,
            val logisticsOrderId: String?,
            val logisticsChangeCount: Int?, //物流变更次数
    ) : Serializable {

        /**
         * This changes the lists in place. It tags every entry with its kind and sorts both lists
         * newest first, so calling it again gives the same result.
         */
        fun currentExtra(): Return? {
            returns?.forEach { it.type = "return" }
            exchanges?.forEach { it.type = "exchange" }
            returns?.also { Collections.sort(it) }
            exchanges?.also { Collections.sort(it) }

            // When both lists are non-empty, the newest return wins only if it is strictly newer.
            // Equal timestamps go to the exchange.
            return if (!returns.isNullOrEmpty() && !exchanges.isNullOrEmpty()) {
                if (returns?.firstOrNull()?.createTimeStamp.orZero()
                        > exchanges?.firstOrNull()?.createTimeStamp.orZero()) returns!!.first()
                else exchanges!!.first()
            } else {
                returns?.firstOrNull() ?: exchanges?.firstOrNull()
            }
        }

        @Keep
        data class Return(
                val id: String,
                val state: String?,  //退货的状态
                val exchangeOrderId: String?,
                val createdAt: String,
        ) : Serializable, Comparable<Return> {

            /**
             * 取值为 return 或 exchange
             */
            var type: String = ""

            val createTimeStamp: Long
                get() = DateUtil.getTimeStamp(createdAt)

            /**
             * 按创建时间倒序
             */
            override fun compareTo(other: Return): Int {
                // Compares other against this, which reverses the order. With creation times 100
                // and 200, the entry at 200 sorts first.
                return DateUtil.getTimeStamp(other.createdAt).compareTo(createTimeStamp)
            }
        }

        /**
         * 置换商品
         */
        @Keep
        data class ExchangeProduct(
                val id: String,
                val name: String,
                val size: String,
                val productId: String,
        ) : Serializable
    }
}
