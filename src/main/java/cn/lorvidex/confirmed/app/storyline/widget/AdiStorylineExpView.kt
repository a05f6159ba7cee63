/*
 * Shows current and maximum experience with a progress bar and plays an overlay for each
 * experience gain or loss. setExp sets the totals directly. setRealExp fades the overlay in, holds
 * it, then fades it out while the number counts up to the new total and the progress bar moves.
 * Deltas that arrive while an overlay is playing are kept in a list. The end action replays them
 * one at a time, and isRealExpJobRunning guards the sequence.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineExpVeiwBinding
import com.taltarex.lib.utils.ktx.dp2px
import java.util.LinkedList
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class AdiStorylineExpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val REAL_EXP_HIDE_DELAY = 800L
        private const val REAL_EXP_SHOW_DURATION = 300L
        private const val NUM_DURATION = 500L
    }

    private val binding =
        ItemStorylineExpVeiwBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Show and hide share one ViewPropertyAnimator, so a duration or start delay set by one
     * carries into the next start unless it is reset.
     */
    private val realExpAnimate: ViewPropertyAnimator by lazy {
        binding.rootLayout.animate()
    }

    private val tranY: Float = context.dp2px(10f)
    private var currentExp = 0
    private var maxExp = 0
    private var realExp = 0

    private val numAnimator: ValueAnimator by lazy {
        ValueAnimator.ofObject(NumberEvaluator()).setDuration(NUM_DURATION).also { animator ->
            animator.addUpdateListener { animation ->
                binding.storylineTitle.text = (animation.getAnimatedValue() as Int).toString()
            }
        }
    }

    /**
     * Interpolates linearly and truncates toward zero: 40 to 60 at fraction 0.5 gives 50, and 60
     * to 40 at 0.25 gives 55.
     */
    inner class NumberEvaluator : TypeEvaluator<Int> {
        override fun evaluate(fraction: Float, startValue: Int?, endValue: Int?): Int {
            val startInt: Int = startValue ?: 0
            val endInt: Int = endValue ?: 0
            return ((endInt - startInt) * fraction).toInt() + startInt
        }
    }

    private fun hideRealExp() {
        // The count-up and the currentExp update run when the fade-out begins, after the 800 ms
        // hold. The end action clears the running flag before polling, so the next delta plays
        // instead of being queued again.
        realExpAnimate.alpha(0f).setDuration(REAL_EXP_SHOW_DURATION).setStartDelay(REAL_EXP_HIDE_DELAY).withStartAction {
            startNumAnimator(currentExp, currentExp + realExp)
            currentExp += realExp
            setProgress()
        }.withEndAction {
            binding.rootLayout.visibility = GONE
            isRealExpJobRunning = false
            realExpList.poll()?.also { setRealExp(it) }
        }.start()

    }

    private fun setProgress() {
        // Integer percent: 45 of 120 gives 37. A zero maximum shows 0 instead of dividing by zero.
        binding.progressBar.setProgress(if (maxExp == 0) 0 else currentExp * 100 / maxExp)
    }

    private fun showRealExp() {
        binding.rootLayout.alpha = 0f
        binding.rootLayout.translationY = tranY
        binding.rootLayout.visibility = VISIBLE
        // The start delay is reset to zero because hideRealExp left 800 ms on the shared animator.
        realExpAnimate.translationY(0f).alpha(1f).setDuration(REAL_EXP_SHOW_DURATION).setStartDelay(0L).withEndAction {
            hideRealExp()
        }.start()
    }

    private fun startNumAnimator(start: Int, end: Int) {
        numAnimator.setObjectValues(start, end)
        numAnimator.start()
    }

    private val realExpList = LinkedList<Int>()
    private var isRealExpJobRunning = false

    @SuppressLint("SetTextI18n")
    fun setExp(maxExp: Int, currentExp: Int) {
        // Unchanged values return early, so the shown text and progress are not reset.
        if (this.currentExp == currentExp && this.maxExp == maxExp) return
        this.currentExp = currentExp
        this.maxExp = maxExp
        binding.storylineTitle.text = currentExp.toString()
        binding.storylineDate.text = "/${maxExp}"
        setProgress()
    }

    fun setRealExp(realExp: Int) {
        // A zero delta is ignored and shows no overlay.
        if (realExp == 0) return
        if (isRealExpJobRunning) {
            // push and poll both work at the head of the list, so the most recently queued delta
            // plays next.
            realExpList.push(realExp)
            return
        }
        isRealExpJobRunning = true
        this.realExp = realExp
        // A negative delta uses the loss string with its absolute value, so -15 shows 15.
        binding.realtimeExp.text = if (realExp>0) context.getString(R.string.storyline_gain_exp, realExp.toString()) else context.getString(R.string.storyline_lose_exp, abs(realExp).toString())
        showRealExp()
    }

    init {
        // Gives the progress bar the same duration as the number animation.
        binding.progressBar.setAnimateDuration(NUM_DURATION)
    }

}
