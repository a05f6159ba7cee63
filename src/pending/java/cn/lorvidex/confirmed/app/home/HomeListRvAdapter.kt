/*
 * Adapter for home feed entries that maps view-type codes to view holder constructors and keeps a
 * countdown entry at the top of the list. setCountdownEntity either inserts an active countdown at
 * index 0 at once or schedules its insertion with a coroutine for when its start time arrives.
 * Each call cancels the previously scheduled insertion, so at most one is pending. The adapter
 * also delegates CoroutineScope to MainScope, and that scope runs the delayed insertion.
 */
package cn.lorvidex.confirmed.app.home

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.home.ktx.countdownNotStartedYet
import cn.lorvidex.confirmed.app.home.ktx.countdownStartTime
import cn.lorvidex.confirmed.app.home.ktx.isCountdownActive
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeFeed
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.player.ListPlayerAdapter
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.reflect.KFunction

@Deprecated("Content2.0 replaced, see PageModuleAdapter")
class HomeListRvAdapter(
    val context: Context,
    var fragment: HomeScreenFragment,
    val scope: LifecycleCoroutineScope,
    val likeViewHelper: LikeViewHelper,
    val itemClick: ItemClick,
    val listPlayer: ListPlayer
) : BaseRvAdapter(), ListPlayerAdapter,
    CoroutineScope by MainScope(), LoggingPlugin {

    /**
     * A type code paired with an optional HomeElement; -1 marks a type that has not been set.
     */
    class Entry {
        var type = -1
        var data: HomeElement? = null

        companion object {
            const val TYPE_COUNTDOWN = 0
            const val TYPE_RUSH_TO_BUY = 1
            const val TYPE_UP_COMING = 4
            const val TYPE_SINGLE_IMAGE = 5
            const val TYPE_TITLE = 7
            const val TYPE_EDITORIAL = 8
            const val TYPE_COUNTDOWN_CLOCK = 9
            const val TYPE_COUNTDOWN_CONTENT = 10
            const val TYPE_COUNTDOWN_PLACEHOLDER = 11
        }
    }

    interface ItemClick {

        fun onMute(position: Int, entry: HomeFeed)

        fun onDragging(position: Int, entry: HomeFeed)

        fun onScrollStop(position: Int, entry: HomeFeed)

        fun toLink(view: View, position: Int, entry: HomeFeed)

        fun toDeepLink(view: View, link:String?)
    }

    /**
     * Holds the pending delayed countdown insertion so that a later setCountdownEntity call can
     * cancel it.
     */
    private var mJob: Job? = null

    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<out Any, out View, out AdapterEntity>>>) {
        // TYPE_UP_COMING and TYPE_RUSH_TO_BUY both build ListProductItemVH.
        map[Entry.TYPE_UP_COMING] = ::ListProductItemVH
        map[Entry.TYPE_SINGLE_IMAGE] = ::ListSingleImageItemVH
        map[Entry.TYPE_TITLE] = ::ListTitleItemVH
        map[Entry.TYPE_RUSH_TO_BUY] = ::ListProductItemVH
        map[Entry.TYPE_EDITORIAL] = ::ListEditorialItemVH
        map[Entry.TYPE_COUNTDOWN] = ::ListCountdownItemVH
    }

    /**
     * Each call puts another entry at index 0 and refreshes the whole list, even when a countdown
     * is already present.
     */
    fun addCountdown(entity: AdapterEntity) {
        this.getList().add(0, entity)
        notifyDataSetChanged()
    }

    fun removeCountdown() {
        getList().apply {
            // removeIf drops every countdown entry and returns true only if it removed one, so the
            // list is refreshed only when it changed.
            if (this.removeIf { it.type == Entry.TYPE_COUNTDOWN }) {
                notifyDataSetChanged()
            }

        }
    }

    fun resetPlayerHolderWhenHomePageRecreateFromPageClickEvent(recyclerView: RecyclerView){
        // Walks forward from the first visible position and resets each single-image holder,
        // stopping at the first position that has no bound holder. With an empty list the position
        // is -1, no holder is found and the method returns.
        var firstVisibleItemPosition =  (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        while (firstVisibleItemPosition < itemCount) {
            val findViewHolderForAdapterPosition =
                recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition)
                    ?: return
            if (findViewHolderForAdapterPosition is ListSingleImageItemVH) {
                findViewHolderForAdapterPosition.reset()
            }
            ++firstVisibleItemPosition
        }
    }

    fun setCountdownEntity(entity: AdapterEntity?) {
        // Cancelling first means a new entity, or null, drops any earlier scheduled insertion;
        // null does nothing else.
        mJob?.cancel()
        entity?.let {
            // An active countdown is inserted at once and one not yet started is scheduled; any
            // other state adds nothing.
            if (it.isCountdownActive) {
                addCountdown(it)
                return
            } else if (it.countdownNotStartedYet) {
                // The delay is the number of milliseconds from now until the start time; a start
                // 90 seconds ahead gives 90000. delay returns immediately for a value that is not
                // positive.
                val duration =
                    LocalDateTime.now().until(it.countdownStartTime, ChronoUnit.MILLIS).orZero()
                d("duration to start countdown ${duration}")
                // launch here uses the adapter's own MainScope, not the scope parameter, so
                // cancelling mJob is what stops the pending insertion.
                mJob = launch(Dispatchers.Main) {
                    delay(duration)
                    addCountdown(it)
                    mJob?.cancel()
                }
            }
        }
    }

    /**
     * Only defers to the base class; nothing is done here for this adapter's holders.
     */
    override fun onViewRecycled(holder: BaseVH<*, *, *>) {
        super.onViewRecycled(holder)
    }
}
