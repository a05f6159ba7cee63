package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose first child (the content) slides left by a horizontal drag to uncover the last
 * child (the menu, e.g. a delete button) lying under it; a release past half the menu width opens
 * it, otherwise the row closes.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false

    var isOpen = false
        private set

    // A frame layout draws its last child on top: the order is reversed, so the content lies over
    // the menu (taps follow the same order).
    init { isChildrenDrawingOrderEnabled = true }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int) = childCount - 1 - drawingPosition

    private val content get() = getChildAt(0)
    private val menuWidth get() = if (childCount > 1) getChildAt(childCount - 1).width else 0

    fun open() = settle(true)

    fun close() = settle(false)

    private fun settle(open: Boolean) {
        isOpen = open
        content?.animate()?.translationX(if (open) -menuWidth.toFloat() else 0f)?.setDuration(150)?.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val offset = (startOffset + event.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                content?.translationX = offset
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                settle(-(content?.translationX ?: 0f) > menuWidth / 2f)
                dragging = false
            }
        }
        return true
    }
}
