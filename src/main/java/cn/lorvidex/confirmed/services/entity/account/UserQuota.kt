/*
 * Holds a member's quota record and derives display values from it: discount rates as whole-number
 * percentage strings, and available amounts as rounded percentages of their totals.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep
import com.taltarex.lib.utils.ktx.orZero
import kotlin.math.roundToInt

@Keep
data class UserQuota(
    val chineseName: String? = null,
    val englishName: String? = null,
    val employeeNumber: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val memberId: String? = null,
    val totalQuotaDiscount: Double? = null,
    val totalAmount: Double? = null,
    val availableAmount: Double? = null,
    val extraQuotaDiscount: Double? = null,
    val extraAmount: Double? = null,
    val availableExtraAmount: Double? = null
) {
    /**
     * A rate of 0.85 gives 100 - 85 = 15, so "15". Rounding absorbs floating-point error in the
     * product.
     */
    val totalQuotaDiscountPercentage: String get() = (100 - totalQuotaDiscount.orZero() * 100).roundToInt().toString()
    val extraQuotaDiscountPercentage: String get() = (100 - extraQuotaDiscount.orZero() * 100).roundToInt().toString()
    /**
     * The zero check avoids dividing by zero, which would make roundToInt throw. 30 available of
     * 120 gives 25.
     */
    val progress: Int get() = if (totalAmount.orZero() == 0.0) 0 else (availableAmount.orZero() * 100 / totalAmount.orZero()).roundToInt()
    val extraProgress: Int get() = if (extraAmount.orZero() == 0.0) 0 else (availableExtraAmount.orZero() * 100 / extraAmount.orZero()).roundToInt()
}
