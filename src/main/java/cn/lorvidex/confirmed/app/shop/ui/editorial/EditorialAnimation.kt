/*
 * Plays a one-shot hint on the editorial screen. After 300 ms the mask layout slides in from the
 * right while the view pager is fake-dragged by the same amount each frame, so both move together.
 * When the slide-in ends, end waits 1000 ms, releases the drag and slides the mask back out, then
 * calls the callback passed to start. Both stages run in the fragment's lifecycle scope.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import android.animation.Animator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.lorvidex.confirmed.app.shop.databinding.FragmentEditorialScreenBinding
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Slides the mask layout in and out while fake-dragging the view pager along with it.
 */
class EditorialAnimation(
        val fragment: EditorialScreenFragment,
        val mBinding: FragmentEditorialScreenBinding
) : LoggingPlugin {
    /**
     * Slide width in pixels (135 dp), computed lazily because it needs the fragment's context.
     */
    private val distance by lazy {
        fragment.requireContext().dp2px(135f)
    }

    fun start(onEnd: () -> Unit) {
        var animatorValue = 0f
        var lastAnimatorValue = 0f
        fragment.lifecycleScope.launch {
            delay(300)
            mBinding.maskLayout.translationX = distance
            mBinding.maskLayout.animate().setDuration(300).setInterpolator(DecelerateInterpolator(1.2f)).translationX(0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    mBinding.maskLayout.show()
                    mBinding.viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animator: Animator) {
                    end(onEnd)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }).setUpdateListener {
                // animatedValue runs from 0 to 1, so the change since the last frame times
                // distance is this frame's step; from 0.40 to 0.55 with a distance of 405 px, the
                // pager is dragged by -60.75 px.
                animatorValue = it.animatedValue as Float - lastAnimatorValue
                lastAnimatorValue = it.animatedValue as Float
                smoothScrollTo(mBinding.viewPager,-animatorValue*distance)
            }
        }
    }

    private fun end(onEnd: () -> Unit) {
        fragment.lifecycleScope.launch {
            delay(1000)
            mBinding.maskLayout.animate().setDuration(300).setInterpolator(DecelerateInterpolator(1.2f)).translationX(distance).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    mBinding.viewPager.endFakeDrag()
                }

                override fun onAnimationEnd(animator: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun smoothScrollTo(viewPager : ViewPager?,dragBy: Float) {
        // fakeDragBy only applies between beginFakeDrag and endFakeDrag, so frames outside that
        // window are skipped.
        if (viewPager != null && viewPager.isFakeDragging) {
            viewPager.fakeDragBy(dragBy)
        }
    }
}
