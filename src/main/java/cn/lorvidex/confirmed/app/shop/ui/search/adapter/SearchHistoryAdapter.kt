/*
 * Shows recent search strings in a RecyclerView, capped at two rows until the user expands, plus a
 * trailing row that expands on its first tap and clears on the next. update() fills visibleList
 * and decides whether the trailing row exists. getItemCount and getItemViewType both key off
 * visibleList.size, so the trailing row always sits at index visibleList.size. Tapping it sets
 * isExpanded, and only a later update() call fills in the full list. While expanded, history rows
 * grow from zero to the height measured by HistoryItemVH until the last row has been bound.
 */
package cn.lorvidex.confirmed.app.shop.ui.search.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemSearchExpandBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemSearchHistoryBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick
import kotlin.math.roundToInt

@NBSInstrumented
class SearchHistoryAdapter(
    val context: Context,
    val onItemClick: (String, Int) -> Unit,
    val onClear: () -> Unit,
    val onExpand: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * View type ids; TYPE_EXPAND marks the single position just past the last history string.
     */
    private var TYPE_HISTORY = 0
    private val TYPE_EXPAND = 1
    /**
     * Holds only the strings on screen: at most two while not expanded.
     */
    val visibleList: MutableList<String> = ArrayList()
    /**
     * Set only by the first tap on the trailing row and never reset here, so every later update()
     * keeps the full list.
     */
    private var isExpanded = false
    private var showBottomItem = false
    /**
     * Becomes true once the last history row is bound while expanded, so rows bound again later,
     * for example on scroll, do not animate a second time.
     */
    private var expandAnimationDone = false

    private fun init(holder: HistoryItemVH, position: Int) {
        val mBinding = holder.mBinding
        mBinding.heading.text = visibleList[position]
        mBinding.root.onClick {
            // Reports a one-based position captured at bind time: the first row gives 1.
            onItemClick(mBinding.heading.text.toString(), position.plus(1))
        }
        if (isExpanded && !expandAnimationDone) {
            expandAnimation(mBinding.root)
            if (position == visibleList.size - 1) {
                expandAnimationDone = true
            }
        }
    }

    /**
     * Example: five stored strings, collapsed, give visibleList size 2 plus the trailing row, so 3
     * items.
     */
    override fun getItemCount(): Int = if (!showBottomItem) visibleList.size else visibleList.size.plus(1)

    override fun getItemViewType(position: Int): Int =  if (position == visibleList.size) TYPE_EXPAND else TYPE_HISTORY

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        when (holder) {
            is HistoryItemVH -> init(holder, position)
            is ExpandItemVH -> {
                val mBinding = holder.mBinding
                mBinding.title.text = if (isExpanded) {
                    context.getString(R.string.search_clear_all_history)
                } else {
                    context.getString(R.string.search_all_history)
                }
                mBinding.root.onClick {
                    // A second tap only calls onClear; emptying the rows is left to whoever calls
                    // update().
                    if (isExpanded) {
                        onClear()
                        return@onClick
                    }
                    // The label switches at once, without waiting for a rebind.
                    mBinding.title.text = context.getString(R.string.search_clear_all_history)
                    isExpanded = true
                    onExpand()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_HISTORY -> HistoryItemVH.create(parent)
            TYPE_EXPAND -> ExpandItemVH.create(parent)
            else -> HistoryItemVH.create(parent)
        }
    }

    /**
     * With one or two strings, all are shown and there is no trailing row. With three or more and
     * not expanded, only the first two show. An empty list gives zero items.
     */
    fun update(list: List<String>) {
        visibleList.clear()
        if (isExpanded) {
            visibleList.addAll(list)
        } else {
            visibleList.addAll(list.subList(0, if (list.size > 2) 2 else list.size))
        }
        // Computed from the incoming list, not visibleList, so the trailing row stays while
        // expanded.
        showBottomItem = list.size > 2
        notifyDataSetChanged()
    }

    class HistoryItemVH(val mBinding: ItemSearchHistoryBinding) : RecyclerView.ViewHolder(mBinding.root) {
        companion object {
            /**
             * Shared by all holders: the heading height from the most recent first layout, 0 until
             * any holder has been laid out.
             */
            var height = 0
            fun create(parent: ViewGroup): HistoryItemVH {
                val binding = DataBindingUtil.inflate<ItemSearchHistoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_history,
                    parent,
                    false
                )
                // The listener removes itself after its first call, so each holder measures only
                // once.
                binding.heading.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        height = binding.heading.height
                        binding.heading.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                })
                return HistoryItemVH(binding)
            }
        }
    }

    class ExpandItemVH(val mBinding: ItemSearchExpandBinding) : RecyclerView.ViewHolder(mBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ExpandItemVH {
                val binding = DataBindingUtil.inflate<ItemSearchExpandBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_expand,
                    parent,
                    false
                )
                return ExpandItemVH(binding)
            }
        }
    }

    /**
     * Animates the row's layout height over 200 ms from 0 to the shared measured height. For
     * example, with 120 px measured, an animated value of 0.5 sets 60 px.
     */
    private fun expandAnimation(view: View) {
        // Read once when the animation starts; later measurements do not change this run.
        var height = HistoryItemVH.height
        val anim: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200
            addUpdateListener {
                view.layoutParams.height = ((it.animatedValue as Float) * height).roundToInt()
                view.requestLayout()
            }
        }
        anim.start()
    }

}
