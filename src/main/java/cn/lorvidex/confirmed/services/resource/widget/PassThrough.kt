/*
 * Forwards clicks on an upper view to registered views lying underneath it. The touch listener
 * records the screen coordinates of the last ACTION_UP. The click handler then tests those
 * coordinates against each registered view's on-screen bounds. from must be called to attach the
 * listeners, and to may be called any number of times. The views and onClicks lists are
 * index-aligned.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.MotionEvent
import android.view.View
import com.taltarex.lib.utils.ktx.onClick

class PassThrough(private val toDefault: ((View) -> Unit)? = null) {
    private lateinit var upperView: View

    private val views = mutableListOf<View>()
    private val onClicks = mutableListOf<((View) -> Unit)?>()

    private var x = 0f
    private var y = 0f

    /**
     * Bounds are inclusive: a view at left 100 with width 50 matches any x from 100 to 150.
     */
    private fun hintView(view: View, x: Float, y: Float): Boolean {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val left = loc[0]
        val top = loc[1]
        return left <= x && x <= left + view.width && top <= y && y <= top + view.height
    }

    fun from(view: View) {
        upperView = view
        view.onClick {
            if (views.size > 0) {
                // Every registered view containing the point fires, so overlapping targets all
                // react. If views are registered but none contains the point, nothing happens.
                views.forEachIndexed { i, v ->
                    if (hintView(v, x, y)) {
                        // The callback receives the upper view. Targets without a callback get a
                        // synthetic performClick instead.
                        onClicks[i]?.invoke(upperView) ?: v.performClick()
                    }
                }
            } else {
                toDefault?.invoke(upperView)
            }
        }
        view.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    x = event.rawX
                    y = event.rawY
                }
            }
            // Returning false leaves the event to the view's own touch handling, which still
            // produces the click.
            return@setOnTouchListener false
        }
    }

    /**
     * @param view 父布局的子view
     * @param onClick 带参数的操作回调
     */
    fun to(view: View, onClick: ((View) -> Unit)? = null) {
        views.add(view)
        onClicks.add(onClick)
    }
}
