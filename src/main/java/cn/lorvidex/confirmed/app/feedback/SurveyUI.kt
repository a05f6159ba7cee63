/*
 * Walks a survey by following nextId links from a current question. score() must be called first
 * to set the start. next() then returns the current question (a score question is left out) plus
 * every question reached along the chain.
 */
package cn.lorvidex.confirmed.app.feedback

class SurveyUI(val surveyCode: String, val surveyType: SurveyType, val questions: List<QuestionUI>) {

    private var current: QuestionUI? = null

    /**
     * get next questions.
     */
    @Throws(Exception::class)
    fun next(): List<QuestionUI> {
        val questionLane = mutableListOf<QuestionUI>()
        val curr = current

        if (curr is QuestionUI.Score) {
            if (curr.finalScore < 0) {
                throw Exception("call QuestionUI.Score.select(score) before next().")
            }
        } else if (curr != null) {
            questionLane.add(curr)
        }

        // Stops when nextId is null or matches no question id, so current ends up null and a
        // second next() returns an empty list.
        while (current != null) {

            val q = questions.find { current?.nextId?.equals(it.id) == true }

            if (q != null) {
                questionLane.add(q)
            }

            current = q
        }

        return questionLane
    }

    /**
     * Starts at the first question and returns it if it is a score question.
     */
    fun score(): QuestionUI.Score? {
        if (questions.isEmpty()) {
            return null
        }

        current = questions.firstOrNull()

        return current as? QuestionUI.Score
    }
}
