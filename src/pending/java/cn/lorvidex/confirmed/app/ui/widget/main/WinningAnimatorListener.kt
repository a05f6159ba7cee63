/*
 * Starts the winning celebration when the Lottie animation begins: it calls the start callback,
 * vibrates for 500 ms and shows the GT animation. After a delay it fades the winning layout out
 * over 300 ms, calling the fade-out callback as the fade starts and the end callback when it
 * finishes, then hides and clears the layout.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.gone

class WinningAnimatorListener(
    private val onStart: () -> Unit,
    private val view: LottieAnimationView,
    private val activity: MainActivity,
    private val useGt: Boolean,
    private val onEnd: () -> Unit,
    private val onFadeOut: () -> Unit
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart()
        SensorUtils.vibrate(view.context, 500L)
        activity.showGTAnim(useGt)
        // With GT the layout stays visible longer before fading: 3600 ms instead of 2500 ms.
        val delay = if (useGt) 3600L else 2500L
        activity.mBinding.layoutWinning.animate().alpha(0f).setDuration(300)
            .withStartAction {
                onFadeOut()
            }
            .withEndAction {
                onEnd()
                activity.mBinding.layoutWinning.gone()
                activity.mBinding.ivWinningBackground.gone()
                activity.mBinding.ivWinningBackground.setImageDrawable(null)
                // Removing the listeners keeps this listener from running again if the view plays
                // once more.
                view.removeAllAnimatorListeners()

            }
            .setStartDelay(delay).start()
    }

    /**
     * End, cancel and repeat do nothing, because the fade's end action handles teardown.
     */
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
