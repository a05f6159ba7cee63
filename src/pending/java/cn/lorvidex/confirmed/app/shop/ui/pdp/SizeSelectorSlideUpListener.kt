package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import cn.lorvidex.confirmed.app.shop.R

/** After the CTA hides, applies the new CTA state and slides the button back up. */
class SizeSelectorSlideUpListener(private val onNewCta: () -> Unit,private val fragment: SizeSelectorBottomSheetDialogFragment) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The new CTA state is applied while the button is hidden, so the change is not seen
        // mid-slide.
        onNewCta()
        // Loaded on each call, so every slide-up starts from a fresh animation.
        val slideUp = AnimationUtils.loadAnimation(this.fragment.requireContext(), R.anim.slide_up)
        this.fragment.mBinding.addToBagButton.startAnimation(slideUp)
    }

}
