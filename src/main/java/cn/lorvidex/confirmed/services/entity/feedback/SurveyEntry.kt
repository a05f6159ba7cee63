package cn.lorvidex.confirmed.services.entity.feedback

/**
 * 单道问卷题目的答题结果。
 */
data class SurveyEntry(
    /** 题目位置序号 */
    val surveyPosition: Int,
    /** 题目类型 */
    val questionType: String,
    /** 答案内容 */
    val answer: String
)
