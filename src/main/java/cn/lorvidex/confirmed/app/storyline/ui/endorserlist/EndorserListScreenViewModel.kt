/*
 * Loads the endorsers of one event through the storyline repository and publishes each outcome as
 * a Result on endorserListLiveData, setting the inherited mIsLoading flag for the duration of the
 * request.
 */
package cn.lorvidex.confirmed.app.storyline.ui.endorserlist

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success

class EndorserListScreenViewModel : BaseScreenViewModel() {
    private val mStorylineRepository = StorylineRepository()

    private val _endorserListLiveData = MutableLiveData<Result<List<Event.Endorser>>>()
    val endorserListLiveData: LiveData<Result<List<Event.Endorser>>> = _endorserListLiveData

    @SuppressLint("VisibleForTests")
    fun getEndorserList(eventId: String?) {
        // A null id publishes a failure at once, so observers still get a result, and mIsLoading
        // is never set to true.
        if (eventId == null) {
            _endorserListLiveData.value = FailException(Exception("eventId is null"))
            return
        }
        mIsLoading.value = true
        launchUI {
            mStorylineRepository.getEndorsers(eventId, {
                mIsLoading.value = false
                // A null list from the repository becomes an empty list, so a Success never
                // carries null.
                _endorserListLiveData.value = Success(it ?: emptyList())
            }, {
                // Both callbacks clear mIsLoading before publishing; a failure also shows a
                // general error toast before emitting the FailException.
                mIsLoading.value = false
                toast(R.string.error_message_general_error)
                _endorserListLiveData.value = FailException(it)
            })
        }
    }
}
