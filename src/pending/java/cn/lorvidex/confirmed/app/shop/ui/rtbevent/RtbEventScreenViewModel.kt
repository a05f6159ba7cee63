/*
 * ViewModel for an event screen: it loads a Hype by id, publishes it through LiveData, sets
 * countdown and live flags by comparing the hype's start and end times with the shared clock, and
 * then opens the editorial event through the navigator. Control runs from loadHype through the
 * repository callbacks into handleHype, which starts the countdown timer, sets the flags and
 * resolves the editorial entry. setNavigator must be called before any hype is handled, because
 * mNavigator is lateinit.
 */
package cn.lorvidex.confirmed.app.shop.ui.rtbevent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import b.l.b.f_2
import base.core.app.common.hype.repository.HypeRepository
import base.core.app.common.hype.util.time.ConfigLoader
import base.core.app.common.hype.util.time.RtbTiming
import base.core.app.common.cms.repository.CmsRepository
import cn.lorvidex.confirmed.app.core.entry.editorial.EditorialEntry
import cn.lorvidex.confirmed.app.core.entry.editorial.RichContent
import cn.lorvidex.confirmed.app.core.entry.hype.Hype
import cn.lorvidex.confirmed.app.core.ui.BaseScreenViewModel
import com.taltarex.lib.utils.TimerUtil2
import com.taltarex.lib.utils.ktx.orZero

class RtbEventScreenViewModel @f_2 constructor(
    private val mCmsRepository: CmsRepository,
    private val mHypeRepository: HypeRepository
) : BaseScreenViewModel() {

    private lateinit var mNavigator: RtbEventNavigator
    var editorialEntry: EditorialEntry? = null

    var hype: MutableLiveData<Hype> = MutableLiveData()

    var isLive: MutableLiveData<Boolean> = MutableLiveData(false)
    var isCountingDown: MutableLiveData<Boolean> = MutableLiveData(false)
    var countdownValue: MutableLiveData<Long> = MutableLiveData(0L)
    val countdownText = Transformations.map(hype) {
        RtbTiming.formatCountdown(it.rtbActiveStartTime, context)
    }
    var hasRichContent: MutableLiveData<Boolean> = MutableLiveData(false)
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var isFirstLoad = true
    // One timer for the screen: each hype handled stops the last countdown, and clearing stops it.
    private val countdownTimer = TimerUtil2()

    private fun updateCountdownFlags() {
        // Positive values mean the start or end is still ahead. For example, a start 10,000 ms
        // away with rtbCountdownTimer at 60,000 falls inside the window and sets isCountingDown.
        // This method only ever sets flags to true.
        val isBeforeStart = RtbTiming.startTimeMillis(hype.value?.rtbActiveStartTime) -
                ConfigLoader.SHARED.currentTimeMillis
        val isBeforeEnd = RtbTiming.startTimeMillis(hype.value?.rtbActiveEndTime) -
                ConfigLoader.SHARED.currentTimeMillis

        if (isBeforeStart > 0 &&
            isBeforeStart < hype.value?.rtbCountdownTimer.orZero()
        ) {
            isCountingDown.value = true
        }
        // Live means the start has passed and the end has not.
        if (isBeforeStart <= 0 && isBeforeEnd > 0) {
            isLive.value = true
        }
    }

    private fun getVideoContents() = editorialEntry?.elements?.filter {
        // Only elements with typeInt 5 are counted. When there is no editorial entry, this returns
        // null.
        it.typeInt == 5
    }

    private fun updateHasRichContent() {
        // A null or empty list gives false.
        hasRichContent.value = (getVideoContents()?.size ?: 0) > 0
    }

    private fun startLiveState() {
        isCountingDown.value = false
        isLive.value = true
    }

    private fun startCountdown() {
        var remaining = RtbTiming.startTimeMillis(hype.value?.rtbActiveStartTime) -
                ConfigLoader.SHARED.currentTimeMillis
        // Cancelling without the finish callback stops a stale timer from calling startLiveState
        // for the earlier hype.
        countdownTimer.cancelWithoutCallBack()
        if (remaining > 0) {
            countdownTimer.startCountDown(remaining, 350, { millisRemaining: Long ->
                countdownValue.value = millisRemaining
                // This check runs only until the flag turns on. For a 60,000 ms window and a start
                // 90,000 ms away, the flag flips about 30 s into the timer.
                if (isCountingDown.value == false) {
                    // Remaining time is taken from the clock again, not from the tick value
                    remaining = RtbTiming.startTimeMillis(hype.value?.rtbActiveStartTime) -
                            ConfigLoader.SHARED.currentTimeMillis
                    if (remaining < hype.value?.rtbCountdownTimer.orZero()) {
                        isCountingDown.value = true
                    }
                }
            }, { _: Boolean ->
                startLiveState()
            })
        }
    }

    fun loadHype(id: String) {
        launchWithDispatcher {
            // An already loaded hype is handled again without a fetch, and the id argument is
            // ignored.
            hype.value?.let { currentHype ->
                handleHype(currentHype)
                return@launchWithDispatcher
            }

            isFirstLoad = true
            loading.value = true
            // Both non-error callbacks go to handleHype, so one load can run it more than once. On
            // error, loading is cleared and the error is posted.
            mHypeRepository.fetchHype(
                id,
                { hype -> handleHype(hype) },
                { hype -> handleHype(hype) },
                {
                    loading.value = false
                    postErrorEvent(it)
                }
            )
        }
    }

    suspend fun handleHype(hype: Hype) {
        this.hype.value = hype
        // The countdown starts before the flags are recalculated from the same hype.
        startCountdown()
        updateCountdownFlags()
        // A cached entry skips the CMS request. loading is not cleared on this path.
        editorialEntry?.let {
            updateHasRichContent()
            mNavigator.openEditorialEvent(hype, it)
            return
        }
        hype.richContent?.let { richContentUrl ->
            mCmsRepository.loadRichContent(
                richContentUrl,
                { entry ->
                    loading.value = false
                    editorialEntry = entry
                    updateHasRichContent()
                    mNavigator.openEditorialEvent(hype, entry)
                },
                {
                    loading.value = false
                    // On failure editorialEntry stays null, so hasRichContent becomes false, and
                    // the navigator still opens with a null entry.
                    updateHasRichContent()
                    mNavigator.openEditorialEvent(hype, null)
                }
            )
        } ?: run {
            // Without a rich-content URL, no navigation happens and only loading is cleared.
            loading.value = false
        }
    }

    fun navigateBack() {
        mNavigator.goBack()
    }

    fun openRichContent() {
        // This does nothing until an editorial entry has been loaded.
        val contents = getVideoContents()
        contents?.let {
            mNavigator.openRichContentList(contents)
        }
    }

    fun openNavigatorPage() {
        mNavigator.openHome()
    }

    fun setNavigator(navigator: RtbEventNavigator) {
        mNavigator = navigator
    }

    override fun onCleared() {
        // The timer is cancelled without its finish callback, so clearing the ViewModel does not
        // switch it to the live state.
        countdownTimer.cancelWithoutCallBack()
        super.onCleared()
    }

    interface RtbEventNavigator {
        fun openEditorialEvent(hype: Hype, entry: EditorialEntry?)
        fun openRichContentList(list: List<RichContent>)
        fun openHome()
        fun goBack()
    }
}
