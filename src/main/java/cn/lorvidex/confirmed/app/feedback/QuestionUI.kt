/*
 * Models survey questions as a sealed hierarchy whose shared nextId links each question to the one
 * that follows it. A score question records the chosen value and rewrites nextId from its range
 * mapping, so the path through the survey depends on the answer. Text and option questions only
 * hold the user's answer, which is later read back into survey entries.
 */
package cn.lorvidex.confirmed.app.feedback

sealed class QuestionUI(
    val id: Int,
    var nextId: Int?,
    val description: String,
    val surveyPosition: Int,
    val questionType: String
) {
    class Score(
        id: Int,
        nextId: Int?,
        val maxScore: Int,
        val minScore: Int,
        description: String,
        surveyPosition: Int,
        private val scoreNextIdMapping: Map<IntRange, Int>,
        questionType: String
    ) : QuestionUI(id, nextId, description, surveyPosition, questionType) {
        /**
         * Stays -1 until select succeeds, which SurveyUI.next uses to detect an unanswered score.
         */
        var finalScore = -1
            private set

        /**
         * Keeps the constructor's nextId so each select can restore it before the mapping is
         * applied.
         */
        private val defaultNextId = nextId

        @Throws(Exception::class)
        fun select(selectedScore: Int) {
            // Both bounds are inclusive: with min 0 and max 10, 10 is accepted and 11 throws,
            // leaving finalScore and nextId unchanged.
            if (!IntRange(minScore, maxScore).contains(selectedScore)) {
                throw Exception("Invalid score selection, need to be [$minScore, $maxScore]")
            }
            finalScore = selectedScore

            nextId = defaultNextId
            // Every range is checked, so when ranges overlap the last match in map iteration order
            // wins, and no match keeps the default.
            scoreNextIdMapping.forEach { (k, v) ->
                if (k.contains(selectedScore)) {
                    nextId = v
                }
            }
        }
    }

    class TextInput(
        id: Int,
        nextId: Int?,
        description: String,
        surveyPosition: Int,
        questionType: String
    ) : QuestionUI(
        id = id,
        nextId = nextId,
        description = description,
        surveyPosition = surveyPosition,
        questionType = questionType
    ) {
        var inputText: String = ""
    }

    class Options(
        id: Int,
        nextId: Int?,
        val options: List<String>,
        description: String,
        surveyPosition: Int,
        questionType: String
    ) : QuestionUI(
        id = id,
        nextId = nextId,
        description = description,
        surveyPosition = surveyPosition,
        questionType = questionType
    ) {
        private val selectedOptions = mutableListOf<String>()

        fun select(options: List<String>) {
            selectedOptions.clear()
            selectedOptions.addAll(options)
        }

        fun selectedOptions(): List<String> {
            return selectedOptions
        }
    }
}
