/*
 * TextView that shows its text wrapped as "[ text ]" and can underline only the inner text in the
 * storyline_main colour. It fades to 20% opacity when disabled.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import cn.lorvidex.confirmed.services.resource.R

/**
 *
 * TextView with storyline style
 *
 */
@SuppressLint("AppCompatCustomView")
class AdiStorylineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

    /**
     * An absent ast_text gives null, which bindText ignores, so any text already set is kept.
     */
    init {
        context.withStyledAttributes(attrs, R.styleable.AdiStorylineTextView) {
            bindText(getText(R.styleable.AdiStorylineTextView_ast_text), getBoolean(R.styleable.AdiStorylineTextView_ast_underline, false))
        }
    }

    /**
     * Null text returns early and leaves the current text. For example, "Go" with brackets becomes
     * "[ Go ]", and the underline spans 2 to 4, which covers just "Go".
     */
    fun bindText(text: CharSequence?, underline: Boolean = false, withBrackets: Boolean = true) {
        text ?: return
        val displayText = if (withBrackets) {
            "[ $text ]"
        } else {
            text
        }
        if (underline) {
            // Skip the leading "[ " when brackets are added
            val offset = if (withBrackets) 2 else 0
            val styler = SpannableString(displayText)
            styler.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    // Sets the colour of both the underlined text and its line.
                    tp.color = context.getColor(R.color.storyline_main)
                }
            }, offset, text.length + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(styler)
        } else {
            setText(displayText)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha is reset to 1 on enable, which overwrites any alpha set elsewhere.
        if (enabled) {
            alpha = 1f
        } else {
            alpha = 0.2f
        }
    }
}
