/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that plays a Lottie animation while
 * refreshing. The animation starts when the layout calls onStartAnimator. It is cancelled and
 * rewound when the layout calls onFinish. The other callbacks do nothing. setTintColor recolors
 * the whole animation independently of that cycle.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.lorvidex.confirmed.services.ui.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class AdiRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * Inflating with this view as root attaches the content and returns the root, so mContent
     * refers to this header itself.
     */
    private var mContent: ViewGroup? = null
    /**
     * Null when the inflated layout has no loadingAnimationView. Every use goes through ?., so the
     * header then runs without an animation.
     */
    private var mLottieView: LottieAnimationView? = null

    init {
        mContent = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this) as ViewGroup?
        mLottieView = findViewById(R.id.loadingAnimationView)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Rewinding progress to 0 makes the next refresh start from the first frame instead of the
     * frame where this one stopped. Returns 0 for success and failure alike.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mLottieView?.cancelAnimation()
        mLottieView?.progress = 0f
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Playback starts here and not during the drag, since onMoving is empty.
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mLottieView?.playAnimation()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    // Tints every layer of the animation with a SRC_ATOP color filter
    fun setTintColor(color: Int) {
        // The lambda captures color, so each call installs a filter for that color. A header
        // without an animation view ignores the call.
        mLottieView?.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
