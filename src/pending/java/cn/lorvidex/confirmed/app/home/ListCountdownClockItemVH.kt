/*
 * Shows a live countdown in the countdown inner adapter, where the bound triple's second value is
 * the end time and its third is a colour string for the digits. Each bind cancels the previous
 * tick job and then launches a new one on the main scope. That job updates the clock every second
 * and asks the adapter to remove itself once less than a second is left. Recycling cancels every
 * job under the supervisor.
 */
package cn.lorvidex.confirmed.app.home

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownClockBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.orZero
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ListCountdownClockItemVH(parent: ViewGroup) :
    BaseVH<HomeCountdownInnerAdapter, ItemHomeScreenListTypeCountdownClockBinding, Triple<LocalDateTime, LocalDateTime, String>>(
        parent,
        R.layout.item_home_screen_list_type_countdown_clock
    ),
    CoroutineScope by MainScope(),
    LoggingPlugin {
    /**
     * Parent of every tick job, so onRecycle can cancel them without cancelling the MainScope
     * itself.
     */
    private var mSupervisor: Job = SupervisorJob()

    private lateinit var mJob: Job

    override fun onBind(
        adapter: HomeCountdownInnerAdapter,
        position: Int,
        data: Triple<LocalDateTime, LocalDateTime, String>?
    ) {
        // Cancels the tick loop from an earlier bind so it stops writing to this reused view.
        if (this::mJob.isInitialized) mJob.cancel()
        data ?: return
        val end = data.second ?: return
        val now = LocalDateTime.now()
        // An end time at or before now starts no job.
        if (!end.isAfter(now)) return

        // Gives the milliseconds left: with 90.5s to go this is 90500, and the loop ticks 90500,
        // 89500 and so on down to 500, which triggers removal.
        val duration = now.until(end, ChronoUnit.MILLIS).orZero()

        dataBinding.countDown.apply {
            setTextSize(18f)
            setSymbolPadding(4f)
            setLetterSpacing(0.2f)
            try {
                // A colour string that fails to parse falls back to main_white.
                setTimeColor(Color.parseColor(data.third))
            } catch (e: Exception) {
                setTimeColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_white
                    )
                )
            }
        }

        // Tick once per second; once less than a second remains, the item removes itself
        mJob = launch(mSupervisor) {
            (duration downTo 0 step 1000).forEach { value ->
                if (value < 1000) {
                    // Cancels its own job, so no later step of the loop runs after removal.
                    mJob.cancel()
                    adapter.selfRemove()
                } else {
                    dataBinding.countDown.setTime(value)
                    delay(1000)
                }
            }
        }
    }

    override fun onRecycle(adapter: HomeCountdownInnerAdapter) {
        mSupervisor.cancelChildren()
        super.onRecycle(adapter)
    }
}
