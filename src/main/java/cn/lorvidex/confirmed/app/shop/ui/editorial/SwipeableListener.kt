package cn.lorvidex.confirmed.app.shop.ui.editorial

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports, as the list scrolls, whether the editorial pager may swipe: only while the first visible
 * row is one [isSwipeable] accepts (the page's cover).
 */
class SwipeableListener(
    private val isSwipeable: (RecyclerView.ViewHolder) -> Boolean,
    private val onSwipeableChanged: (Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val vh = recyclerView.findViewHolderForAdapterPosition(first) ?: return
        onSwipeableChanged(isSwipeable(vh))
    }
}
