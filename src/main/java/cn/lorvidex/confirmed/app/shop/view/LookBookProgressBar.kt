/*
 * Adapts a Material LinearProgressIndicator to ILookBookProgressBar by keeping the indicator on a
 * fixed PROGRESS_MAX scale and converting caller values against mLastMaxValue. setMax changes only
 * the stored scale, so progress set earlier keeps its indicator position.
 */
package cn.lorvidex.confirmed.app.shop.view

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import cn.lorvidex.confirmed.app.shop.ui.lookbook.ILookBookProgressBar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.taltarex.lib.utils.ktx.dp2px

@StabilityInferred(parameters = 0)
class LookBookProgressBar(
    val context: Context, barBackgroundColor: Int, secondaryColor: Int
) : ILookBookProgressBar {
    // The indicator runs on a fixed fine-grained scale; values are mapped from mLastMaxValue
    val progressBar: LinearProgressIndicator =
        LinearProgressIndicator(context, null, 0).apply {
            trackColor = barBackgroundColor
            setIndicatorColor(secondaryColor)
            max = PROGRESS_MAX.toInt()
            showAnimationBehavior = LinearProgressIndicator.SHOW_INWARD
            hideAnimationBehavior = LinearProgressIndicator.HIDE_INWARD
        }

    private var mLastMaxValue: Int = 100

    companion object {
        private const val PROGRESS_MAX = 1000_000.0
    }

    override val max: Int get() = mLastMaxValue

    /**
     * Truncates after floating division. With max 3, setProgress(1) stores 333333, which reads
     * back as 0.999999 and so gives 0.
     */
    override val progress: Int get() = (progressBar.progress / PROGRESS_MAX * mLastMaxValue).toInt()

    override fun progressToMax() {
        // progress then reports mLastMaxValue.
        progressBar.setProgressCompat(PROGRESS_MAX.toInt(), true)
    }

    override fun setBarBackgroundColor(color: Int) {
        progressBar.trackColor = color
    }

    override fun setMax(maxProgress: Int) {
        if (mLastMaxValue == maxProgress) return
        mLastMaxValue = maxProgress
    }

    override fun setProgress(progress: Int, animated: Boolean) {
        progressBar.setProgressCompat((PROGRESS_MAX / mLastMaxValue * progress).toInt(), animated)
    }

    override fun setSecondaryColor(color: Int) {
        progressBar.setIndicatorColor(color)
    }

    override fun setWidth(widthDp: Int) {
        progressBar.run {
            layoutParams.apply {
                this.width = this@LookBookProgressBar.context.dp2px(widthDp.toFloat()).toInt()
                // Clearing a weight stops the LinearLayout from overriding the fixed pixel width.
                // layoutParams must already be set.
                if (this is LinearLayout.LayoutParams) {
                    weight = 0f
                }
            }
            requestLayout()
        }
    }
}
