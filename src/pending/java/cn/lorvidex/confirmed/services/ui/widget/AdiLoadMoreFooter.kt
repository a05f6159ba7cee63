package cn.lorvidex.confirmed.services.ui.widget

import a6.c
import a6.e_2
import a6.f_2

import android.content.Context
import android.util.AttributeSet
import android.view.View

import b6.b_2

/**
 * A plain View that inflates nothing, so the footer draws nothing. Every callback is a no-op or
 * returns a fixed value.
 */
class AdiLoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), c {
    override fun getSpinnerStyle(): b6.c {
        return b6.c.d
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Returns 0 for any success value and keeps no state.
     */
    override fun onFinish(refreshLayout: f_2, success: Boolean): Int {
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: e_2, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: f_2, oldState: b_2, newState: b_2) {
    }

    /**
     * Returns true for any input; the no-more-data flag is not stored here.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
