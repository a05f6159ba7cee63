/*
 * Lays out a countdown block from its list. The first entry shows as a placeholder row. With three
 * entries, the rest become a content row and a clock row; otherwise the rest is a clock row alone.
 * View types come from position and list size, but binding picks the entry by the holder's class,
 * not by position. selfRemove asks the owning HomeListRvAdapter to drop the countdown.
 */
package cn.lorvidex.confirmed.app.home

import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.ktx.Impossible
import java.util.HashMap
import kotlin.reflect.KFunction

/**
 * 倒计时专用adapter
 */
class HomeCountdownInnerAdapter(private val parent: HomeListRvAdapter) : BaseRvAdapter() {
    override fun getItemCount(): Int {
        if (list.size == 3) {
            return super.getItemCount()
        } else {
            return list.size
        }
    }

    override fun dividendCount(): Int {
        return 2
    }

    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[9] = ::ListCountdownClockItemVH
        map[10] = ::ListCountdownContentItemVH
        map[11] = ::ListCountdownPlaceHolderItemVH
    }

    override fun getItemViewType(position: Int): Int {
        if (list.size == 3) {
            if (position == 0) {
                return 11
            } else {
                // With three entries, position 1 gives 10 (content) and position 2 gives 9
                // (clock).
                val type = if (position % 2 == 0) 9 else 10
                return type
            }
        } else {
            if (position == 0) {
                return 11
            } else {
                return 9
            }
        }
    }

    fun selfRemove() {
        parent.removeCountdown()
    }

    override fun onBindViewHolder(holder: BaseVH<*, *, *>, position: Int) {

        val entity = when (holder) {
            is ListCountdownPlaceHolderItemVH -> {
                list[0]
            }
            is ListCountdownContentItemVH -> {
                list[1]
            }
            is ListCountdownClockItemVH -> {
                // The clock takes the last entry: index 2 with three entries, index 1 otherwise.
                if (list.size == 3) {
                    list[2]
                } else {
                    list[1]
                }
            }
            else -> {
                Impossible("position $position")
            }
        }
        holder.onAdapterBind(this, position, entity.data)
    }
}
