/*
 * Switches an AdiButton to the subscribe-for-arrival-notifications look when invoked, loading its
 * text and drawable through the owning fragment.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.AdiButton

/** Shows the "subscribe for arrival notifications" CTA. */
internal class SizeSelectorCtaNotifyLayout(private val button: AdiButton,private val fragment: SizeSelectorBottomSheetDialogFragment) : Function0<Unit> {

    override fun invoke() {
        this.button.setLeftText(this.fragment.getString(R.string.subscribe_for_arrival_notifications))
        // requireContext throws if the fragment is not attached, so invoke only while it is.
        this.button.setRightImage(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.ic_vec_notification_cta))
        // Forces full opacity, whatever alpha the image had before.
        this.button.rightImage.alpha = 1.0f
    }

}
