/*
 * Carries one installment plan's period count, rate text, and total and per-period principal and
 * fee amounts.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keeps this class from being stripped or renamed by code shrinking.
 */
@Keep
data class HuabeiInstallmentInfo(
        val fenQiNum: Int,
        val sellerPercent: String,
        val fenQiRate: String,
        val principalAndFee: Double,
        val eachPrincipal: Double,
        val eachFee: Double
) : Serializable
