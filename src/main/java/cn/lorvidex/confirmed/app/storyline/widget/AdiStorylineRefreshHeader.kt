/*
 * Provides a SmartRefreshLayout header that inflates a layout with a Lottie loading animation and
 * a text view. The refresh layout calls onStartAnimator to show and play the animation, and
 * onFinish to stop it, rewind it and hide it. The view stays visible after finishing once
 * setLottieViewAlwaysVisible has been called. Public no-argument versions of both steps let
 * callers run the same sequence themselves, and updateText changes the label.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

import kotlin.jvm.JvmOverloads

class AdiStorylineRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {
    private var mContent: ViewGroup? = null
    private var mLottieView: LottieAnimationView? = null
    private var mTextView: AdiStorylineTextView? = null
    private var lottieAlwaysVisible: Boolean = false

    init {
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mContent is this header itself.
        mContent = LayoutInflater.from(context).inflate(R.layout.layout_storyline_refresh_header, this) as ViewGroup
        mLottieView = findViewById(R.id.loadingAnimationView)
        mTextView = findViewById(R.id.textView)
        if (lottieAlwaysVisible) {
            mLottieView?.show()
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedFront keeps the header fixed in front of the content instead of moving it with the
        // drag.
        return SpinnerStyle.FixedFront
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Cancelling and resetting progress to 0 means the next start plays from the first frame. The
     * return value is the delay in milliseconds before the refresh layout finishes, so 0 asks for
     * none.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mLottieView?.cancelAnimation()
        mLottieView?.progress = 0F
        if (!lottieAlwaysVisible) {
            mLottieView?.gone()
        }
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mLottieView?.show()
        mLottieView?.playAnimation()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    /**
     * Only changes later finish calls, which then leave the animation view shown; it does not show
     * the view by itself.
     */
    fun setLottieViewAlwaysVisible() {
        this.lottieAlwaysVisible = true
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * Returning false declines the refresh layout's request to open the header automatically.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    fun updateText(text: CharSequence, withBrackets: Boolean) {
        mTextView?.bindText(text, withBrackets = withBrackets)
    }

    /**
     * Repeats the interface callback steps for callers that drive the header without a
     * RefreshLayout.
     */
    fun onStartAnimator() {
        mLottieView?.show()
        mLottieView?.playAnimation()
    }

    fun onFinish() {
        mLottieView?.cancelAnimation()
        mLottieView?.progress = 0F
        if (!lottieAlwaysVisible) {
            mLottieView?.gone()
        }
    }
}
