package com.taltarex.lib.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator

object AnimationUtils {
    /**
     * Animates the view's alpha from [from] to [to] over [duration] ms. With [stay] false the
     * view fades back to [from] after [stayMillis] ms, as a tip that shows for a moment.
     */
    fun fade(view: View, from: Float, to: Float, duration: Long, stay: Boolean = true, stayMillis: Long = 0L) {
        view.animate().cancel()
        view.alpha = from
        view.animate().alpha(to).setStartDelay(0L).setDuration(duration).withEndAction {
            if (!stay) {
                view.animate().alpha(from).setStartDelay(stayMillis).setDuration(duration).start()
            }
        }.start()
    }

    /**
     * Shakes the view sideways by [offset] px a few times, as for an input error.
     */
    fun shake(view: View, offset: Float) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, offset).apply {
            interpolator = CycleInterpolator(3f)
            duration = 400L
        }.start()
    }
}
