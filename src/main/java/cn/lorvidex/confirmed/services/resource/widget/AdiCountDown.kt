/*
 * Text countdown label styled with design tokens. startCountdown measures the time left to an end
 * date against ServerClock and runs a CountDownTimer that forwards each remaining value to onTick;
 * the label text only changes through setTime. On detach the timer is cancelled but
 * resumeCountdown is kept, and the next attach replays it, restarting against the same end date;
 * cancelCountdown drops both.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiCountDownBinding
import cn.lorvidex.confirmed.services.time.ServerClock

class AdiCountDown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TIME_FORMAT_NORMAL = "%s : %s : %s"
        const val TIME_FORMAT_WITHOUT_SPACE = "%s:%s:%s"

        private const val DEFAULT_COLOR = "color/bodytext/fill/title"
        private const val DEFAULT_STYLE = "font/en/label9"
    }

    var timeFormat = TIME_FORMAT_NORMAL

    private var futureMilliseconds: Long = 0L

    private val binding: LayoutAdiCountDownBinding = LayoutAdiCountDownBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var styleString: String
    private lateinit var colorString: String

    /**
     * Restyles at once with the colour and style tokens read in init.
     */
    var theme: String? = null
        set(value) {
            field = value
            setTextStyle(colorString, styleString, value)
        }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set only while a countdown is pending; cleared by cancelCountdown and when the countdown
     * finishes.
     */
    private var resumeCountdown: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        isBaselineAligned = true

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AdiCountDown, 0, 0
        )

        styleString = typedArray.getString(R.styleable.AdiCountDown_acd_text_style) ?: "font/en/label9"
        colorString = typedArray.getString(R.styleable.AdiCountDown_acd_text_color) ?: "color/bodytext/fill/title"

        setTextStyle(
            textColor = colorString, style = styleString, theme = theme,
        )
        typedArray.recycle()
    }


    private fun setTextStyle(
        textColor: String? = DEFAULT_COLOR,
        style: String? = DEFAULT_STYLE,
        theme: String?
    ) {
        binding.countDownText.applyDesignToken(textColor, style, theme = theme)
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        resumeCountdown = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A live timer means nothing was cancelled, so the replay only happens after a detach.
        if (countDownTimer == null) resumeCountdown?.invoke()
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * An end date already passed shows zero and returns without calling onTick or onFinish and
     * without storing a resume action.
     */
    fun startCountdown(
        endDate: Long, onTick: (Long) -> Unit, onFinish: () -> Unit
    ) {
        cancelCountdown()
        futureMilliseconds = endDate - ServerClock.now()

        if (futureMilliseconds <= 0L) {
            setTime(0L)
            return
        }

        // The replay calls startCountdown, which replaces this lambda. If the end passed while
        // detached no timer is created, so onFinish is called here because the timer's own
        // onFinish never ran.
        resumeCountdown = {
            startCountdown(endDate, onTick, onFinish)
            if (countDownTimer == null) {
                resumeCountdown = null
                onFinish.invoke()
            }
        }

        // Ticks about every 320 ms, each passing the milliseconds left.
        countDownTimer = object : CountDownTimer(futureMilliseconds, 320L) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                resumeCountdown = null
                onFinish.invoke()
            }
        }.also { it.start() }
    }

    /**
     * Negative durations are shown as zero.
     */
    fun setTime(duration: Long) {

        if (duration < 0L) {
            return setTime(0L)
        }

        val time = DateUtil.getCountDownTime(duration)
        setTime(
            time.first, time.second, time.third
        )
    }

    /**
     * With TIME_FORMAT_NORMAL, setTime("01", "02", "03") shows "01 : 02 : 03"; timeFormat must be
     * changed before the call to drop the spaces.
     */
    fun setTime(hour: String, minute: String, second: String) {
        binding.countDownText.text = String.format(timeFormat, hour, minute, second)
    }
}
