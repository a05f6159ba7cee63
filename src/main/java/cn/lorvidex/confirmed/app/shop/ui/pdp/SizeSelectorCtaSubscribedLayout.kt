/*
 * Switches an AdiButton to the subscribed-for-arrival-notifications look when invoked, with a
 * checked icon, loading its text and drawable through the owning fragment.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.AdiButton

/** Shows the "subscribed for arrival notifications" CTA. */
internal class SizeSelectorCtaSubscribedLayout(private val button: AdiButton,private val fragment: SizeSelectorBottomSheetDialogFragment) : Function0<Unit> {

    override fun invoke() {
        this.button.setLeftText(this.fragment.getString(R.string.subscribed_for_arrival_notifications))
        // requireContext throws if the fragment is not attached.
        this.button.setRightImage(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.ic_vec_notification_checked))
        // Forces full opacity, whatever alpha the icon carried before.
        this.button.rightImage.alpha = 1.0f
    }

}
