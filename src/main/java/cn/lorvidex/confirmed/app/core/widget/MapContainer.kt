/*
 * While touch is enabled, a gesture that starts here stops ancestors from intercepting it until
 * the finger lifts. When touch is disabled, the layout intercepts and consumes every touch, so its
 * children receive none.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MapContainer  @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var touchEnabled: Boolean = true

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return if (touchEnabled) {
      super.onInterceptTouchEvent(ev)
    } else {
      // Intercepting sends the gesture to onTouchEvent, which also returns true, so nothing
      // reaches the children.
      true
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    if (touchEnabled) {
      when (ev.action) {
        // Set on the first touch so that a parent, such as a scroll container, cannot take over
        // drags inside this view.
        MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
        MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return if (touchEnabled) {
      super.onTouchEvent(ev)
    } else {
      true
    }
  }

  fun setTouchEnabled(enabled: Boolean) {
    touchEnabled = enabled
  }
}
