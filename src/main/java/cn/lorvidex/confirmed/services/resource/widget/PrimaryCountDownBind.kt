/*
 * Data-binding adapters that route the countdown and countdownText layout attributes to
 * PrimaryCountDownView's setTime(Long) and setText.
 */
package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

object PrimaryCountDownBind {
    @JvmStatic
    @BindingAdapter("countdown")
    fun setCountdown(adiCountDownView: PrimaryCountDownView, duration: Long) {
        // Converted to hour, minute and second strings inside the view.
        adiCountDownView.setTime(duration)
    }

    @JvmStatic
    @BindingAdapter("countdownText")
    fun setCountdownText(adiCountDownView: PrimaryCountDownView, text: String) {
        adiCountDownView.setText(text)
    }
}
