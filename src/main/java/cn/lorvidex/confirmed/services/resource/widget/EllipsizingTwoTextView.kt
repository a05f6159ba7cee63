package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.taltarex.lib.logger.LoggingPlugin

/**
 * Shows two strings as "first - second" and, when that needs more lines than the limit, cuts the
 * first string and adds "..." so the second stays whole. Recalculation is lazy: onTextChanged
 * (except during resetText's own change) and setMaxLines mark the view stale, and the next onDraw
 * runs resetText. setFirstText and setSecondText do not mark it stale, so new strings appear only
 * after a later text change or setMaxLines. Listeners hear only about flips of the ellipsized
 * state.
 */
class EllipsizingTwoTextView : AppCompatTextView, LoggingPlugin {
    companion object {
        private const val ELLIPSIS = "..."
        private const val SPLIT = " - "
    }

    interface EllipsizeListener {
        fun ellipsizeStateChanged(ellipsized: Boolean)
    }

    /**
     * -1 means no limit, and resetText then skips measuring.
     */
    private var maxLines = -1
    private var lineSpacingMult = 1.0f
    private var lineAdditionalVerticalPadding = 0.0f
    private var isEllipsized = false
    private var isStale = false
    /**
     * Stops resetText's own text assignment from marking the view stale again, which would rerun
     * resetText on every draw.
     */
    private var programmaticChange = false
    private var firstText: String? = null
    private var secondText: String? = null
    private val ellipsizeListeners: MutableList<EllipsizeListener> = ArrayList()

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    /**
     * Measures with the current width minus horizontal padding and the spacing recorded by
     * setLineSpacing, so the line count matches what is drawn only after the view has a width.
     */
    private fun createWorkingLayout(workingText: String): Layout {
        return StaticLayout(
            workingText,
            paint,
            width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMult,
            lineAdditionalVerticalPadding,
            false
        )

    }

    private fun resetText() {
        val maxLines = getMaxLines()
        // Kotlin string templating turns a null part into the text "null".
        var workingText = firstText + SPLIT + secondText
        d("[EllipsizingTwoTextView] 1 $workingText")
        var ellipsized = false
        val layout = if (maxLines != -1) createWorkingLayout(workingText) else null
        if (layout != null && layout.lineCount > maxLines) {
            var lastLineEnd = layout.getLineEnd(maxLines - 1).coerceAtMost(firstText!!.length)
            val firstTextSubText = firstText!!.substring(0, lastLineEnd)
            // Drops spaces and control characters at both ends.
            val firstTextTrimming = firstTextSubText.trim { it <= ' ' }
            workingText = firstTextTrimming + ELLIPSIS + SPLIT + secondText
            d("[EllipsizingTwoTextView] 2 $workingText")
            // Shorten the first text one character at a time until everything fits
            while (createWorkingLayout(workingText).lineCount > maxLines) {
                lastLineEnd--
                d("[EllipsizingTwoTextView] 3 $lastLineEnd")
                // Reaching -1 means even an empty first part did not fit, and the "... - second"
                // text is kept.
                if (lastLineEnd == -1) break
                if (lastLineEnd <= workingText.length) {
                    val shortenedFirstText = firstText!!.substring(0, lastLineEnd)
                    workingText = shortenedFirstText + ELLIPSIS + SPLIT + secondText
                    d("[EllipsizingTwoTextView] 4 $workingText")
                }
            }
            // Set whenever the full text overflowed, even if the loop gave up.
            ellipsized = true
        }
        d("[EllipsizingTwoTextView] 5 $workingText")
        // Skips reassigning identical text, which would trigger another layout pass.
        if (workingText != getText()) {
            programmaticChange = true
            // finally clears the flag even if setting the text throws.
            try {
                text = workingText
            } finally {
                programmaticChange = false
            }
        }
        isStale = false
        // Listeners are called only when the state changes, not on every reset.
        if (ellipsized != isEllipsized) {
            isEllipsized = ellipsized
            for (listener in ellipsizeListeners) {
                listener.ellipsizeStateChanged(ellipsized)
            }
        }
    }

    override fun getMaxLines(): Int {
        return maxLines
    }

    fun isEllipsized(): Boolean {
        return isEllipsized
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        if (!programmaticChange) {
            isStale = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isStale) {
            // We have to reset our text only when it's stale
            super.setEllipsize(null)
            resetText()
        }
        super.onDraw(canvas)
    }

    /**
     * Ignores requested ellipsizing, so only resetText shortens the text.
     */
    override fun setEllipsize(where: TextUtils.TruncateAt) {
        // Ellipsize settings are not respected
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        // Stored for createWorkingLayout so measuring uses the same spacing as drawing.
        lineAdditionalVerticalPadding = add
        lineSpacingMult = mult
        super.setLineSpacing(add, mult)
    }

    override fun setMaxLines(lines: Int) {
        super.setMaxLines(lines)
        maxLines = lines
        // A new limit changes the fit, so the next draw recalculates.
        isStale = true
    }

    fun addEllipsizeListener(listener: EllipsizeListener?) {
        if (listener == null) {
            // A null listener is rejected; duplicates are allowed, and each copy is called.
            throw NullPointerException()
        }
        ellipsizeListeners.add(listener)
    }

    fun removeEllipsizeListener(listener: EllipsizeListener?) {
        // ArrayList.remove drops only the first matching entry.
        ellipsizeListeners.remove(listener)
    }

    fun setFirstText(text: String) {
        firstText = text
    }

    fun setSecondText(text: String) {
        secondText = text
    }
}
