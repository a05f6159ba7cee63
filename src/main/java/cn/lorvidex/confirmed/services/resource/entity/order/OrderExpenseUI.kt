/*
 * Serializable order cost summary that carries each charge three ways: a decimal string, a display
 * string and a Double amount. The discount strings may be null while the discount amount cannot,
 * and a flag marks free freight.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderExpenseUI(
    val totalExpenseDecimal: String,
    val deliveryExpenseDecimal: String,
    val toPayExpenseDecimal: String,
    val discountExpenseDecimal: String?,
    val totalExpense: String,
    val deliveryExpense: String,
    val toPayExpense: String,
    val discountExpense: String?,
    val totalExpenseAmount: Double,
    val deliveryExpenseAmount: Double,
    val toPayExpenseAmount: Double,
    val discountExpenseAmount: Double,
    val isFreeFreight: Boolean
): Serializable
