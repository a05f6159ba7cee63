/*
 * A ConstraintLayout that can swallow every touch: while touch is disabled it intercepts all
 * events, so none reach its child views.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class EditorialConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var touchEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning true sends the gesture to this layout's own onTouchEvent instead of the
        // children.
        return if (!touchEnabled) {
            true
        } else super.onInterceptTouchEvent(event)
    }

    fun setTouchEnable(enabled: Boolean) {
        this.touchEnabled = enabled
    }
}
