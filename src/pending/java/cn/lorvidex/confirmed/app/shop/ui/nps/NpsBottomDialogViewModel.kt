/*
 * Checks and submits a feedback score taken from observable form fields, setting the inherited
 * loading flag while the request runs. Callers pass a subject plus success and error callbacks,
 * and errors come back as string resource ids. A submission that is still running makes later
 * calls return without doing anything.
 */
package cn.lorvidex.confirmed.app.shop.ui.nps

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackNps
import cn.lorvidex.confirmed.services.repository.FeedbackRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import kotlinx.coroutines.Job

class NpsBottomDialogViewModel : BaseScreenViewModel() {

    var score = MutableLiveData<Int>()
    var message = MutableLiveData("")
    var comment = MutableLiveData("")

    private val repository: FeedbackRepository = FeedbackRepository()
    private var submitJob: Job? = null

    fun submitNps(
        subject: String,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit
    ) {
        if(score.value==null){
            onError(R.string.nps_feedback_score_error)
            return
        }
        // Drops repeat calls while the previous submit job is still active, so a double tap sends
        // one request.
        if (submitJob?.isActive == true) {
            return
        }
        val value = score.value
        if (value != null) {
            loading.value = true
            // The score is sent as a string, and a missing comment becomes an empty string.
            val nps = FeedbackNps(
                subject = subject,
                score = value.toString(),
                comment = comment.value ?: "")
            submitJob = launchTask {
                repository.submitFeedback(nps, {
                    loading.value = false
                    onSuccess.invoke()
                }) {
                    loading.value = false
                    // The second part of parseError's result is used as the code; a null result
                    // falls through to the general error.
                    val error = parseError(it)?.second
                    when (error) {
                        // error code 2205 is treated as a successful submission
                        2205 -> onSuccess.invoke()
                        else -> onError.invoke(R.string.nps_api_general_error)
                    }
                }
            }
        } else {
            onError.invoke(R.string.nps_api_general_error)
        }
    }
}
