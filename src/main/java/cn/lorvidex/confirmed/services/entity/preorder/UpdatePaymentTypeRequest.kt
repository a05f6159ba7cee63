/*
 * Request naming an order by platform ID and payment type code; fenQiNum defaults to null.
 */
package cn.lorvidex.confirmed.services.entity.preorder

data class UpdatePaymentTypeRequest(
        val platformOrderId:String,//平台订单编号
    val paymentTypeCode:String,//支付类型
    val fenQiNum:Int? = null//分期数
)
