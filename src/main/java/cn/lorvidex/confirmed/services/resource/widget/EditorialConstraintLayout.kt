/*
 * A ConstraintLayout whose touch can be switched off: while disabled, onInterceptTouchEvent claims
 * every event, so child views never receive touches.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class EditorialConstraintLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var isTouchEnable = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!isTouchEnable) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setTouchEnable(isTouchEnable: Boolean) {
        this.isTouchEnable = isTouchEnable
    }
}
