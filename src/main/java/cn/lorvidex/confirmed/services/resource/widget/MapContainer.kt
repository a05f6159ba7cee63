/*
 * Wraps map content so it can either take gestures away from scrolling parents or swallow all
 * touches. When touch is enabled, a down event asks the parent to stop intercepting and an up
 * event releases that request. When disabled, this layout intercepts and consumes every event, so
 * children see none.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class MapContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var isTouchEnabled: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchEnabled) {
            if (ev.action === MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action === MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returning true here takes events away from children while touch is disabled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!isTouchEnabled) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (!isTouchEnabled) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
