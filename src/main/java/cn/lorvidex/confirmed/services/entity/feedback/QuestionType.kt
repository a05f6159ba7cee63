package cn.lorvidex.confirmed.services.entity.feedback

/**
 * 反馈问卷题型。
 */
enum class QuestionType {
    /** NPS 评分题 */
    NpsScore,

    /** 选项题 */
    Options,

    /** 文本题 */
    Text
}
