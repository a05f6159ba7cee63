/*
 * Shows a countdown with a hint label and a background view that sweeps across it in a loop. The
 * sweep runs after a 2s delay over 1.5s. It then snaps back and restarts from onAnimationEnd, for
 * as long as the view is shown and has a size. Attach, size and visibility changes start it, and
 * detach or hiding cancels it.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.resource.databinding.ViewCountDownBinding
import com.taltarex.lib.utils.ktx.dp2px

class PrimaryCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ANIMATE_START_DELAY = 2000L
        private const val BG_ANIMATE_DURATION = 1500L
    }

    internal val binding: ViewCountDownBinding =
        ViewCountDownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The extra 55dp of travel carries the background fully past the right edge.
     */
    private var viewWidth: Float = context.dp2px(55f)

    /**
     * Created lazily and configured once. Each start reuses the delay, duration, interpolator and
     * listener.
     */
    private val mAnimate: ViewPropertyAnimator by lazy {
        binding.bgAnimate.animate().apply {
            startDelay = ANIMATE_START_DELAY
            duration = BG_ANIMATE_DURATION
            interpolator = LinearInterpolator()
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Resetting before restarting makes each pass begin from the left again.
                    binding.bgAnimate.translationX = 0f
                    startAnimate()
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.bgAnimate.translationX = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * Zero until onSizeChanged runs, so earlier start attempts do nothing. For example, width
     * 300px plus 55dp at density 3 (165px) gives 465.
     */
    private var animateSize = 0f

    private var isAnimateRunning = false

    private fun cancelAnimate() {
        isAnimateRunning = false
        mAnimate.cancel()
    }

    private fun startAnimate() {
        // Requires the view to be shown and measured.
        if (isShown && animateSize != 0f) {
            mAnimate.translationX(animateSize).start()
            isAnimateRunning = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputed on every resize, so the sweep distance follows the current width.
        animateSize = width + viewWidth
        startAnimate()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown) {
            startAnimate()
        } else {
            cancelAnimate()
        }
    }

    fun setText(text: String) {
        binding.hint.text = text
    }

    fun setTime(hour: String, minute: String, second: String) {
        binding.countdown.setTime(hour, minute, second)
    }

    fun setTime(duration: Long) {
        // getCountDownTime yields a triple of hour, minute and second strings, passed on in that
        // order.
        val countDownTime = DateUtil.getCountDownTime(duration)
        setTime(countDownTime.first, countDownTime.second, countDownTime.third)
    }
}
