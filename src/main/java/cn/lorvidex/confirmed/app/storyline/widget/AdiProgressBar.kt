/*
 * Wraps a ProgressBar so that setProgress(int) animates from the current progress to the target.
 * It uses one shared ValueAnimator, which runs for 300 ms by default and can be changed with
 * setAnimateDuration. setProgress(int, Boolean) animates only when the flag is true.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 带有属性动画的进度条，主要是为了实现设置进度条的缓慢增长功能
 */
class AdiProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    private val mAnimator: ValueAnimator? = ValueAnimator()

    init {
        mAnimator?.duration = DEFAULT_DURATION
        mAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val result = animation.animatedValue as Int
            // Calls super directly, because the overridden setProgress would restart the animator
            // on every frame.
            super.setProgress(result)
        })
    }

    fun setAnimateDuration(duration: Long) {
        mAnimator?.duration = duration
    }

    override fun setProgress(progress: Int) {
        // 通过动画过渡到目标进度，目标进度最小为2
        mAnimator?.setIntValues(
            getProgress(),
            if (progress <= 2) 2 else progress
        )

        mAnimator?.start()
    }

    override fun setProgress(progress: Int, animate: Boolean) {
        if (animate) {
            setProgress(progress)
        } else {
            // The non-animated path skips the minimum of 2.
            super.setProgress(progress, animate)
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 300L
    }
}
