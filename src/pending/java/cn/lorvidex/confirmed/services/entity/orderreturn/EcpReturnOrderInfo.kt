package cn.lorvidex.confirmed.services.entity.orderreturn

import android.content.Context

import androidx.annotation.Keep

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.order.LogisticsInfoBarRecordSubViewCommand
import cn.lorvidex.confirmed.services.entity.order.MysteryPreferSizeInfo
import cn.lorvidex.confirmed.services.entity.order.getMysteryBoxSizeDesc

import com.taltarex.lib.utils.WclUtils

import java.io.Serializable

/**
 * 退换货订单接口返回的数据
 * 订单状态枚举的映射也在此处
 */
@Keep
data class EcpReturnOrderInfo(

    /** 退货单code */
    val platformRefundCode: String?,

    /** 换货单code */
    val platformExchangeCode: String?,

    /** 主订单code */
    val platformOrderCode: String?,

    /** 目前所处状态 */
    val currentStep: String,

    /** 子状态 */
    var exchStatus: String?,

    /** 退货原因Code */
    val refundReasonCode: String,

    /** 退货原因Meaning */
    val refundReasonMeaning: String,

    /** 详细退货原因Code */
    val reasonDetailCode: String,

    /** 详细退货原因Meaning */
    val reasonDetailMeaning: String,

    /** 换货备注 */
    val exchangeNote: String?,

    /** 退货备注 */
    val refundNote: String?,

    /** 退货凭证 */
    val refundApplyPicPaths: List<Pic>?,

    /** 换货凭证 */
    val exchangeApplyPicPaths: List<Pic>?,

    /**  退货产品列表 */
    val refundOrderEntryList: List<Product>?,

    /**  换货产品列表 */
    val exchangeOrderEntryList: List<Product>?,

    /** 换货地址 */
    val targetAddressInfo: AddressInfo?,

    /** 退货地址 */
    val addressInfo: AddressInfo?,

    /** 更新时间 */
    val platformUpdateTime: String?,

    /** 物流承运商 */
    val carrierName: String?,

    /** 配送运单号 */
    val logisticsCode: String?,

    /** 目标物流承运商 */
    val targetCarrierName: String?,

    /** 目标配送运单号 */
    val targetLogisticsCode: String?,

    /** 是否可以修改物流信息 */
    val canModifyLogistics: Int?,

    /** 退货返回总价 */
    val actualAmount: Double?,

    /** 是否可申请退货 */
    val canapply: Int?,

    /** 拒单的原因 */
    val refuseNote: String?,

    /** 顺丰上门取件，1 表示可以 */
    val pickUpFlag: Int,

    /** 关联的退货订单列表 */
    val refRefundOrderList: List<RefRefundOrder>?,

    /** 物流信息 */
    val logisticsInfoList: List<LogisticsInfoBarRecordSubViewCommand>?,

    /** CES 状态，0 表示可用 */
    val cesStatus: Int?,

    /** 退货类型，例如 MysteryBox */
    val refundOrderType: String?,

    /** 退货产品期望尺码。 */
    val mysteryPreferSize: List<MysteryPreferSizeInfo>?,
) : Serializable {

    /**
     * Nested types must stay Serializable. Serializing the outer record writes them too and throws
     * NotSerializableException if any of them is not.
     */
    @Keep
    data class Pic(
        val mediaUrl: String?,
    ) : Serializable

    @Keep
    data class Product(
        /** 订单 entry id */
        val platformOrderEntryId: String?,

        /** 实付单价 */
        val actualPaidUnitPrice: Double?,

        /** 货号 */
        val articleId: String?,

        /** 商品名称 */
        val skuTitle: String?,

        /** 图片 */
        val mediaUrl: String?,

        /** 尺码 */
        val sizeDescription: String?,

        /** 目标尺码描述 */
        val targetSizeDescription: String,

        /** 退货/换货商品的金额 */
        val productTotalAmount: Double,

        /** 换货数量 */
        val exchangeQuantity: Int?,

        /** 退货数量 */
        val refundQuantity: Int?,
    ) : Serializable {
        /** 原价 */
        fun getOriginalPriceString(): String {
            // This uses productTotalAmount, the item's total, with a symbol and no explicit
            // currency. getPriceString below uses the per-unit actualPaidUnitPrice instead.
            return PriceUtil.format(productTotalAmount, currency = null, withSymbol = true)
        }

        /** 显示的价格 */
        fun getPriceString(): String {
            return PriceUtil.format(actualPaidUnitPrice, currency = null, withSymbol = true)
        }
    }

    @Keep
    data class RefRefundOrder(
        /** 退货订单编号 */
        val platformRefundOrderCode: String,

        /** sku id */
        val skuId: String,

        /** 尺码名称 */
        val sizeDescription: String,

        /** sku图片url */
        val mediaUrl: String,

        /** sku名称 */
        val skuTitle: String,

        /** 单件实付金额 */
        val actualPaidUnitPrice: Double,

        /** 退货数量 */
        val quantity: Int,

        /** 商品id */
        val articleId: String,
    ) : Serializable {
        /** 单价 */
        fun getPriceString(): String {
            return PriceUtil.format(actualPaidUnitPrice, withSymbol = true)
        }
    }

    /** 退货单或换货单编号 */
    fun getId(): String? = if (isReturn()) {
        // isReturn looks only at a non-empty refund code, so a record with neither code falls to
        // the exchange branch here and in every other return/exchange selector.
        platformRefundCode
    } else {
        platformExchangeCode
    }

    /**
     * 订单状态
     */
    var exchangeState: ExchangeOrderState? = null
        get() {
            // A stored state is used only when it is set and not UNKNOWN. Null or UNKNOWN falls
            // back to mapping currentStep and exchStatus on every read, so changes to the mutable
            // exchStatus show up until a concrete state is assigned.
            return if (field == null || field == ExchangeOrderState.UNKNOWN) {
                ExchangeOrderState.mapOrderState(currentStep, exchStatus)
            } else {
                field
            }
        }

    var state: ReturnOrderState? = null
        get() {
            // Same rule as exchangeState: assigning UNKNOWN behaves like leaving the field null,
            // and the state is derived again on each read.
            return if (field == null || field == ReturnOrderState.UNKNOWN) {
                // An empty waybill number counts as not shipped, the same as a null one.
                val shipped = !logisticsCode.isNullOrEmpty()
                ReturnOrderState.mapOrderState(currentStep, shipped)
            } else {
                field
            }
        }

    /** 是否可以选择顺丰上门取件 */
    fun getCanSfPickup() = pickUpFlag == 1

    /** 用以区分退货订单 */
    fun isReturn() = !platformRefundCode.isNullOrEmpty()

    /**  退货/换货凭证 */
    fun getApplyPicPaths(): List<Pic>? {
        return if (isReturn()) {
            refundApplyPicPaths
        } else {
            exchangeApplyPicPaths
        }
    }

    /**  可用于退货/换货 */
    fun getCanApplyReturn() = canapply == 1

    /** 是否可展示退换货申请的状态提示 */
    fun getCanShowStateTips(): Boolean {
        // Return orders check state and all others check exchangeState. Both getters may remap on
        // read, so the result follows currentStep even when nothing was assigned.
        return if (isReturn()) {
            state == ReturnOrderState.WAITING_FOR_RETURN_1
                    || state == ReturnOrderState.CANCELED_TO_RETURN
                    || state == ReturnOrderState.CLOSED_TO_RETURN
        } else {
            exchangeState == ExchangeOrderState.REVIEWED_SUCCESS
                    || exchangeState == ExchangeOrderState.EXCHANGE_CLOSED_41
                    || exchangeState == ExchangeOrderState.EXCHANGE_CLOSED_42
                    || exchangeState == ExchangeOrderState.EXCHANGE_CLOSED_43
                    || exchangeState == ExchangeOrderState.EXCHANGE_CLOSED_44
        }
    }

    /** CES 是否可用 */
    fun getCesAvailable(): Boolean {
        // A null cesStatus counts as unavailable, as does any value other than 0.
        return cesStatus == 0
    }

    /** 仅取第一个商品 */
    fun getFirstProduct(): Product? = getProducts()?.firstOrNull()

    /** 总价 */
    fun getPriceString(): String = PriceUtil.format(actualAmount, currency = null, withSymbol = false)

    /** 退货/换货商品列表 */
    fun getProducts(): List<Product>? = if (isReturn()) {
        refundOrderEntryList
    } else {
        exchangeOrderEntryList
    }

    /** 退货/换货备注 */
    fun getNote(): String? = if (isReturn()) {
        refundNote
    } else {
        exchangeNote
    }

    /** 订单列表中展示的订单状态 */
    fun getStateForOrderList(): Pair<Int, String> {
        return if (isReturn()) {
            ReturnOrderState.getStateForOrderList(this)
        } else {
            ExchangeOrderState.getStateForOrderList(this)
        }
    }

    /**
     * 退换货申请的状态提示
     * 若申请被拒，则展示拒绝原因
     */
    fun getStateTips(context: Context): String {
        // Any state not listed yields an empty string, as does a refusal whose refuseNote is null,
        // so callers can test for an empty result instead of null.
        return if (isReturn()) {
            when (state) {
                ReturnOrderState.WAITING_FOR_RETURN_1 -> {
                    context.getString(R.string.after_sale_handle_in_3_days)
                }
                ReturnOrderState.CLOSED_TO_RETURN -> {
                    context.getString(R.string.return_closed_by_timeout)
                }
                ReturnOrderState.REFUSED_TO_RETURN -> {
                    refuseNote ?: ""
                }
                else -> {
                    ""
                }
            }
        } else {
            when (exchangeState) {
                ExchangeOrderState.REVIEWED_SUCCESS -> {
                    context.getString(R.string.order_exchange_submit_logistics_info_before)
                }
                ExchangeOrderState.REFUSED_TO_EXCHANGE -> {
                    refuseNote ?: ""
                }
                else -> {
                    ""
                }
            }
        }
    }

    /** 仅比较与订单状态相关的字段 */
    override fun equals(other: Any?): Boolean {
        // This replaces the data class equals. Only the status fields below are compared, so
        // records that differ in codes, products, addresses, amounts or notes still count as
        // equal.
        if (this === other) return true
        if (other !is EcpReturnOrderInfo) return false
        if (currentStep != other.currentStep) return false
        if (exchStatus != other.exchStatus) return false
        if (refundReasonCode != other.refundReasonCode) return false
        if (reasonDetailCode != other.reasonDetailCode) return false
        if (logisticsCode != other.logisticsCode) return false
        if (pickUpFlag != other.pickUpFlag) return false
        return cesStatus == other.cesStatus
    }

    override fun hashCode(): Int {
        var result = getId()?.hashCode() ?: 0
        result = 31 * result + currentStep.hashCode()
        result = 31 * result + (exchStatus?.hashCode() ?: 0)
        result = 31 * result + refundReasonCode.hashCode()
        result = 31 * result + reasonDetailCode.hashCode()
        result = 31 * result + (logisticsCode?.hashCode() ?: 0)
        result = 31 * result + pickUpFlag.hashCode()
        result = 31 * result + (cesStatus?.hashCode() ?: 0)
        return result
    }

    /** 是否为 MysteryBox 产品 */
    fun isMysteryBox(): Boolean = "MysteryBox" == refundOrderType

    /** 获取尺码信息 */
    fun getMysteryPreferSizeInfo(): String =
        mysteryPreferSize?.getMysteryBoxSizeDesc(WclUtils.getApp()) ?: ""
}
