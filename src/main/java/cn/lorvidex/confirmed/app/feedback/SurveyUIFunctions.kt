/*
 * Converts between the service feedback model and the survey UI model. toSurveyUI builds typed
 * questions from the raw question list, parsing score bounds and score-to-next-question ranges.
 * toSurveyEntries and toSurveyEntry turn answers back into SurveyEntry values keyed by survey
 * position and question type.
 */
@file:JvmName("SurveyUIKt")

package cn.lorvidex.confirmed.app.feedback

import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSurvey
import cn.lorvidex.confirmed.services.entity.feedback.SurveyEntry
import com.taltarex.lib.utils.ktx.orZero
import java.util.Locale

/**
 * Only option and text answers are emitted; score questions are skipped here, and unanswered
 * questions (no options chosen, or blank text) produce no entry.
 */
fun SurveyUI.toSurveyEntries(): List<SurveyEntry> {
    return questions.map {
        when (it) {
            is QuestionUI.Options -> {
                if (it.selectedOptions().isNotEmpty()) {
                    // Several selected options are joined with ';', so [A, B] becomes "A;B".
                    SurveyEntry(
                        surveyPosition = it.surveyPosition,
                        questionType = it.questionType,
                        answer = it.selectedOptions().joinToString(";")
                    )
                } else {
                    null
                }
            }
            is QuestionUI.TextInput -> {
                if (it.inputText.isNotBlank()) {
                    SurveyEntry(it.surveyPosition, it.questionType, it.inputText)
                } else {
                    null
                }
            }
            else -> null
        }
    }.filterNotNull()
}

/**
 * Unlike toSurveyEntries, this takes the answer from the caller, so it works for any question
 * type, including Score.
 */
fun QuestionUI.toSurveyEntry(answer: String): SurveyEntry{
    return SurveyEntry(
        surveyPosition = surveyPosition,
        questionType = questionType,
        answer = answer
    )
}

fun FeedbackSurvey.toSurveyUI(): SurveyUI {
    // A null or blank code throws, so a survey without a code cannot be built.
    val surveyCode = this.surveyCode.let {
        if (it.isNullOrBlank()) {
            throw Exception("surveyCode is null or empty/blank.")
        }
        it
    }
    // Matching is case-insensitive, and a null type also falls to UNKNOWN because the safe call
    // yields null.
    val surveyType = this.surveyType?.uppercase(Locale.ROOT).let {
        when (it) {
            "NPS" -> SurveyType.NPS
            "CES" -> SurveyType.CES
            else -> SurveyType.UNKNOWN
        }
    }
    val questions = mutableListOf<QuestionUI>()
    this.questionList?.forEach {
        // Null entries in the list are skipped.
        it ?: return@forEach
        val id = it.questionId
        val questionDescription = it.questionDescriptionDetail?.description
        val nextId = it.nextQuestionId
        // Lowercased only for matching; the stored questionType keeps its original case.
        val questionType = it.questionType?.lowercase(Locale.ROOT)

        val question: QuestionUI? =
            when (questionType) {
                "options" -> {
                    QuestionUI.Options(
                        id = id.orZero(),
                        description = questionDescription.orEmpty(),
                        nextId = nextId,
                        options = (it.questionDescriptionDetail?.optionList?.toList() ?: ArrayList<String>()) as MutableList<String>,
                        surveyPosition = it.surveyPosition.orZero(),
                        questionType = it.questionType.orEmpty()
                    )
                }
                "npsscore", "cesscore" -> {
                    // scoreArea is read as "min,max", so "0,10" gives min 0 and max 10. A missing
                    // part or a non-number gives 0.
                    val range = it.questionDescriptionDetail?.scoreArea?.split(",")
                    val min = runCatching { range?.get(0)?.toInt().orZero() }.getOrDefault(0)
                    val max = runCatching { range?.get(1)?.toInt().orZero() }.getOrDefault(0)
                    val scoreNextIdMapping = HashMap<IntRange, Int>()
                    // Each option that is a map with a "score" string of "a" or "a,b" becomes a
                    // branch. For example, {score: "9,10", nextQuestionId: 5.0} maps 9..10 to
                    // question 5.
                    it.questionDescriptionDetail?.optionList?.forEach { score ->
                        if (score is Map<*, *>) {
                            val scoreRange = runCatching {
                                val bounds = ((score as Map<String, *>)["score"] as String).split(",")
                                if (bounds.size == 1) {
                                    IntRange(bounds[0].toInt(), bounds[0].toInt())
                                } else {
                                    IntRange(bounds[0].toInt(), bounds[1].toInt())
                                }
                            }.getOrNull()
                            // Options whose score cannot be parsed are dropped. A bad or missing
                            // nextQuestionId still adds the range, pointing it to id 0.
                            if (scoreRange != null) {
                                val nextQuestionId = runCatching {
                                    ((score as Map<String, *>)["nextQuestionId"] as Double).toInt()
                                }.getOrDefault(0)
                                // A repeated range replaces the earlier entry.
                                scoreNextIdMapping[scoreRange] = nextQuestionId
                            }
                        }
                    }
                    QuestionUI.Score(
                        id = id.orZero(),
                        description = questionDescription.orEmpty(),
                        nextId = nextId,
                        minScore = min,
                        maxScore = max,
                        scoreNextIdMapping = scoreNextIdMapping,
                        surveyPosition = it.surveyPosition.orZero(),
                        questionType = it.questionType.orEmpty()
                    )
                }
                "text" -> {
                    QuestionUI.TextInput(
                        id = id.orZero(),
                        description = questionDescription.orEmpty(),
                        nextId = nextId,
                        surveyPosition = it.surveyPosition.orZero(),
                        questionType = it.questionType.orEmpty()
                    )
                }
                else -> null
            }

        // Unrecognised question types yield null and are left out of the survey.
        if (question != null) {
            questions.add(question)
        }
    }

    return SurveyUI(
        surveyCode,
        surveyType,
        questions
    )
}
