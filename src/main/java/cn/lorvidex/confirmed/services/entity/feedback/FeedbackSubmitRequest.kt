package cn.lorvidex.confirmed.services.entity.feedback

/**
 * 提交问卷反馈请求参数。
 */
data class FeedbackSubmitRequest(
    /** 问卷编码 */
    val surveyCode: String,
    /** 评分 */
    val score: Int,
    /** 问卷答题明细 */
    val surveyEntries: List<SurveyEntry>? = null,
    /** 平台订单号 */
    val platformOrderId: String? = null,
    /** 平台退款单号 */
    val platformRefundCode: String? = null
)
