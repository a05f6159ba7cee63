/*
 * Shortens text that overflows maxLines and ends it with an ellipsis plus a clickable "more" label
 * drawn in the current text color. onMeasure lets TextView lay out first, then rebuilds the text:
 * it keeps the lines before the last visible line and trims that line to fit beside the tail.
 * Assigning the rebuilt text triggers a new layout. Taps on the tail reach the listener through
 * LinkMovementMethod and the ClickableSpan.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.storyline.R

import kotlin.jvm.JvmOverloads

@SuppressLint("AppCompatCustomView")
class AdiTailTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {
    companion object {
        private const val LINE_BREAKER = "\n"
        private const val ELLIPSIS = "…"
        private const val ENGLISH_ELLIPSIS = "..."
    }

    private var isEllipsized = false
    private var onMoreClickListener: (() -> Unit)? = null
    private val tailText = context.getString(R.string.action_more)

    private val ssb = SpannableStringBuilder()
    /**
     * The span copies currentTextColor after the default link styling, so the tail keeps the text
     * color instead of the link color.
     */
    private val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onMoreClickListener?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = currentTextColor
        }
    }
    private val ellipsis: String

    init {
        // A transparent highlight hides the selection color that LinkMovementMethod shows while
        // the tail is pressed.
        setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent))
        movementMethod = LinkMovementMethod.getInstance()
        // When the language flag is set, the single ellipsis character is used; otherwise three
        // dots are used.
        ellipsis = if (AppSpManager.instance.isChinese) ELLIPSIS else ENGLISH_ELLIPSIS
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isEllipsized) {
            return
        }
        val lineCount = lineCount
        val layout = layout
        val maxLines = maxLines
        // Rebuilding only happens when the layout reaches maxLines and there is text.
        if (maxLines != 0 && lineCount >= maxLines && !text.isNullOrEmpty()) {
            val lastLine = maxLines - 1
            val end = layout.getLineEnd(lastLine)
            val start = layout.getLineStart(lastLine)
            // If the last visible line already ends at the end of the text, nothing is hidden, so
            // the text is left unchanged.
            if (end >= text.length) {
                return
            }
            val head = text.subSequence(0, start)
            val tail = ellipsis + tailText
            val tailWidth = paint.measureText(tail)
            // A trailing newline is dropped so that the ellipsis stays on the same line.
            val original =
                if (LINE_BREAKER == text[end - 1].toString()) text.subSequence(start, end - 1)
                else text.subSequence(start, end)
            // Example: with 600px available and a 100px tail, the last line is shortened to fit
            // 500px.
            val availableSize = measuredWidth - paddingLeft - paddingRight

            // ellipsize()在无需省略时会返回原始的text参数, 发生省略时返回新的CharSequence, 因此通过引用比较即可判断是否发生了省略处理
            val ellipsized = TextUtils.ellipsize(original, paint, availableSize - tailWidth, TextUtils.TruncateAt.END)
            // When shortening happens, the last character is dropped because it is the ellipsis
            // that ellipsize added, and this code appends its own.
            val bodySequence = if (ellipsized.length > 2 && ellipsized !== original) {
                ellipsized.subSequence(0, ellipsized.length - 1)
            } else {
                original
            }
            ssb.clear()
            ssb.append(head)
            // Result: the earlier lines, then the shortened last line, then the ellipsis, then the
            // tail label.
            ssb.append(bodySequence).append(ellipsis).append(tailText)
            var spanStart = ssb.length - tailText.length
            if (spanStart == -1) {
                spanStart = 0
            }
            // The span covers only the tail label, so only taps on it call the listener.
            ssb.setSpan(clickSpan, spanStart, ssb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            text = ssb
            isEllipsized = false
        }
    }

    fun setOnMoreClickListener(onMoreClickListener: () -> Unit) {
        this.onMoreClickListener = onMoreClickListener
    }
}
