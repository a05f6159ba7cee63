/*
 * Base RecyclerView adapter that holds AdapterEntity wrappers, maps each type to a holder
 * constructor that subclasses register in collectViewHolder, and hands bound data to BaseVH. List
 * swaps go through DiffUtil. A positive dividendCount makes the adapter endlessly repeat its first
 * entries.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KFunction

abstract class BaseRvAdapter : RecyclerView.Adapter<BaseVH<*, *, *>>() {
    companion object {
        const val BASE_TYPE_DEFAULT = 1
        const val EMPTY = ""
    }

    private val vhTypeMap: HashMap<Int, KFunction<BaseVH<*, *, *>>> =
        HashMap<Int, KFunction<BaseVH<*, *, *>>>()

    open fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> {
        return ::EmptyVH
    }

    private var list = ArrayList<AdapterEntity>()
    open fun dividendCount(): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        val dividendCount = dividendCount()
        return if (dividendCount > 0) {
            // With a positive dividendCount, positions wrap: with a count of 3, position 7 reads
            // list[1]. The list must hold at least dividendCount entries.
            list[position % dividendCount].type
        } else {
            list[position].type
        }
    }

    open fun setEntityList(outList: List<AdapterEntity>) {
        // The diff runs against the old contents before the list is replaced, and updates are
        // dispatched only afterwards, so rebinds read the new items. The input is copied, so later
        // edits by the caller do not leak in.
        val diffReuslt = DiffUtil.calculateDiff(AdapterDiffCallback(list, outList), true)
        val newList = ArrayList(outList)
        list.clear()
        list.addAll(newList)
        diffReuslt.dispatchUpdatesTo(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun clearEntityList() {
        if (list.isNotEmpty()) {
            list.clear()
            notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<AdapterEntity>) {
        // Swaps the backing list by reference without notifying. getList and getEntityList
        // likewise expose the live list.
        this.list = list
    }

    fun getList(): ArrayList<AdapterEntity> {
        return list
    }

    open fun getEntityList():ArrayList<AdapterEntity>{
        return list
    }

    open fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[BASE_TYPE_DEFAULT] = defaultViewHolder()
    }

    override fun onBindViewHolder(holder: BaseVH<*, *, *>, position: Int) {
        val dividendCount = dividendCount()
        val item = if (dividendCount > 0) {
            list[position % dividendCount]
        } else {
            list[position]
        }
        holder.onAdapterBind(this, position, item.data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<*, *, *> {
        // The map is filled once, on the first holder creation, so later collectViewHolder
        // overrides are not consulted.
        if (vhTypeMap.isEmpty()) collectViewHolder(vhTypeMap)
        // Registered functions are invoked as (ViewGroup) -> holder, so each must take only the
        // parent. A type with no registered function falls back to EmptyVH.
        return (vhTypeMap[viewType] as ((ViewGroup) -> BaseVH<*, *, *>?)?)?.invoke(parent) ?: EmptyVH(parent)
    }

    override fun onViewRecycled(holder: BaseVH<*, *, *>) {
        holder.onAdapterRecycle(this)
    }

    override fun getItemCount(): Int {
        return if (dividendCount() > 0) {
            Int.MAX_VALUE
        } else {
            list.size
        }
    }
}
