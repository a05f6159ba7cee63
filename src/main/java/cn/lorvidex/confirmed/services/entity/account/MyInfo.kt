/*
 * Holds a member profile parsed by Gson and derives display values by matching memberTier against
 * the four Chinese MEMBER_LEVEL_* names, with null or unknown tiers falling to each when's default
 * branch. progress builds on totalPointNeededForNextLevel, while isGoldenLevel reads the stored
 * tier from AccountSpManager rather than from this object.
 */
package cn.lorvidex.confirmed.services.entity.account

import android.content.Context
import androidx.annotation.Keep
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.api.R
import com.google.gson.annotations.SerializedName
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.orZero

@Keep
data class MyInfo(
        var memberTier: String? = null,
        var fullName: String? = null,
        var nextTier: String? = null,
        var amountToNextLevel: Double? = null,
        val points: Double? = null,
        val memberId: String = "",
        val genderCode: Int? = 0,
        var birthdate: String? = null,
        @SerializedName("mobilephone")
        val mobilePhone: String? = null
) {
    /**
     * Null or unknown tiers map to "prospect", the same as the regular tier.
     */
    val memberTierEn: String
        get() = when (memberTier) {
            MEMBER_LEVEL_GOLD -> MEMBER_LEVEL_GOLD_EN
            MEMBER_LEVEL_COOPER -> MEMBER_LEVEL_COOPER_EN
            MEMBER_LEVEL_SILVER -> MEMBER_LEVEL_SILVER_EN
            MEMBER_LEVEL_NEW -> MEMBER_LEVEL_NEW_EN
            else -> MEMBER_LEVEL_NEW_EN
        }

    /**
     * Points are truncated, so 1234.9 shows as 1234; null points show "---".
     */
    val currentPoints: String
        get() = WclUtils.getApp().getString(R.string.profile_current_point_title, points?.toInt() ?: "---")

    /**
     * Gold has no next level, so it gives null; unknown tiers give 0.
     */
    val totalPointNeededForNextLevel: Int? //距离下一等级所需的全部的pints
        get() {
            return when (memberTier) {
                MEMBER_LEVEL_NEW -> {
                    1000
                }
                MEMBER_LEVEL_GOLD -> {
                    null
                }
                MEMBER_LEVEL_COOPER -> {
                    3000
                }
                MEMBER_LEVEL_SILVER -> {
                    4000
                }
                else -> 0
            }
        }

    /**
     * Share of the threshold already earned: silver with 1000 still needed gives (4000 − 1000) /
     * 4000 = 0.75. A null amountToNextLevel counts as zero, which gives 1.0.
     */
    val progress: Double   //距离下一等级的 积分进度百分比
        get() = if (totalPointNeededForNextLevel == null) {
            1.0
        } else {
            ((totalPointNeededForNextLevel.orZero() - amountToNextLevel.orZero()) / totalPointNeededForNextLevel.orZero() * 1F).toDouble()
        }

    companion object {
        const val MEMBER_LEVEL_NEW: String = "普通会员"
        const val MEMBER_LEVEL_SILVER: String = "银牌会员"
        const val MEMBER_LEVEL_COOPER: String = "铜牌会员"
        const val MEMBER_LEVEL_GOLD: String = "金牌会员"

        const val MEMBER_LEVEL_NEW_EN: String = "prospect"
        const val MEMBER_LEVEL_GOLD_EN: String = "gold"
        const val MEMBER_LEVEL_SILVER_EN: String = "silver"
        const val MEMBER_LEVEL_COOPER_EN: String = "bronze"

        /**
         * Compares with the English code, so the stored tier must be in memberTierEn form.
         */
        val isGoldenLevel: Boolean
            get() = AccountSpManager.instance.memberTier == MEMBER_LEVEL_GOLD_EN

        /**
         * Returns a color token path; null or unknown tiers get the body text token.
         */
        fun getLevelColor(tier: String?): String = when (tier) {
            MEMBER_LEVEL_COOPER -> "color/member/bronze"
            MEMBER_LEVEL_SILVER -> "color/member/sliver"
            MEMBER_LEVEL_GOLD -> "color/member/glod"
            MEMBER_LEVEL_NEW -> "color/bodytext/fill/title"
            else -> "color/bodytext/fill/body"
        }

        /**
         * Unknown tiers show "---" here, unlike memberTierEn.
         */
        fun getLevelText(context: Context, tier: String?): String = when (tier) {
            MEMBER_LEVEL_COOPER -> context.getString(R.string.membership_level_bronze)
            MEMBER_LEVEL_SILVER -> context.getString(R.string.membership_level_silver)
            MEMBER_LEVEL_GOLD -> context.getString(R.string.membership_level_gold)
            MEMBER_LEVEL_NEW -> context.getString(R.string.membership_level_new)
            else -> "---"
        }
    }
}
