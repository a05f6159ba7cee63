/*
 * Countdown shown as three digit fields with two separators between them, all taken from one
 * inflated layout. XML attributes may set the text size in pixels and the separator padding;
 * setters later change size in sp, separator padding in dp, letter spacing of the digits and the
 * colour of all five views. setTime(duration) splits a duration through DateUtil and fills the
 * three fields.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.resource.R
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

class AdiCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), LoggingPlugin {

    private lateinit var hourView: TextView
    private lateinit var minuteView: TextView
    private lateinit var secondView: TextView
    private lateinit var symbol_1: TextView
    private lateinit var symbol_2: TextView


    init {


        val parentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_adi_count_down_view, this, true)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AdiCountDownView
        )

        // The defaults 0 and -1 mean the attribute is absent, so the checks below leave the
        // layout's own size and padding in place.
        val timeSize = typedArray.getDimensionPixelSize(
            R.styleable.AdiCountDownView_acd_text_size, 0
        )

        val symbolPadding = typedArray.getDimensionPixelSize(
            R.styleable.AdiCountDownView_acd_text_padding, -1
        )
        typedArray.recycle()

        hourView = parentView.findViewById(R.id.hourView)
        minuteView = parentView.findViewById(R.id.minuteView)
        secondView = parentView.findViewById(R.id.secondView)
        symbol_1 = parentView.findViewById(R.id.symbol_1)
        symbol_2 = parentView.findViewById(R.id.symbol_2)

        if (timeSize > 0) {
            hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize.toFloat())
            minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize.toFloat())
            secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize.toFloat())
            symbol_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize.toFloat())
            symbol_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize.toFloat())
        }

        if (symbolPadding >= 0) {
            setSymbolPadding(symbolPadding)
        }
    }


    /**
     * Only the digit fields; the separators keep their spacing.
     */
    fun setLetterSpacing(spacing: Float) {
        hourView.letterSpacing = spacing
        minuteView.letterSpacing = spacing
        secondView.letterSpacing = spacing
    }

    /**
     * Takes dp: at density 2, padding 4 becomes 8 px on each side of both separators.
     */
    fun setSymbolPadding(padding: Float) {
        setSymbolPadding(context.dp2px(padding).toInt())
    }

    /**
     * Takes pixels and sets left and right padding, with a fixed 3 dp top padding and none at the
     * bottom.
     */
    private fun setSymbolPadding(padding: Int) {
        symbol_1.setPadding(
            padding, context.dp2px(3.0F).toInt(), padding, 0
        )
        symbol_2.setPadding(
            padding, context.dp2px(3.0F).toInt(), padding, 0
        )
    }

    /**
     * Unlike the XML attribute, which is in pixels, this size is in sp and covers the separators
     * too.
     */
    fun setTextSize(size: Float) {
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        symbol_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        symbol_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * The three parts of the result are passed on as hour, minute and second in that order.
     */
    fun setTime(duration: Long) {
        val time = DateUtil.getCountDownTime(duration)
        setTime(
            time.first, time.second, time.third
        )
    }

    /**
     * 设置倒计时内容
     * @param second 秒
     */
    fun setTime(hour: String, minute: String, second: String) {
        hourView.setText(hour)
        minuteView.setText(minute)
        secondView.setText(second)
    }

    /**
     * Applies to the separators as well as the digits.
     */
    fun setTimeColor(color: Int) {
        hourView.setTextColor(color)
        minuteView.setTextColor(color)
        secondView.setTextColor(color)
        symbol_1.setTextColor(color)
        symbol_2.setTextColor(color)
    }

}
