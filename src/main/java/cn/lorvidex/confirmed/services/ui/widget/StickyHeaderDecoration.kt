/*
 * Draws one shared header view above the first item of each group in a RecyclerView, and pins a
 * header to the top that the next group's header pushes upward. getItemOffsets runs first: it
 * inflates and measures the header once and reserves its height above each group-first item.
 * onDrawOver then walks the visible children, rebinds the same header view through the callback
 * for each child's group, and draws it either above a group-first item or pinned at the top. All
 * header drawing relies on mCallback returning GroupInfo for the adapter positions it is given.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams

import androidx.recyclerview.widget.RecyclerView

import com.taltarex.lib.logger.LoggingPlugin

class StickyHeaderDecoration : RecyclerView.ItemDecoration, LoggingPlugin {
    /**
     * Created lazily on the first getItemOffsets call and then reused; until then onDrawOver binds
     * and draws nothing.
     */
    private var viewHolder: BaseStickyViewHolder? = null

    /**
     * layout 布局 id
     */
    private val layoutId: Int

    private val mCallback: GroupInfoCallback

    private val context: Context

    /**
     * Stays 0 until the header is measured, and is never measured again, so the offset and drawing
     * positions assume every group's header has the same height.
     */
    private var mHeaderHeight = 0

    constructor(context: Context, layoutId: Int, mCallback: GroupInfoCallback) {
        this.context = context
        this.layoutId = layoutId
        this.mCallback = mCallback
    }

    /**
     * Measures and lays out the header against the parent's inner area. For example, with a parent
     * width of 1080 and 16 padding on each side, a MATCH_PARENT header gets an EXACTLY spec of
     * 1048, while WRAP_CONTENT gets AT_MOST 1048.
     */
    private fun createViewHolder(parent: RecyclerView): BaseStickyViewHolder {
        // 加载布局
        val item = LayoutInflater.from(context).inflate(this.layoutId, parent, false)

        // 没有布局参数时默认宽度撑满、高度自适应
        var lp = item.layoutParams
        if (lp == null) {
            lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            item.layoutParams = lp
        }

        // 根据父容器计算宽度
        val widthSpec =
            if (lp.width == LayoutParams.MATCH_PARENT) MeasureSpec.makeMeasureSpec(
                parent.width - parent.paddingLeft - parent.paddingRight,
                MeasureSpec.EXACTLY
            ) else if (lp.width == LayoutParams.WRAP_CONTENT) MeasureSpec.makeMeasureSpec(
                parent.width - parent.paddingLeft - parent.paddingRight,
                MeasureSpec.AT_MOST
            ) else MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)

        // 根据父容器计算高度
        val heightSpec =
            if (lp.height == LayoutParams.MATCH_PARENT) MeasureSpec.makeMeasureSpec(
                parent.height - parent.paddingTop - parent.paddingBottom,
                MeasureSpec.EXACTLY
            ) else if (lp.height == LayoutParams.WRAP_CONTENT) MeasureSpec.makeMeasureSpec(
                parent.height - parent.paddingTop - parent.paddingBottom,
                MeasureSpec.AT_MOST
            ) else MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
        // The view is never attached to the RecyclerView, so measure and layout must be called by
        // hand here, or draw would render nothing.
        item.measure(widthSpec, heightSpec)
        item.layout(
            parent.paddingLeft,
            parent.paddingTop,
            parent.paddingLeft + item.measuredWidth,
            parent.paddingTop + item.measuredHeight
        )
        mHeaderHeight = item.measuredHeight
        return BaseStickyViewHolder(item)
    }

    /**
     * 绘制头部
     */
    private fun drawHeaderRect(c: Canvas, top: Int) {
        // Translates only vertically, so the header keeps the horizontal position set by its
        // layout in createViewHolder.
        viewHolder?.toDrawView?.let {
            c.save()
            c.translate(0f, top.toFloat())
            it.draw(c)
            c.restore()
        }
    }

    /**
     * 查找下一个Group index
     */
    private fun findNextGroup(position: Int): Int {
        val groupInfo: GroupInfo? = mCallback.getGroupInfo(position)
        val groupID: Int? = groupInfo?.groupID
        // Scans forward for the first position whose groupID differs. For example, with groupIDs
        // [1, 1, 2] and position 0, it returns 2. Two null GroupInfo entries count as the same
        // group.
        for (i in position + 1 until mCallback.getGroupSize()) {
            val nextGroupInfo: GroupInfo? = mCallback.getGroupInfo(i)
            if (groupID != nextGroupInfo?.groupID) {
                return i
            }
        }

        // -1 means the current group runs to the end of the data, so no header pushes the pinned
        // one.
        return -1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The header height is needed to set the offsets, so the header is created here rather
        // than in onDrawOver.
        if (viewHolder == null) {
            viewHolder = createViewHolder(parent)
        }
        val position = parent.getChildAdapterPosition(view)
        val groupInfo = mCallback.getGroupInfo(position)
        // Only group-first items get the gap; onDrawOver paints the header into that gap.
        if (groupInfo != null && groupInfo.isFirstViewInGroup == true) {
            // 第一个视图
            outRect.top = mHeaderHeight
        } else {
            outRect.top = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            val groupInfo = mCallback.getGroupInfo(position)
            if (groupInfo != null) {
                // The single header view is rebound for every child before it is drawn. Binding
                // and drawing must stay in this order, or a header would show the previous child's
                // group.
                viewHolder?.let { holder ->
                    holder.toDrawView?.let { mCallback.setHeader(it, groupInfo) }
                }

                // Children after the first get a header only when they start a group. The header
                // is drawn in the gap that getItemOffsets reserved, just above view.top.
                if (i != 0) {
                    if (groupInfo.isFirstViewInGroup == true) {
                        drawHeaderRect(c, view.top - mHeaderHeight)
                    }
                } else {
                    var top = parent.paddingTop

                    // 下一组的头部靠近时,把当前置顶头部向上推
                    val nextGroup = findNextGroup(position)
                    if (nextGroup != -1) {
                        val next = nextGroup - position - 1
                        // This estimates where the next group's header starts, assuming every item
                        // is as tall as this one. For example, with bottom 10, height 50, the next
                        // group right after (next = 0) and a header height of 60, nextTop is -50.
                        // That is below the top of 0, so the pinned header is drawn at -50 and
                        // slides partly off screen.
                        val nextTop = view.bottom + view.height * next - mHeaderHeight
                        if (nextTop < top) {
                            top = nextTop
                        }
                    }
                    drawHeaderRect(c, top)
                }
            }
        }
    }
}
