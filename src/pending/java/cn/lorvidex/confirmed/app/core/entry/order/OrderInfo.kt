/*
 * Models an order as a tree of data classes: the order holds its user, payment, products, delivery
 * address, optional extras with return details, logistics lines and available operations. Every
 * nested class implements Serializable, so the whole graph can be serialized together. @Keep keeps
 * these classes and members under code shrinking. Only state and extras are var and can be
 * reassigned after construction.
 */
package cn.lorvidex.confirmed.app.core.entry.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.app.core.entry.address.AddressInfo
import cn.lorvidex.confirmed.app.core.entry.orderreturn.ReturnCreateRequest
import cn.lorvidex.confirmed.app.core.entry.pdp.ProductInfo
import java.io.Serializable

@Keep
data class OrderInfo(
    val id: String,
    val type: String?,
    val parentOrderId: String?,
    val user: User,
    val payment: Payment,
    var state: String,
    val reason: String?,
    val products: List<ProductInfo>,
    val deliver: AddressInfo,
    val createdAt: String,
    val updatedAt: String,
    val completedAt: String,
    var extras: Extras?,
    val logistics: List<OrderLogistics>?,
    val displayExpiryTimeStamp: Long,
    val availableOperations: List<Returnable>?,
) : Serializable {
    /**
     * True only for four exact, case-sensitive state strings. Any other value, such as "paid" or
     * "CREATED", gives false.
     */
    fun isPayed(): Boolean {
        return state == "PAID" || state == "PROCESSED" || state == "SHIPPED" || state == "COMPLETED"

    }

    @Keep
    data class Returnable(
        val op: String,
        val lineNo: String,
        val reason: String
    ) : Serializable

    @Keep
    data class User(
        val userId: String,
        val openId: String,
    ) : Serializable

    /**
     * Reuses the prepayment type nested in OrderCreateResponse, so Payment stays serializable only
     * while that type is too.
     */
    @Keep
    data class Payment(
        val paymentProvider: String?,
        val currency: String,
        val totalAmount: Long,
        val prepayment: OrderCreateResponse.Prepayment,
        val refundId: String,
        val refundedAt: String,
    ) : Serializable


    /**
     * Every field is nullable, so readers must handle partly filled return data.
     */
    @Keep
    data class Extras(
        val orderId: String?,
        val isQualityIssue: Boolean?,
        val customerReason: String?,
        val customerComments: String?,
        val customerUploadedAssets:List<ReturnCreateRequest.UploadedAssets>?,
        val returns: List<Return>?,
        val logisticsCompanyCode: String?,
        val logisticsOrderId: String?,
    ) : Serializable {

        @Keep
        data class Return(
            val id: String,
            val state: String?
        ) : Serializable

    }

    @Keep
    data class OrderLogistics(
        val lineNo: String,
        val postType: String,
        val deliverCompany: String,
        val deliverNo: String,
        val deliverTime: String,
    ) : Serializable

}
