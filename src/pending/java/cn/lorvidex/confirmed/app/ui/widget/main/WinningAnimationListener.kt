/*
 * Drives the winning overlay from a Lottie animation's start: it fires the callbacks, vibrates,
 * shows the GT image and schedules a fade-out of the overlay. Only onAnimationStart does anything;
 * the other three callbacks are empty.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.gone

// Once the winning animation starts, fades out the overlay after a delay and then clears it.
class WinningAnimationListener(
    private val onStart: () -> Unit,
    private val view: LottieAnimationView,
    private val activity: MainActivity,
    private val useGt: Boolean,
    private val onEnd: () -> Unit,
    private val onFadeOut: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart.invoke()
        SensorUtils.vibrate(view.context, 500)
        activity.showGTAnim(useGt)
        // The fade lasts 300 ms after the start delay, so with useGt the overlay is transparent
        // 3900 ms after start, otherwise after 2800 ms.
        activity.mBinding.winningAnimLayout.animate().alpha(0.0f)
            .setDuration(300)
            .withEndAction {
                onEnd.invoke()
                activity.mBinding.winningAnimLayout.gone()
                activity.mBinding.gtImageView.gone()
                activity.mBinding.gtImageView.setImageDrawable(null)
                // This removes this listener as well, so a later start of the same view does not
                // schedule the fade again.
                view.removeAllAnimatorListeners()
            }
            .withStartAction {
                onFadeOut.invoke()
            }
            .setStartDelay(if (useGt) 3600L else 2500L)
            .start()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
