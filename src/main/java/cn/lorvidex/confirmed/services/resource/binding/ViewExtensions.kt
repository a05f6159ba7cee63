/*
 * Fades and slides views with property animations whose default duration is the platform's medium
 * animation time. The hide and show helpers share setAlphaWithAnimation: hiding fades from 1 to 0
 * and then calls gone, showing sets alpha to 0, calls show and fades back to 1. Each skips the
 * animation when the view is already in the target state, though the end action variants still run
 * their callback then.
 */
package cn.lorvidex.confirmed.services.resource.binding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

fun View.animateTranslateY(
    finalPosition: Float,
    animationDuration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime)
        .toLong(),
    listener: Animator.AnimatorListener? = null
) {
    // Animates from the current translationY to finalPosition, so repeated calls continue from
    // wherever the view sits.
    val animator = ObjectAnimator.ofFloat(this, "translationY", finalPosition)
    animator.duration = animationDuration
    listener?.let(animator::addListener)
    animator.start()
}

fun View.hideWithAlphaAndEndAction(
    duration: Long =
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), endAction: (() -> Unit)? = null
) {
    // INVISIBLE and GONE views are not animated; the callback runs at once.
    if (visibility == View.VISIBLE) {
        alpha = 1F
        setAlphaWithAnimation(0f, duration)
            .withEndAction {
                // The callback runs before gone(), so it still sees the view visible with alpha 0.
                endAction?.invoke()
                gone()
            }
    } else {
        endAction?.invoke()
    }
}

fun View.hideWithAlphaTransition(
    duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
    listener: Animator.AnimatorListener? = null
) {
    if (visibility == View.VISIBLE) {
        alpha = 1F
        setAlphaWithAnimation(
            0f, duration, listener
        ).withEndAction { gone() }
    }
}

fun View.setAlphaWithAnimation(
    alpha: Float = 1f,
    duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
    listener: Animator.AnimatorListener? = null
): ViewPropertyAnimator {
    // animate() returns the view's shared animator, so passing a null listener clears one left by
    // an earlier call.
    return animate()
        .alpha(alpha)
        .setDuration(duration)
        .setListener(listener)
}

fun View.showWithAlphaAndEndAction(
    duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), endAction: (() -> Unit)? = null
) {
    // The 0.9999 threshold treats a nearly opaque visible view as already shown, so it is not
    // reset to transparent and faded again.
    if (visibility == View.VISIBLE && alpha > 0.9999) {
        endAction?.invoke()
        return
    } else {
        // Starting from 0 makes the fade begin transparent even if the view was partly faded.
        alpha = 0F
        show()
    }

    // The default target alpha of 1f makes this a fade in.
    setAlphaWithAnimation(duration = duration)
        .withEndAction { endAction?.invoke() }
}

fun View.showWithAlphaTransition(
    duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
    listener: Animator.AnimatorListener? = null
) {
    if (visibility == View.VISIBLE && alpha > 0.9999) {
        return
    } else {
        alpha = 0F
        show()
    }
    setAlphaWithAnimation(
        duration = duration,
        listener = listener
    )
}
