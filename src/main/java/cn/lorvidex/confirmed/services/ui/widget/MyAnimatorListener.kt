/*
 * Gives every Animator.AnimatorListener callback an empty default body, so implementers override
 * only the callbacks they need.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.animation.Animator

interface MyAnimatorListener :Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationStart(animation: Animator) {}
}
