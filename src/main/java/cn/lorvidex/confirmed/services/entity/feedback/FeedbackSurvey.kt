package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

/**
 * 反馈问卷数据模型。
 */
@Keep
data class FeedbackSurvey(
    val publishDate: String?,
    val questionList: List<Question>?,
    val surveyCode: String?,
    val surveySource: String?,
    val surveyType: String?
) {
    /**
     * 问卷题目。
     */
    @Keep
    data class Question(
        val nextQuestionId: Int?,
        val questionDescriptionDetail: QuestionDescriptionDetail?,
        val questionId: Int?,
        val questionType: String?,
        val surveyPosition: Int?
    ) {
        /**
         * 题目详情。
         */
        @Keep
        data class QuestionDescriptionDetail(
            val description: String?,
            val optionList: List<Any>?,
            val scoreArea: String?
        )
    }
}
