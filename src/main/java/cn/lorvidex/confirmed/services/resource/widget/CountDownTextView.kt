/*
 * Shows a countdown as hour, minute and second text views separated by two symbol views, all
 * inflated into this layout in init. setTime(Long) turns a duration into three strings through
 * DateUtil.getCountDownTime and passes them to setTime(String, String, String). The other setters
 * style all five views, or only the symbols. No timer runs here, so the shown time changes only
 * when a caller sets it again.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.resource.R

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

@Deprecated("Prefer to use AdiCountDownView instead",
    replaceWith = ReplaceWith("AdiCountDownView", "cn.lorvidex.confirmed.services.resource.widget.AdiCountDownView")
)
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), LoggingPlugin {

    private val hourView: TextView
    private val minuteView: TextView
    private val secondView: TextView
    private val symbol_1: TextView
    private val symbol_2: TextView

    init {
        // Passing true attaches the inflated children to this layout, so the returned view is this
        // layout and the lookups search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_count_down_view, this, true)
        hourView = view.findViewById(R.id.hourView)
        minuteView = view.findViewById(R.id.minuteView)
        secondView = view.findViewById(R.id.secondView)
        symbol_1 = view.findViewById(R.id.symbol_1)
        symbol_2 = view.findViewById(R.id.symbol_2)
    }

    fun setSymbolPadding(padding: Float) {
        // Side padding comes from dp, with a fixed 3dp top and no bottom; padding 2 gives 2dp on
        // each side.
        symbol_1.setPadding(context.dp2px(padding).toInt(), context.dp2px(3f).toInt(), context.dp2px(padding).toInt(), 0)
        symbol_2.setPadding(context.dp2px(padding).toInt(), context.dp2px(3f).toInt(), context.dp2px(padding).toInt(), 0)
    }

    fun setTextSize(size: Float) {
        hourView.setTextSize(COMPLEX_UNIT_SP, size)
        minuteView.setTextSize(COMPLEX_UNIT_SP, size)
        secondView.setTextSize(COMPLEX_UNIT_SP, size)
        symbol_1.setTextSize(COMPLEX_UNIT_SP, size)
        symbol_2.setTextSize(COMPLEX_UNIT_SP, size)
    }

    fun setTime(hour: String, minute: String, second: String) {
        hourView.text = hour
        minuteView.text = minute
        secondView.text = second
    }

    fun setTimeColor(color: Int) {
        hourView.setTextColor(color)
        minuteView.setTextColor(color)
        secondView.setTextColor(color)
        symbol_1.setTextColor(color)
        symbol_2.setTextColor(color)
    }

    fun setTime(duration: Long) {
        // The triple is read as hour, minute and second, in that order.
        DateUtil.getCountDownTime(duration).let {
            setTime(it.first, it.second, it.third)
        }
    }
}
