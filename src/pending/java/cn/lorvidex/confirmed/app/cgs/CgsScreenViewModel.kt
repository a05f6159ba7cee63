/*
 * Holds the state of a screen that lists hypes, and turns repository results into LiveData updates
 * and cache writes. handleResult branches on the result. A non-empty list has its ids stored in
 * the cache and goes on to dispatchHypes. An empty list or an error resets the cached end time to
 * 0. An error whose parsed code is 401 also calls onUnauthorized. dispatchHypes drops hypes that
 * are both stopped and ended, publishes the rest to hypeList, and then calls either onResult or
 * onNoChange. scheduleRefresh drives the shared throttler and shows retry when the throttler
 * reports false.
 */
package cn.lorvidex.confirmed.app.cgs

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.ktx.hype.isEnded
import cn.lorvidex.confirmed.services.login.LoginManager
import cn.lorvidex.confirmed.services.repository.HypeIdCache
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import com.taltarex.lib.utils.ThrottlerWrapper
import com.taltarex.lib.utils.ktx.orZero

class CgsScreenViewModel : BaseScreenViewModel() {
    private val hypeRepository = HypeRepository()
    private val hypeIdCache = HypeIdCache()

    val tabIndex = MutableLiveData(0)
    val hypeList = MutableLiveData<List<Hype>>()
    val isBusy = MutableLiveData(false)
    val isReady = MutableLiveData(true)
    val isRetryVisible = MutableLiveData(false)

    val throttler = ThrottlerWrapper()

    val cachedHypeId: String?
        get() = hypeIdCache.readHypeId()

    val isLoggedIn: Boolean
        get() = LoginManager.isLogin()

    fun handleResult(
        result: List<Hype>?,
        hasAppliedRequest: Boolean,
        error: Exception?,
        onResult: (List<Hype>, Boolean) -> Unit,
        onNoChange: (Boolean) -> Unit = {},
        onUnauthorized: () -> Unit = {}
    ) {
        if (!result.isNullOrEmpty()) {
            hypeIdCache.setIds(result.map { hype -> hype.id })
            // The Boolean passed on to onResult is the inverse of hasAppliedRequest.
            dispatchHypes(result, appliedRequest = !hasAppliedRequest, onResult, onNoChange)
        } else if (result != null && result.isEmpty()) {
            hypeIdCache.setEndTime(0L)
        } else if (error != null) {
            showToast(R.string.error_message_general_error)
            hypeIdCache.setEndTime(0L)
            // If parseErrorCode gives null, code is null and onUnauthorized is skipped.
            val code = parseErrorCode(error)?.e()
            if (code == 401) {
                onUnauthorized()
            }
        }
    }

    private fun dispatchHypes(
        data: List<Hype>,
        appliedRequest: Boolean,
        onResult: (List<Hype>, Boolean) -> Unit,
        onNoChange: (Boolean) -> Unit = {}
    ) {
        // A hype is dropped only when isStopped is exactly true and isEnded holds, so a null
        // isStopped keeps it.
        val hypes = data
            .filterNot { hype -> hype.isStopped == true && hype.isEnded() }

        hypeList.value = hypes

        if (hypes.isNotEmpty()) {
            // Store the end time of the ongoing hype that ends last, or reset it when none is ongoing.
            val ongoingHypes = hypes.filter { hype -> hype.isStopped != true && !hype.isEnded() }
            // A missing end date counts as 0, so with end times 5000 and null, the hype ending at
            // 5000 is chosen.
            val latestHype = ongoingHypes.maxByOrNull { hype -> hype.hypeEndDate?.time.orZero() }

            if (latestHype != null) {
                val endTime = latestHype.hypeEndDate?.time.orZero()
                hypeIdCache.setEndTime(endTime)
            } else {
                hypeIdCache.setEndTime(0L)
            }

            onResult(hypes, appliedRequest)
        } else {
            // This branch runs only when every hype in data was filtered out, because handleResult
            // passes only non-empty lists here.
            hypeIdCache.setEndTime(0L)

            // Report whether the ids differ from the saved ones, saving them if so.
            val ids = data.map { hype -> hype.id }
            val idsChanged = if (!hypeIdCache.matchesIds(ids)) {
                hypeIdCache.saveIds(ids)
                true
            } else {
                false
            }

            onNoChange(idsChanged)
        }
    }

    fun scheduleRefresh(delayMillis: Long, callback: (Long) -> Unit) {
        // Retry becomes visible only when the last lambda receives false, and nothing here sets it
        // back to false.
        throttler.start(delayMillis, 350L, { callback(it) }) {
            if (!it) {
                isRetryVisible.value = true
            }
        }
    }
}
