/*
 * Data binding adapters that pass countdown, padding, timeColor and timeSize attributes to
 * CountDownTextView, and countdown and timeColor to AdiCountDownView. The countdown and timeColor
 * attribute names map to both view classes, and data binding chooses the adapter by the type of
 * view the attribute is set on.
 */
package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

object CountDownBind {

    @JvmStatic
    @BindingAdapter("countdown")
    fun setCountdown(countDownTextView: CountDownTextView, duration: Long) {
        countDownTextView.setTime(duration)
    }

    @JvmStatic
    @BindingAdapter("padding")
    fun setPadding(countDownTextView: CountDownTextView, padding: Float) {
        // The padding value is in dp and applies only to the two separator views.
        countDownTextView.setSymbolPadding(padding)
    }

    @JvmStatic
    @BindingAdapter("timeColor")
    fun setTimeColor(countDownTextView: CountDownTextView, color: Int) {
        countDownTextView.setTimeColor(color)
    }

    @JvmStatic
    @BindingAdapter("timeSize")
    fun setTimeZize(countDownTextView: CountDownTextView, timeSize: Float) {
        // Text size is applied in sp to all five text views.
        countDownTextView.setTextSize(timeSize)
    }

    @JvmStatic
    @BindingAdapter("countdown")
    fun setCountdown(adiCountDownView: AdiCountDownView, duration: Long) {
        adiCountDownView.setTime(duration)
    }

    @JvmStatic
    @BindingAdapter("timeColor")
    fun setTimeColor(adiCountDownView: AdiCountDownView, color: Int) {
        adiCountDownView.setTimeColor(color)
    }
}
