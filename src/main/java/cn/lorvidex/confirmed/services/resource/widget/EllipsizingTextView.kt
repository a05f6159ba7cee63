/*
 * Shortens text to the configured line count by hand instead of using TextView's built-in
 * ellipsize. Any outside text change or a setMaxLines call marks the view dirty. The next onDraw
 * builds StaticLayouts at the current width and cuts the stored full text until it fits together
 * with "...". The result is written back with settingText raised, so onTextChanged does not
 * replace fullText with the shortened copy. Listeners are called only when the ellipsized state
 * flips.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EllipsizingTextView : AppCompatTextView {

  companion object {
    const val ELLIPSIS = "..."
  }

  interface OnEllipsizeListener {
    fun onEllipsizeChanged(ellipsized: Boolean)
  }

  private val listeners = ArrayList<OnEllipsizeListener>()
  private var ellipsized = false
  private var needsEllipsize = false
  private var settingText = false
  private var fullText: String? = null
  /**
   * Mirrors the value passed to setMaxLines; -1 means no limit and skips truncation.
   */
  private var maxLines = -1
  private var spacingAdd = 0.0f
  private var spacingMult = 1.0f

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  /**
   * Wraps at the content width with the view's own spacing, so line counts match what will be
   * drawn.
   */
  private fun buildLayout(s: String?): Layout = StaticLayout(
      s,
      paint,
      width - paddingLeft - paddingRight,
      Layout.Alignment.ALIGN_NORMAL,
      spacingMult,
      spacingAdd,
      false
  )

  private fun ellipsize() {
    val maxLines = getMaxLines()
    var newText = fullText
    var changed = false

    if (maxLines != -1) {
      var layout = buildLayout(newText)

      if (layout.lineCount > maxLines) {
        var lineEnd = layout.getLineEnd(maxLines - 1)
        var text = newText!!.substring(0, lineEnd)

        // Trim leading and trailing characters up to ' '
        var startNonWhitespace = 0
        var endNonWhitespace = text.length - 1
        var startFound = false

        while (startNonWhitespace <= endNonWhitespace) {
          val c = text[if (!startFound) startNonWhitespace else endNonWhitespace]
          // Any character at or below a space, including control characters, counts as whitespace,
          // as in Java's String.trim.
          val isWhitespace = c <= ' '

          if (!startFound) {
            if (!isWhitespace) {
              startFound = true
            } else {
              startNonWhitespace++
            }
          } else {
            if (!isWhitespace) {
              break
            }
            endNonWhitespace--
          }
        }

        text = text.subSequence(startNonWhitespace, endNonWhitespace + 1).toString()

        // Cut the text down until it fits into maxLines together with the ellipsis
        while (true) {
          layout = buildLayout(text + ELLIPSIS)

          // If trimming shortened the text, the first passes only lower lineEnd until it reaches
          // text.length. After that, each pass drops one character from the end. The loop stops
          // once text plus the ellipsis fits, or when lineEnd reaches -1.
          if (layout.lineCount <= maxLines || --lineEnd == -1) {
            break
          }

          if (lineEnd <= text.length) {
            text = text.substring(0, lineEnd)
          }
        }

        newText = text + ELLIPSIS
        changed = true
      }
    }

    // Comparing with the shown text avoids a setText call, and another text-changed pass, when the
    // result is unchanged.
    if (newText != text) {
      settingText = true

      try {
        text = newText
      } finally {
        settingText = false
      }
    }

    needsEllipsize = false

    if (changed != ellipsized) {
      ellipsized = changed
      for (listener in listeners) {
        listener.onEllipsizeChanged(changed)
      }
    }
  }

  fun addListener(listener: OnEllipsizeListener?) {
    if (listener == null) {
      throw NullPointerException()
    }

    listeners.add(listener)
  }

  fun isEllipsized(): Boolean = ellipsized

  fun removeListener(listener: OnEllipsizeListener) {
    listeners.remove(listener)
  }

  override fun getMaxLines(): Int = maxLines

  override fun onDraw(canvas: Canvas) {
    if (needsEllipsize) {
      // Turns off platform ellipsizing through the superclass, because the override below ignores
      // every call.
      super.setEllipsize(null)
      ellipsize()
    }

    super.onDraw(canvas)
  }

  override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
    super.onTextChanged(text, start, before, after)
    if (!settingText) {
      fullText = text.toString()
      needsEllipsize = true
    }
  }

  /**
   * Ignored so that platform ellipsizing stays off; truncation is done only by ellipsize().
   */
  override fun setEllipsize(where: TextUtils.TruncateAt) {}

  /**
   * Kept locally because buildLayout needs the same values.
   */
  override fun setLineSpacing(add: Float, mult: Float) {
    spacingAdd = add
    spacingMult = mult

    super.setLineSpacing(add, mult)
  }

  override fun setMaxLines(maxLines: Int) {
    super.setMaxLines(maxLines)
    this.maxLines = maxLines
    needsEllipsize = true
  }
}
