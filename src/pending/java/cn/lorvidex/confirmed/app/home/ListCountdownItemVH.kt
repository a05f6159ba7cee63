/*
 * Shows one home-list countdown card as a small inner RecyclerView that holds a leading type-11
 * entity, an optional title entity and the start/end countdown entity. onBind builds that list,
 * sets the background and click target, then starts a coroutine on the main thread that scrolls
 * the inner list. Each coroutine is a child of mSupervisor, so onRecycle can stop it. Before each
 * new bind, onBind also cancels the previous job.
 */
package cn.lorvidex.confirmed.app.home

import android.graphics.Color
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownBinding
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.ui.ktx.smoothSnapToPosition
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.onClick
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListCountdownItemVH(parent: ViewGroup) :
    BaseVH<HomeListRvAdapter, ItemHomeScreenListTypeCountdownBinding, HomeElement>(
        parent,
        R.layout.item_home_screen_list_type_countdown
    ), LoggingPlugin, CoroutineScope by MainScope() {
    var mCurrentPos = 0
    var mJob: Job? = null
    /**
     * Parses ISO instant strings and turns them into local date-times in the device's default time
     * zone.
     */
    private val dtf = DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault())

    /**
     * The entity list is either [11, 9] with no title or [11, 10, 9] with a title, so the
     * countdown entity is at index 1 or 2.
     */
    private fun buildEntityList(data: HomeElement?): List<AdapterEntity> {
        val info = Triple(
            LocalDateTime.parse(data?.startTime, dtf),
            LocalDateTime.parse(data?.endTime, dtf),
            data?.textColor,
        )
        return if (data?.title.isNullOrBlank()) {
            listOf(
                AdapterEntity(11, null),
                AdapterEntity(9, info),
            )
        } else {
            val title = Pair(data?.title, data?.textColor)
            listOf(
                AdapterEntity(11, null),
                AdapterEntity(10, title),
                AdapterEntity(9, info),
            )
        }
    }

    override fun onBind(adapter: HomeListRvAdapter, position: Int, data: HomeElement?) {
        // Stops the previous bind's scroller so that two loops never drive the same recycled view.
        mJob?.cancel()
        // Falls back to black when the color is missing or malformed
        try {
            dataBinding.recycler.setBackgroundColor(Color.parseColor(data?.bgColor))
        } catch (e: Exception) {
            dataBinding.recycler.setBackgroundResource(R.color.main_black)
        }
        dataBinding.recycler.adapter = HomeCountdownInnerAdapter(adapter).apply {
            setEntityList(buildEntityList(data))
        }
        // apply returns the non-null link, so the elvis branch runs only when link is null. It
        // clears any listener left over from an earlier bind.
        data?.link?.apply {
            dataBinding.clicker.onClick {
                adapter.itemClick.toDeepLink(it, this)
            }
        } ?: dataBinding.clicker.setOnClickListener(null)
        // Each bind restarts the carousel from the first entity.
        mCurrentPos = 0
        // Passing mSupervisor as the parent job lets onRecycle cancel this coroutine. The
        // coroutine still runs on MainScope's dispatcher.
        mJob = launch(mSupervisor) {
            delay(200)
            if (data?.title.isNullOrBlank()) {
                // With no title, the only target is the countdown entity at index 1. The coroutine
                // snaps there once and then ends.
                dataBinding.recycler.smoothSnapToPosition(1, -1)
                mJob?.cancel()
                return@launch
            }
            // The counter cannot realistically reach Int.MAX_VALUE, so in practice this loop ends
            // only through cancellation.
            while (mCurrentPos < Int.MAX_VALUE) {
                if (adapter.fragment.isTopScreen()) {
                    dataBinding.recycler.smoothSnapToPosition(++mCurrentPos, -1)
                }
                // After a snap to 1 the loop waits 3 s, and after a snap to 2 it waits 11 s. If
                // the screen is not on top, mCurrentPos stays put and the same parity delay
                // repeats as a poll.
                delay(if (mCurrentPos % 2 == 0) 11000L else 3000L) // 循环播放
            }
        }
    }

    private var mSupervisor: Job = SupervisorJob()
    override fun onRecycle(adapter: HomeListRvAdapter) {
        // cancelChildren stops the running jobs but leaves the supervisor itself active for later
        // binds.
        mSupervisor.cancelChildren()
        super.onRecycle(adapter)
    }
}
