/*
 * Holds a single survey type, with a preset NPS instance.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

/**
 * NPS 时间记录请求参数。
 */
@Keep
data class NpsTimeRecordRequest(
    /** 问卷类型 */
    val surveyType: String
) {
    /**
     * One shared instance; its read-only field keeps it unchanged.
     */
    companion object {
        /** NPS 问卷类型请求常量 */
        val NPS = NpsTimeRecordRequest(surveyType = "NPS")
    }
}
