package cn.lorvidex.confirmed.services.ui.widget

import a6.d
import a6.e_2
import a6.f_2

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import b6.b_2
import b6.c

import cn.lorvidex.confirmed.services.ui.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.t0_2

/**
 * The animation is started in onStartAnimator and reset in onFinish. All other callbacks are
 * no-ops.
 */
class AdiRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), d {
    private var mContent: ViewGroup? = null
    private var mLottieView: LottieAnimationView? = null

    init {
        // inflate with a non-null root returns that root, so mContent refers to this layout.
        mContent = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this) as ViewGroup?
        mLottieView = findViewById(R.id.loadingAnimationView)
    }

    override fun getSpinnerStyle(): c {
        return c.d
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: f_2, success: Boolean): Int {
        mLottieView?.m()
        // Resetting progress makes the next refresh start from the first frame. Returns 0 for any
        // success value.
        mLottieView?.progress = 0f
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
        mLottieView?.D()
    }

    override fun onStateChanged(refreshLayout: f_2, oldState: b_2, newState: b_2) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    // Tints every layer of the animation with a SRC_ATOP color filter
    fun setTintColor(color: Int) {
        // If the layout has no loadingAnimationView, mLottieView is null and this call does
        // nothing.
        mLottieView?.l(a0.e_2("**"), t0_2.K) {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
