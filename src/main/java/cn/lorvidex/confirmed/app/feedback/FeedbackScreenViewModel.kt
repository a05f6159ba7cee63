/*
 * Loads a CES or NPS survey for a feedback screen, records the user's score and answers, and sends
 * them through FeedbackRepository. getCes or getNps must run first to fill surveyUIData; a new
 * score then submits it with the current order and refund ids and yields the next questions. Every
 * call to the repository raises mIsLoading and clears it in both the success and the error
 * callback.
 */
package cn.lorvidex.confirmed.app.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.SurveyEntry
import cn.lorvidex.confirmed.services.repository.FeedbackRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class FeedbackScreenViewModel : BaseScreenViewModel() {

    private val feedbackRepository = FeedbackRepository()
    val surveyUIData = MutableLiveData<SurveyUI?>()
    val score = MutableLiveData<Int>()
    val platformOrderId = MutableLiveData<String?>()
    val platformRefundCode = MutableLiveData<String?>()
    val submitScoreResult = MutableLiveData<Boolean>()

    // Each new score is submitted, then mapped to the follow-up questions of the survey
    val questions: LiveData<List<QuestionUI>> = score.map { scr ->
        surveyUIData.value?.let {
            // This runs only when surveyUIData is loaded; with no survey nothing is submitted and
            // questions becomes emptyList. As a LiveData map, it runs only while questions has an
            // active observer.
            submitAnswer(
                FeedbackSubmitRequest(
                    surveyCode = it.surveyCode,
                    score = scr,
                    platformOrderId = platformOrderId.value,
                    platformRefundCode = platformRefundCode.value
                ),
                { submitScoreResult.value = true }, { submitScoreResult.value = false }
            )
            // If select or next throws, runCatching turns the failure into null, so questions
            // becomes an empty list.
            kotlin.runCatching {
                it.score()?.select(scr)
                it.next()
            }.getOrNull()
        } ?: emptyList()
    }

    fun getCes(
        type: String,
        onData: (surveyUI: SurveyUI?) -> Unit, onError: (exception: Exception) -> Unit
    ) {
        // An unknown type fails at once through onError, without calling the repository or setting
        // mIsLoading.
        if (type !in FeedbackRepository.CES_TYPES) {
            onError(Exception("Type error, Must be one of ${FeedbackRepository.CES_TYPES}"))
            return
        }
        mIsLoading.value = true
        launchUI {
            feedbackRepository.feedbackCes(type, {
                // A null survey clears surveyUIData, so a later score maps to an empty list.
                surveyUIData.value = if (it == null) null else it.toSurveyUI()
                onData(surveyUIData.value)
                mIsLoading.value = false
            }, {
                onError(it)
                mIsLoading.value = false
            })
        }
    }

    fun getNps(
        onData: (surveyUI: SurveyUI?) -> Unit, onError: (exception: Exception) -> Unit
    ) {
        mIsLoading.value = true
        launchUI {
            feedbackRepository.feedbackNps({
                surveyUIData.value = if (it == null) null else it.toSurveyUI()
                onData(surveyUIData.value)
                mIsLoading.value = false
            }, {
                onError(it)
                mIsLoading.value = false
            })
        }
    }

    val answers = MutableLiveData<MutableMap<Int, SurveyEntry>>()
    var cesSubmitEnable = MutableLiveData(false)
    var optionPositions = ""

    fun putAnswer(position: Int, entry: SurveyEntry) {
        // The same map is reused and set again so observers are notified; a repeated position
        // overwrites its earlier entry.
        val map = answers.value ?: hashMapOf()
        map[position] = entry
        answers.value = map
    }

    fun submitAnswer(
        request: FeedbackSubmitRequest, onData: () -> Unit, onError: (e: Exception) -> Unit
    ) {
        mIsLoading.value = true
        launchUI {
            feedbackRepository.feedbackSubmitAnswer(request, {
                onData()
                mIsLoading.value = false
            }, {
                onError(it)
                mIsLoading.value = false
            })
        }
    }
}
