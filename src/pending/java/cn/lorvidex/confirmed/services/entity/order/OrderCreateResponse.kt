package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.ktx.EcpPayment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OrderCreateResponse(
    val settlementCode: String,
    val tempOrderType: String,
    val tempOrderCat: String,
    val tempOrder: EcpOrder,

    /**
     * 购货发票信息，可为空
     */
    var invoiceInfo: InvoiceInfo?
) : Serializable {
    /**
     * The data class equals and hashCode are replaced below, so copy() results that differ only in
     * payment fields, expectedPoint or invoiceInfo compare equal.
     */
    @Keep
    data class EcpOrder(
        /**
         * 应付金额
         *
         * @see [toPayPriceString]
         * @see [toPayPriceDecimalString]
         */
        val paidAmount: Double,

        /**
         * 优惠总价
         *
         * @see [discountString]
         * @see [discountDecimalsString]
         */
        val discountAmount: Double,

        /**
         * 总额（原价）
         *
         * @see [originalTotalPriceString]
         * @see [originalTotalPriceDecimalString]
         */
        val totalAmount: Double,

        /**
         * 运费
         *
         * @see [deliveryPriceString]
         * @see [deliveryPriceDecimalString]
         */
        val actualFreightAmount: Double,

        /**
         * 默认支付方式
         */
        var defaultPaymentTypeInfo: EcpPaymentTypeInfo,

        /**
         * 所有可用支付方式
         */
        val paymentTypeInfo: List<EcpPaymentTypeInfo>,

        /**
         * 收货地址
         */
        var addressInfo: AddressInfo?,
        val tempTradeOrderEntries: List<EcpOrderProduct>,

        /**
         * 交易成功预计获得积分
         */
        val expectedPoint: Double,

        /**
         * 购货发票信息，可为空
         */
        val invoiceInfo: InvoiceInfo?
    ) : Serializable {
        /**
         * 待支付格式化价格
         */
        val toPayPriceString: String
            get() = PriceUtil.format(paidAmount, null, false)

        /**
         * 待支付格式化价格 (小数字体加大版)
         */
        val toPayPriceDecimalString: String
            get() = PriceUtil.format(paidAmount, null, true)

        /**
         * 优惠格式化 (优惠为0时返回空)
         */
        val discountString: String?
            get() = if (discountAmount == 0.0) null else PriceUtil.format(discountAmount, null, false)

        /**
         * 优惠格式化 (小数字体加大版，优惠为0时返回空)
         */
        val discountDecimalsString: String?
            get() = if (discountAmount == 0.0) null else PriceUtil.format(
                discountAmount,
                null,
                true
            )

        /**
         * 原价格式化价格
         */
        val originalTotalPriceString: String
            get() = PriceUtil.format(totalAmount, null, false)

        /**
         * 原价格式化价格 (小数字体加大版)
         */
        val originalTotalPriceDecimalString: String
            get() = PriceUtil.format(totalAmount, null, true)

        /**
         * 运费格式化价格
         */
        val deliveryPriceString: String
            get() = PriceUtil.format(actualFreightAmount, null, false)

        /**
         * 运费格式化价格（小数字体加大版）
         */
        val deliveryPriceDecimalString: String
            get() = PriceUtil.format(actualFreightAmount, null, true)

        /**
         * 是否可获得积分
         */
        val canEarnPoint: Boolean
            get() = expectedPoint > 0

        /**
         * 商品总数量
         */
        val totalQuantity: Int
            get() = tempTradeOrderEntries.sumBy { it.quantity }

        /**
         * 第一件商品
         */
        val firstProduct: EcpOrderProduct?
            get() = tempTradeOrderEntries.firstOrNull()

        // 支付方式、预计积分与发票信息不参与比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Also returns false for null.
            if (other !is EcpOrder) return false
            // Because of these exclusions, changing the selected defaultPaymentTypeInfo leaves the
            // order equal to its earlier state.
            return paidAmount == other.paidAmount &&
                discountAmount == other.discountAmount &&
                totalAmount == other.totalAmount &&
                actualFreightAmount == other.actualFreightAmount &&
                addressInfo == other.addressInfo &&
                tempTradeOrderEntries == other.tempTradeOrderEntries
        }

        /**
         * Must hash exactly the fields that equals compares, so two orders that differ only in
         * payment, points or invoice still hash alike; add or drop a field in both places
         * together. A null address contributes 0.
         */
        override fun hashCode(): Int {
            var result = paidAmount.hashCode()
            result = result * 31 + discountAmount.hashCode()
            result = result * 31 + totalAmount.hashCode()
            result = result * 31 + actualFreightAmount.hashCode()
            result = result * 31 + (addressInfo?.hashCode() ?: 0)
            result = result * 31 + tempTradeOrderEntries.hashCode()
            return result
        }
    }

    /***
     * 支付方式信息
     */
    @Keep
    data class EcpPaymentTypeInfo(
        val paymentTypeCode: String,
        val paymentTypeMeaning: String,
        val huabeiFenQiInfo: List<HuabeiInstallmentInfo>?,
        var fenQiNum: Int? = null
    ) : Serializable {
        /**
         * Only a null list means no installments; an empty but present list still reports true.
         */
        val hasHuabeiFenQi: Boolean
            get() = huabeiFenQiInfo != null

        /**
         * The result depends on both the payment code and whether installment data is present, so
         * the same code can map to different strings.
         */
        fun codeToString(): String? = EcpPayment.codeToString(paymentTypeCode, hasHuabeiFenQi)
    }

    /***
     * 支付所需字段
     */
    @Keep
    data class Prepayment(
        val outTradeNo: String,
        val expiryTimeStamp: Long,
        val orderString: String?,
        val prepayId: String,
        val appId: String,
        val signType: String,
        val nonceStr: String,
        val timeStamp: Long,
        @SerializedName("package")
        val packages: String,
        val sign: String,
        val partnerId: String,
    ) : Serializable
}
