/*
 * Shows a duration as separate hour, minute and second text views inflated into this linear
 * layout. setTime formats the duration with TimeFormatter and splits the result on colons to fill
 * the three fields, and setTextSize resizes all three together in sp.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import common.app.base.module.core.util.time.TimeFormatter
import cn.lorvidex.confirmed.app.core.R
import kotlin.jvm.JvmOverloads

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val hourView: TextView
    private val minuteView: TextView
    private val secondView: TextView

    init {
        // attachToRoot is true, so the inflated children are added to this view and findViewById
        // on the returned view finds them.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_count_down_view, this, true)
        hourView = view.findViewById(R.id.hourView)
        minuteView = view.findViewById(R.id.minuteView)
        secondView = view.findViewById(R.id.secondView)
    }

    fun setHourMinuteSecond(hour: String, minute: String, second: String) {
        hourView.text = hour
        minuteView.text = minute
        secondView.text = second
    }

    fun setTextSize(size: Float) {
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setTime(duration: Long) {
        val split = TimeFormatter.formatter.formatDuration(duration).split(":")
        // A formatted result that does not split into exactly three parts, such as "05:30", shows
        // "-1" in every field.
        if (split.size == 3) {
            setHourMinuteSecond(split[0], split[1], split[2])
        } else {
            setHourMinuteSecond("-1", "-1", "-1")
        }
    }
}
