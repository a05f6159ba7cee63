/*
 * Renders a tappable, underlined link text whose typography comes from a size value of 0, 1 or 2,
 * and whose text color and pressed overlay come from design tokens. The size setter applies the
 * typography and text color, then rebuilds the underline from the current text color. Init routes
 * clicks to callback and dims the view when it is disabled.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.widget.Drawables

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

@SuppressLint("ClickableViewAccessibility")
class AdiLinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Unknown values fall back to the NORMAL typography. The underline is rebuilt after the token
     * changes the text color.
     */
    var size = NORMAL
        set(value) {
            field = value
            val typography = when (value) {
                NORMAL -> "font/en/label4"
                SMALL -> "font/en/label5"
                TINY -> "font/en/label8"
                else -> "font/en/label4"
            }
            applyDesignToken(
                textColor = "color/bodytext/fill/title",
                typography = typography
            )
            updateUnderlineColor()
        }

    var callback: (() -> Unit)? = null

    /**
     * While pressed, the pressed token color is drawn as a foreground overlay; while unpressed,
     * there is no drawable.
     */
    private fun getStateListDrawable(): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            ColorDrawable(getDesignTokenColor("color/button/fill/pressed"))
        )
        drawable.addState(
            intArrayOf(-android.R.attr.state_pressed),
            null
        )
        return drawable
    }

    init {
        // In the layout editor the attributes and the overlay are skipped, so size stays NORMAL
        // and only the underline below is drawn.
        if (!this.isInEditMode()) {
            initAttrs(attrs)
            this.foreground = getStateListDrawable()
        }
        setEnable(this.isEnabled);
        setPadding(0, 0, 0, context.dp2px(3f).toInt())
        onClick {
            callback?.invoke()
        }
        if (isInEditMode) {
            background = Drawables.getUnderlineDrawable(
                context, currentTextColor, if (size == NORMAL) 1.5f else 1f
            );
        }
    }

    private fun initAttrs(attrs: AttributeSet? = null) {
        context.obtainStyledAttributes(
            attrs, R.styleable.AdiLinkTextView, 0, 0
        ).apply {
            size = getInt(R.styleable.AdiLinkTextView_alt_size, NORMAL)
            recycle()
        }
    }

    /**
     * Hiding clears the whole background, so showing it again rebuilds the underline with the
     * current text color.
     */
    fun isShowUnderline(isShow: Boolean) {
        if (isShow) {
            updateUnderlineColor()
        } else {
            background = null
        }
    }

    fun setEnable(enable: Boolean) {
        super.setEnabled(enable)
        // A disabled link is drawn at 0.24 alpha.
        alpha = if (enable) 1.0f else 0.24f
    }

    fun setOnLinkClickCallback(cb: () -> Unit) {
        callback = cb
    }

    fun updateUnderlineColor() {
        // NORMAL passes 1.5f to the underline drawable and every other size passes 1f.
        val underlineAlpha: Float = if (size == NORMAL) 1.5f else 1f
        background = Drawables.getUnderlineDrawable(context, currentTextColor, underlineAlpha)
    }

    companion object {
        private const val NORMAL = 0
        private const val SMALL = 1
        private const val TINY = 2
    }
}
