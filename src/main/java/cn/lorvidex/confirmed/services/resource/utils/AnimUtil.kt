/*
 * Animates a view's height between two pixel values with a custom Animation whose
 * applyTransformation rewrites layoutParams.height and requests layout on every frame. Both
 * functions interpolate linearly on the interpolated time, so any easing comes from the
 * Animation's interpolator. collapse hides the view when it shrinks to zero and can notify the
 * caller when it ends. expand sets the start height up front and calls show() when the animation
 * begins.
 */
package cn.lorvidex.confirmed.services.resource.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

object AnimUtil {

    /**
     * @param initialHeight 视图原本的高度
     * @param targetHeight 收缩到视图最终的高度
     */
    fun collapse(
        view: View,
        initialHeight: Int,
        targetHeight: Int,
        duration: Long = 500,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Positive when shrinking. For example, going from 300 to 100 gives 200, so at
        // interpolatedTime 0.25 the height is 300 - 50 = 250.
        val diffHeight = initialHeight - targetHeight
        val expandAnimation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                // The last frame writes the exact target rather than a rounded interpolation. A
                // target of 0 calls gone() instead and leaves the height from the previous frame.
                if (interpolatedTime == 1f) {
                    if (targetHeight == 0) {
                        view.gone()
                    } else {
                        view.layoutParams.height = targetHeight
                        view.requestLayout()
                    }
                } else {
                    view.layoutParams.height = initialHeight - (diffHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
        }
        expandAnimation.duration = duration
        expandAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Runs after the last frame, so the caller sees the final height or the gone
                // state.
                onAnimationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(expandAnimation)
    }

    /**
     * @param initialHeight 视图展开的初始高度
     * @param targetHeight 视图最终需要展开的高度
     */
    fun expand(
        view: View,
        initialHeight: Int,
        targetHeight: Int,
        duration: Long = 500
    ) {
        // Set before the animation starts so the view is not laid out at its old height until the
        // first frame.
        view.layoutParams.height = initialHeight
        view.requestLayout()
        val diffHeight = targetHeight - initialHeight
        val expandAnimation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                view.layoutParams.height = if (interpolatedTime == 0f) {
                    initialHeight
                } else {
                    (initialHeight + diffHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }
        }
        expandAnimation.duration = duration
        expandAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                view.show()
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(expandAnimation)
    }
}
